/*
 * Builds the content of a success screen's ConstraintLayout: a scrollable region holding a nested
 * ConstraintLayout, then an optional filled primary button and an optional outlined secondary
 * button. Every reference and value arrives through the constructor, and each is constrained
 * against the outer scope after that scope is reset at the start of the pass. The scrollable
 * region's constraint is built from primaryBtnView, and the primary button's constraint is built
 * from warningCardRow and a padding value. Lambdas are cached in the composer's remembered slots
 * and keyed on their inputs. onHelpersChanged fires when the scope's helper hash differs after the
 * pass.
 */
package com.priveren.vc.common.ui.compose

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.ui.compose.ComposeComponents

import units.Dimension

/**
 * Implements Function2 over Composer and an Int, so an instance can act directly as composable
 * content. Every input is fixed at construction and read again on each invoke, so new values need
 * a new instance.
 */
class SuccessScreenConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val scrollableLayout: ConstrainedLayoutReference,
    private val primaryBtnView: ConstrainedLayoutReference,
    private val primaryBtnText: String?,
    private val isSecondaryButtonVisible: Boolean,
    private val secondaryBtnText: String?,
    private val composeComponents: ComposeComponents,
    private val pebblesImage: ConstrainedLayoutReference,
    private val circularView: ConstrainedLayoutReference,
    private val composeBinding: ComposeBinding,
    private val dateAndTimeText: String?,
    private val subTitle: String?,
    private val showWarningCard: Boolean?,
    private val warningCardRow: ConstrainedLayoutReference,
    private val subtitleView: ConstrainedLayoutReference,
    private val tickIcon: ConstrainedLayoutReference,
    private val dateAndTime: ConstrainedLayoutReference,
    private val titleView: ConstrainedLayoutReference,
    private val title: String?,
    private val dirty: Int,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val deepLink: (deepLink: Any?) -> Unit,
    private val warningCardTitle: String?,
    private val dirty1: Int,
    private val onWarningCardClick : () -> Unit,
    private val primaryButtonPadding: Float,
    private val primaryButtonClick: () -> Unit,
    private val secondaryButtonClick: () -> Unit,
    private val secondaryBtnView: ConstrainedLayoutReference
) : Function2<Composer, Int, Unit> {

    // i carries the caller's change bits and is tested only to decide whether this pass can be
    // skipped.
    override fun invoke(composer: Composer, i: Int) {
        // The body runs unless the bit test on i is zero and the composer reports skipping; in
        // that case the else branch skips to the group end.
        if ((i and 11 xor 2) != 0 || !composer.skipping) {
            // The helper hash is captured before reset so it can be compared once every
            // constrainAs call below has run.
            val helpers2 = scope.helpersHashCode
            // Clearing the scope before any constraint is declared means each recomposition
            // rebuilds the outer constraints from scratch rather than adding to the previous pass.
            scope.reset()
            val modifier: Modifier = Modifier
            composer.startReplaceableGroup(1157296644)
            val scrollableInvalid = composer.changed(primaryBtnView)
            var scrollableConstraint = composer.rememberedValue()
            // The constraint lambda is rebuilt only on first composition or when primaryBtnView
            // changes, so its identity stays stable across other recompositions.
            if (scrollableInvalid || scrollableConstraint === Composer.Empty) {
                scrollableConstraint = SuccessScreenScrollable(
                    primaryBtnView
                )
                composer.updateRememberedValue(scrollableConstraint)
            }
            composer.endReplaceableGroup()
            val coordinatorLayoutModifier = with(scope) {
                modifier.constrainAs(
                    scrollableLayout,
                    scrollableConstraint as ConstrainScope.() -> Unit
                )
            }

            // The scroll state starts at offset 0 and is remembered, so the scroll position
            // survives recomposition.
            val modifier1: Modifier = ScrollKt.d(coordinatorLayoutModifier,
                ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false, 12, null)
            composer.startReplaceableGroup(-270267587)
            composer.startReplaceableGroup(-3687241)
            // The Measurer is created once for this slot and reused, and the same instance is
            // later handed to the semantics modifier.
            var measureValue = composer.rememberedValue()
            if (measureValue === Composer.Empty) {
                measureValue = Measurer()
                composer.updateRememberedValue(measureValue)
            }
            composer.endReplaceableGroup()
            val measure = measureValue as Measurer
            composer.startReplaceableGroup(-3687241)
            // The nested layout gets its own ConstraintLayoutScope, so its references are
            // independent of the outer scope that holds the buttons.
            var scopeInstance = composer.rememberedValue()
            if (scopeInstance === Composer.Empty) {
                scopeInstance = ConstraintLayoutScope()
                composer.updateRememberedValue(scopeInstance)
            }
            composer.endReplaceableGroup()
            val layoutScope = scopeInstance as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var rememberedForceLayout = composer.rememberedValue()
            // The force-layout flag starts as false and is passed into the measure policy below.
            if (rememberedForceLayout === Composer.Empty) {
                rememberedForceLayout =
                    SnapshotStateKt.mutableStateOf(
                        false,
                        null,
                        2,
                        null
                    )
                composer.updateRememberedValue(rememberedForceLayout)
            }
            composer.endReplaceableGroup()
            // The first element of the returned pair is the measure policy for MultiMeasureLayout.
            // The second element is passed to the nested content in the same slot where this class
            // receives onHelpersChanged.
            val (measure1, objectValue) = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(
                257,
                layoutScope,
                rememberedForceLayout as MutableState<Boolean>,
                measure,
                composer,
                4544
            )
            // The nested content receives the inner scope plus the title, subtitle, date, warning
            // card and callback inputs; the outer scope's button references are not passed in.
            LayoutKt.MultiMeasureLayout(
                SemanticsModifierKt.semantics(
                    modifier1,
                    false,
                    SuccessScreenMeasurerSemantics(measure),
                    1,
                    null
                ),
                composableLambda(
                    composer,
                    -819894182,
                    true,
                    SuccessScreenNestedConstraintContent(
                        layoutScope,
                        0,
                        objectValue,
                        composeComponents,
                        pebblesImage,
                        circularView,
                        composeBinding,
                        dateAndTimeText,
                        subTitle,
                        showWarningCard,
                        warningCardRow,
                        subtitleView,
                        tickIcon,
                        dateAndTime,
                        titleView,
                        title,
                        dirty,
                        baseUtilityProvider,
                        deepLink,
                        warningCardTitle,
                        dirty1, onWarningCardClick
                    )
                ),
                measure1,
                composer,
                48,
                0
            )
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1915948719)
            // When primaryBtnText is null, no primary button is emitted and primaryBtnView gets no
            // constraint in this pass.
            if (primaryBtnText != null) {
                val primaryBtnRef = primaryBtnView
                // The padding is boxed only to serve as a key for composer.changed, while the
                // lambda itself receives the raw float.
                val q2 = Dimension.box(primaryButtonPadding)
                val scrollableBottomRef = warningCardRow
                composer.startReplaceableGroup(511388516)
                // A non-short-circuit or is used so both changed() calls always run; each call
                // reads a composer slot, and skipping one would shift the slots read later.
                val invalid =
                    composer.changed(scrollableBottomRef) or composer.changed(q2)
                var warningCardPaddingLambda = composer.rememberedValue()
                // For example, if only the padding changes from 16 to 24, the second changed()
                // returns true and the lambda is rebuilt with 24.
                if (invalid || warningCardPaddingLambda === Composer.Empty) {
                    warningCardPaddingLambda =
                        WarningCardPaddingLambda(scrollableBottomRef, primaryButtonPadding)
                    composer.updateRememberedValue(warningCardPaddingLambda)
                }
                composer.endReplaceableGroup()
                val primaryBtnModifier = with(scope) {
                    modifier.constrainAs(primaryBtnRef, warningCardPaddingLambda as ConstrainScope.() -> Unit)
                }

                composer.startReplaceableGroup(1157296644)
                val primaryClickInvalid = composer.changed(primaryButtonClick)
                var primaryClick = composer.rememberedValue()
                // The click wrapper is rebuilt only when primaryButtonClick changes, so the button
                // receives a stable lambda otherwise.
                if (primaryClickInvalid || primaryClick === Composer.Empty) {
                    primaryClick = PrimaryButtonClickLambda(primaryButtonClick)
                    composer.updateRememberedValue(primaryClick)
                }
                composer.endReplaceableGroup()
                composeComponents.filledButtonView(
                    primaryClick as () -> Unit,
                    primaryBtnText,
                    SizeKt.g(
                        primaryBtnModifier,
                        ComposeSpacing.buttonWidth(),
                        ComposeSpacing.buttonHeight()
                    ),
                    false,
                    ColorSheet.PRIMARY_DEFAULT, null,
                    ColorSheet.WHITE,
                    ColorSheet.BLACK_38, Weight.BOLD, Typography.CALLOUT, "done", composer,
                    920150016, 70, 40
                )
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-1777228098)
            // The secondary button appears only when the visibility flag is true and
            // secondaryBtnText is non-null; if either condition fails, nothing is emitted and
            // secondaryBtnView stays unconstrained.
            if (isSecondaryButtonVisible) {
                secondaryBtnText?.let {
                    composer.startReplaceableGroup(1157296644)
                    val secondaryClickInvalid = composer.changed(secondaryButtonClick)
                    var secondaryClick = composer.rememberedValue()
                    if (secondaryClickInvalid || secondaryClick === Composer.Empty) {
                        secondaryClick = SecondaryButtonClickLambda(secondaryButtonClick)
                        composer.updateRememberedValue(secondaryClick)
                    }
                    composer.endReplaceableGroup()
                    composeComponents.outlinedButtonView(
                        secondaryClick as () -> Unit,
                        it,
                        SizeKt.g(
                            with(scope) {
                                // The secondary button uses the shared SecondaryButtonConstraint
                                // directly, with no remembered lambda, because it takes no
                                // per-call inputs.
                                modifier.constrainAs(
                                    secondaryBtnView,
                                    SecondaryButtonConstraint
                                )
                            },
                            ComposeSpacing.buttonWidth(),
                            ComposeSpacing.buttonHeight()
                        ),
                        null, false, Weight.BOLD,
                        Typography.CALLOUT, "save", composer, 148570112, 24
                    )
                }
            }
            composer.endReplaceableGroup()

            // Helper references changed during this pass, so the layout has to be rebuilt.
            if (scope.helpersHashCode != helpers2) {
                // This runs only after every outer constrainAs call of the pass, so the comparison
                // sees the final helper state.
                onHelpersChanged()
            }
        } else {
            // On the skip path nothing is re-declared on the scope and the previous pass's output
            // is kept.
            composer.skipToGroupEnd()
        }
    }
}
