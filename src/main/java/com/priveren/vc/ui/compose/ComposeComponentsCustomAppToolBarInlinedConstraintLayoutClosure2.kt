/*
 * Builds the toolbar content inside a ConstraintLayoutScope when called as a composable function.
 * It resets the scope, creates three references and lays out an optional back icon, title and
 * close icon, each constrained by one of the shared closure instances. Each optional part sits in
 * its own replaceable group, so the composer keeps slot positions stable whether or not that part
 * is shown. Click lambdas are remembered across compositions and rebuilt only when the supplied
 * callback changes. After building, a change in the scope's helpersHashCode triggers
 * onHelpersChanged.
 */
package com.priveren.vc.ui.compose

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconButtonKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.widgets.withTestTag
import debounce.Debouncer
import app.layouts.StringResources
import strings.ComposeStringResources

/**
 * Constraint layout block for the app toolbar: back icon, title and close icon.
 */
@Suppress("LongParameterList", "LongMethod")
class ComposeComponentsCustomAppToolBarInlinedConstraintLayoutClosure2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val isBackIconVisible: Boolean?,
    private val components: ComposeComponents,
    private val isTitleVisible: Boolean?,
    private val typography: Typography?,
    private val fontWeight: Weight?,
    private val toolBarTitleTestTag: String,
    private val titleText: String,
    private val fontColor: ColorSheet,
    private val dirty: Int,
    private val isCrossIconVisible: Boolean?,
    private val backIconClick: () -> Unit,
    private val closeIconClick: () -> Unit,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, p1: Int) {
        buildToolbarLayout(composer, p1)
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildToolbarLayout(composer: Composer, p1: Int) {
        // Kotlin evaluates the infix calls left to right before ==, so this reads ((p1 and 0xb)
        // xor 2) == 0. With p1 = 2, 2 xor 2 = 0, so the block may skip when the composer is
        // skipping. With p1 = 3, 3 xor 2 = 1, so the block always rebuilds.
        if (p1 and 0x0000000b xor 0x00000002 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The hash is read before reset() so that the comparison after the layout is built can
            // tell whether the helper set changed during this pass.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            with(scope) {
                // Three references are created on every rebuild, one for each optional child, even
                // when some of those children end up hidden.
                val (backIcon, title, crossIcon) = createRefs()
                composer.startReplaceableGroup(308701759)
                // A null flag counts as hidden, and so does a missing image. The back button needs
                // both the flag set to true and resolveIcon returning non-null.
                if (isBackIconVisible == true) {
                    val backImage = components.composeBinding.resolveIcon(
                        ComposeStringResources.stringResource(StringResources.back_icon, composer, 0),
                    )
                    if (backImage != null) {
                        val backModifier = Modifier
                            .withTestTag("icon_back_button")
                            .constrainAs(backIcon, ComposeComponentsCustomAppToolBarClosure3x1x1.instance)
                        // Click handler is kept while backIconClick stays the same
                        composer.startReplaceableGroup(1157296644)
                        val backClickChanged = composer.changed(backIconClick)
                        var backOnClick = composer.rememberedValue()
                        // Composer.Empty marks a slot with nothing stored in it yet, so the first
                        // composition always creates and stores the lambda even when the callback
                        // has not changed.
                        if (backClickChanged || backOnClick === Composer.Empty) {
                            backOnClick = { backIconClick() }
                            composer.updateRememberedValue(backOnClick)
                        }
                        composer.endReplaceableGroup()
                        IconButtonKt.a(
                            backOnClick as () -> Unit,
                            backModifier,
                            false,
                            null,
                            composableLambda(composer, 2084544465, true) { iconComposer: Composer, iconChanged: Int ->
                                if ((iconChanged and 0x0000000b) == 2 && iconComposer.skipping) {
                                    iconComposer.skipToGroupEnd()
                                } else {
                                    // backImage is non-null here because of the check above, and
                                    // the description text is resolved with the inner composer
                                    // rather than the outer one.
                                    IconKt.a(
                                        backImage,
                                        ComposeStringResources.stringResource(
                                            StringResources.back_icon_description,
                                            iconComposer,
                                            0,
                                        ),
                                        SizeKt.F(Modifier.withTestTag("icon_back"), b_2.a.j(), false, 2, null),
                                        components.composeBinding.toComposeColor(ColorSheet.BLACK),
                                        iconComposer,
                                        8,
                                        0,
                                    )
                                }
                            } as (Composer, Int) -> Unit,
                            composer,
                            24576,
                            12,
                        )
                    }
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(308702782)
                if (isTitleVisible == true) {
                    // Null weight and typography fall back to Weight.LIGHT and Typography.TITLE1,
                    // and the test tag gets the prefix toolbar_. The flags keep the low bits of
                    // dirty and shift higher bits down by three: dirty = 0x6 gives 0x40000006, and
                    // dirty = 0xE000000 gives 0x41C00000.
                    components.textViewCompose(
                        titleText,
                        SizeKt.F(Modifier, b_2.a.f(), false, 2, null)
                            .constrainAs(title, ComposeComponentsCustomAppToolBarClosure3x2.instance),
                        0,
                        0,
                        null,
                        fontWeight ?: Weight.LIGHT,
                        typography ?: Typography.TITLE1,
                        fontColor,
                        "toolbar_$toolBarTitleTestTag",
                        composer,
                        (dirty and 0xe) or 0x40000000 or ((dirty shr 3) and 0x1c00000),
                        28,
                    )
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(84664253)
                // The close icon follows the same rules as the back icon: it needs both a true
                // flag and a resolved image.
                if (isCrossIconVisible == true) {
                    val closeImage = components.composeBinding.resolveIcon(
                        ComposeStringResources.stringResource(StringResources.close_icon, composer, 0),
                    )
                    if (closeImage != null) {
                        val closeModifier = Modifier
                            .constrainAs(crossIcon, ComposeComponentsCustomAppToolBarClosure3x3x1.instance)
                            .withTestTag("icon_close_button")
                        // Click handler is kept while closeIconClick stays the same
                        composer.startReplaceableGroup(1157296644)
                        val closeClickChanged = composer.changed(closeIconClick)
                        var closeOnClick = composer.rememberedValue()
                        if (closeClickChanged || closeOnClick === Composer.Empty) {
                            // Unlike the back button, each click goes through
                            // Debouncer.getInstance().debounce before closeIconClick is called.
                            closeOnClick = { Debouncer.getInstance().debounce { closeIconClick() } }
                            composer.updateRememberedValue(closeOnClick)
                        }
                        composer.endReplaceableGroup()
                        IconButtonKt.a(
                            closeOnClick as () -> Unit,
                            closeModifier,
                            false,
                            null,
                            composableLambda(composer, -1097328551, true) { iconComposer: Composer, iconChanged: Int ->
                                if ((iconChanged and 0x0000000b) == 2 && iconComposer.skipping) {
                                    iconComposer.skipToGroupEnd()
                                } else {
                                    IconKt.a(
                                        closeImage,
                                        ComposeStringResources.stringResource(
                                            StringResources.close_icon_description,
                                            iconComposer,
                                            0,
                                        ),
                                        SizeKt.F(Modifier.withTestTag("icon_close"), b_2.a.i(), false, 2, null),
                                        components.composeBinding.toComposeColor(ColorSheet.BLACK),
                                        iconComposer,
                                        8,
                                        0,
                                    )
                                }
                            } as (Composer, Int) -> Unit,
                            composer,
                            24576,
                            12,
                        )
                    }
                }
                composer.endReplaceableGroup()
            }
            // onHelpersChanged runs only when building the constraints left a helpersHashCode
            // different from the one read before reset(), not on every recomposition.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
