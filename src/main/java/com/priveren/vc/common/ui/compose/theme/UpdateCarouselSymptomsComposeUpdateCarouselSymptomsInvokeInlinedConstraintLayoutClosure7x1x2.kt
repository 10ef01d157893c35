/*
 * Composes an outer constraint layout's content. It resets the outer scope and creates seven
 * references, then builds a nested constraint layout inside a padded, white, top-rounded,
 * full-width container. A child closure receives every input plus those references and lays out
 * the pieces. The nested layout's measurer, scope and Boolean state are kept in composer slots so
 * they survive recomposition, and the measurer is also attached to semantics. The outer scope's
 * helpers hash is read before the reset and compared afterwards, so onHelpersChanged runs only on
 * a real change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.priveren.vc.common.ui.compose.theme

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Every constructor value except scope, changed and onHelpersChanged is only forwarded to the
 * child closure, together with the references created in invoke.
 */
class UpdateCarouselSymptomsComposeUpdateCarouselSymptomsInvokeInlinedConstraintLayoutClosure7x1x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val composeComponents: ComposeComponents,
    private val context: Context,
    private val closeClickDialog: () -> Unit,
    private val dirty1: Int,
    private val dirty: Int,
    private val dateText: String,
    private val title: String,
    private val subTitle: String,
    private val primaryButton: String,
    private val confirmBtnClick: () -> Unit,
    private val isPrimaryBtnEnabled: Boolean,
    private val secondaryButton: String,
    private val deleteBtnClick: () -> Unit,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val deepLink: (Any) -> Unit,
    private val cardData: List<Any?>,
    private val getRange: (Any?) -> Unit,
    private val originalList: List<Any?>,
    private val symptomTitle: (Any?) -> Unit,
    private val composeBinding: ComposeBinding,
    private val onCardClick: (Any) -> Unit,
    private val isEdited: (Any?) -> Unit,
    private val editedLabel: String,
    private val imageUri: (Any?) -> Unit,
    private val dirty2: Int,
    private val severity: (Any?) -> Unit

    ) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The parameter changed shadows the property of the same name. Skipping needs its bits
        // masked by 0b1011 to equal 0b0010. For changed = 2, 2 and 11 = 2 and 2 xor 2 = 0, so the
        // body is skipped when the composer is skipping. For changed = 3, 3 xor 2 = 1, so the body
        // runs.
        if ((changed and 0x0000000b xor 0b00000010) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val hashHelpersBegin = scope.helpersHashCode
            // Clears the outer scope so the references created next start from a fresh state on
            // every recomposition.
            scope.reset()
            // createRefs hands out successive references through component1 to component7. None is
            // constrained here; all seven go to the child closure.
            val _constrainColumnRef = scope.createRefs()
            val dateRef = _constrainColumnRef.component1()
            val titleRef = _constrainColumnRef.component2()
            val subTitleRef = _constrainColumnRef.component3()
            val deleteRef = _constrainColumnRef.component4()
            val primaryButtonRef = _constrainColumnRef.component5()
            val confirmRef = _constrainColumnRef.component6()
            val secondaryButtonRef = _constrainColumnRef.component7()
            // Padding comes before background, so the white fill sits inside the padding.
            // RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart, so only the
            // top two corners are rounded.
            val modifier = Modifier
                .padding(
                    start = ComposeSpacing.containerPadding(),
                    top = ComposeSpacing.containerTopPadding(),
                    end = ComposeSpacing.containerPadding(),
                    bottom = ComposeSpacing.containerPadding()
                )
                .background(
                    Color.White,
                    RoundedCornerShape(
                        ComposeSpacing.containerCornerRadius(),
                        ComposeSpacing.containerCornerRadius(),
                        0.dp,
                        0.dp
                    )
                )
                .fillMaxWidth()
            // Wraps the whole nested layout and closes just before the helpers check, so the start
            // and end calls must stay paired.
            composer.startReplaceableGroup(-270267587)
            // Nested ConstraintLayout: remembered measurer, scope and remeasure state
            composer.startReplaceableGroup(-3687241)
            // rememberedValue returns Composer.Empty only while nothing is stored in this slot, so
            // the Measurer is created on first composition and reused afterwards. The three
            // remember groups share one key and are told apart by order, so they must not be
            // reordered.
            var measurerValue = composer.rememberedValue()
            if (measurerValue == Composer.Empty) {
                measurerValue = Measurer()
                composer.updateRememberedValue(measurerValue)
            }
            composer.endReplaceableGroup()
            val measurer = measurerValue as Measurer
            composer.startReplaceableGroup(-3687241)
            var scopeValue = composer.rememberedValue()
            if (scopeValue == Composer.Empty) {
                // This local scope belongs to the nested layout and shadows the property, which is
                // reached as this.scope at the end.
                scopeValue = ConstraintLayoutScope()
                composer.updateRememberedValue(scopeValue)
            }
            composer.endReplaceableGroup()
            val scope = scopeValue as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var stateValue = composer.rememberedValue()
            if (stateValue == Composer.Empty) {
                // Holds a Boolean, starting false, that the measure policy receives along with the
                // nested scope and measurer.
                stateValue = mutableStateOf(false)
                composer.updateRememberedValue(stateValue)
            }
            composer.endReplaceableGroup()
            val rememberedHelpersHashCode = stateValue as MutableState<Boolean>
            // Returns a pair: the measure policy for the nested layout and a callback for changes
            // to its helpers.
            val measurePolicyPair = rememberConstraintLayoutMeasurePolicy(
                257,
                scope,
                rememberedHelpersHashCode,
                measurer,
                composer,
                4544
            )
            val measurePolicy = measurePolicyPair.component1()
            val onLayoutHelpersChanged = measurePolicyPair.component2()
            // The semantics closure attaches the measurer. The composableLambda wraps the child
            // closure, which receives the nested scope, 0 as its changed value, and all forwarded
            // inputs and references.
            MultiMeasureLayout(
                modifier.semantics(
                    properties = UpdateCarouselSymptomsComposeUpdateCarouselSymptomsInvokeLambdaInlinedConstraintLayoutClosure7x1x16x1(
                        measurer
                    )
                ),
                composableLambda(
                    composer,
                    -819894182,
                    true,
                    UpdateCarouselSymptomsComposeUpdateCarouselSymptomsInvokeLambdaInlinedConstraintLayoutClosure7x1x16x2(
                        scope,
                        0,
                        onLayoutHelpersChanged,
                        composeComponents,
                        secondaryButtonRef,
                        context,
                        closeClickDialog,
                        dirty1,
                        dirty,
                        dateText,
                        dateRef,
                        title,
                        subTitle,
                        titleRef,
                        deleteRef,
                        primaryButton,
                        primaryButtonRef,
                        confirmBtnClick,
                        isPrimaryBtnEnabled,
                        secondaryButton,
                        confirmRef,
                        deleteBtnClick,
                        subTitleRef,
                        baseUtilityProvider,
                        deepLink,
                        cardData,
                        getRange,
                        originalList,
                        symptomTitle,
                        composeBinding,
                        onCardClick,
                        isEdited,
                        editedLabel,
                        imageUri,
                        dirty2,
                        severity
                    )
                ) as Function2<Composer, Int, Unit>,
                measurePolicy,
                composer,
                0b00000000000000000000000000110000,
                0b00000000000000000000000000000000
            )
            composer.endReplaceableGroup()
            // this.scope is the outer scope, not the nested one. onHelpersChanged runs only when
            // its helpers hash differs from the value read before the reset.
            if (this.scope.helpersHashCode != hashHelpersBegin) {
                onHelpersChanged()
            }
        }
    }
}
