/*
 * Composes the outer constraint-layout content of the plan set-up completed screen. It resets the
 * given scope, creates five layout references and hosts an inner constraint layout whose content,
 * PlanSetUpCompletedLayoutContent, receives those references together with the view model,
 * components, binding and the medicationReminder callback. The measurer, inner scope and remeasure
 * flag are remembered across recompositions so the inner layout keeps its measuring state. The
 * measure policy and helper callback built from them are handed to MultiMeasureLayout and to the
 * inner content. After composing, a change in the outer scope's helper hash calls
 * onHelpersChanged.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.h1_2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Content of the outer ConstraintLayout: creates the layout references and hosts the inner
 * ConstraintLayout that places the plan set-up screen's cards.
 */
class PlanSetUpCompletedConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: MedicationReminderVM,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val composeBinding: ComposeBinding,
    private val medicationReminder: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Work is done unless the masked flags equal 0b0010 and the composer may skip. (flags and
        // 0b1011) xor 0b0010 is evaluated left to right, so flags = 2 gives 0 and may skip, while
        // flags = 3 gives 1 and always recomposes.
        if ((flags and 0b1011 xor 0b0010) != 0 || !composer.skipping) {
            // The helper hash is read before reset so it can be compared after composing; a
            // difference calls onHelpersChanged.
            val helpers = scope.helpersHashCode
            scope.reset()
            // The five references are destructured in a set order and passed to the inner content,
            // which attaches each one to one of its composables.
            val refs = scope.createRefs()
            val subtitle = refs.component1()
            val exampleCard = refs.component2()
            val pushHeader = refs.component3()
            val reminderCard = refs.component4()
            val pushNotificationNotEnabledCard = refs.component5()
            // The screen horizontal padding from ComposeSpacing is applied to this modifier, which
            // later also carries the semantics block.
            val modifier = SizeKt.j(
                BackgroundKt.d(Modifier, c0_2.b.f(), null, 2, null)
                    .padding(horizontal = ComposeSpacing.screenHorizontalPadding()),
                0.0f, 1, null
            )
            composer.startReplaceableGroup(-270267587)
            composer.startReplaceableGroup(-3687241)
            // Each remembered value follows the same pattern: Composer.Empty marks the first
            // composition, when a new object is created and stored, and later recompositions get
            // the stored object back, so the measurer, scope and flag persist. Every
            // startReplaceableGroup here needs its matching endReplaceableGroup.
            var rememberedMeasurer = composer.rememberedValue()
            if (rememberedMeasurer === Composer.Empty) {
                rememberedMeasurer = Measurer()
                composer.updateRememberedValue(rememberedMeasurer)
            }
            composer.endReplaceableGroup()
            val measurer = rememberedMeasurer as Measurer
            composer.startReplaceableGroup(-3687241)
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === Composer.Empty) {
                rememberedScope = ConstraintLayoutScope()
                composer.updateRememberedValue(rememberedScope)
            }
            composer.endReplaceableGroup()
            val layoutScope = rememberedScope as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var rememberedRemeasureRequester = composer.rememberedValue()
            if (rememberedRemeasureRequester === Composer.Empty) {
                // This remembered value is later passed to the measure policy as its
                // MutableState<Boolean> argument.
                rememberedRemeasureRequester = h1_2.h(false, null, 2, null)
                composer.updateRememberedValue(rememberedRemeasureRequester)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val policyAndCallback = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(
                257,
                layoutScope,
                rememberedRemeasureRequester as MutableState<Boolean>,
                measurer,
                composer,
                4544
            )
            val measurePolicy: MeasurePolicy = policyAndCallback.component1()
            val onLayoutHelpersChanged: () -> Unit = policyAndCallback.component2()
            // The semantics block receives the same remembered measurer. The inner content gets a
            // changed value of 0, while dirty is forwarded unchanged.
            LayoutKt.MultiMeasureLayout(
                modifier.semantics(properties = PlanSetUpCompletedSemanticsLambda(measurer)),
                composableLambda(
                    composer,
                    -819894182,
                    true,
                    PlanSetUpCompletedLayoutContent(
                        layoutScope,
                        0,
                        onLayoutHelpersChanged,
                        viewModel,
                        subtitle,
                        composeComponents,
                        dirty,
                        exampleCard,
                        pushHeader,
                        pushNotificationNotEnabledCard,
                        reminderCard,
                        composeBinding,
                        medicationReminder
                    )
                ),
                measurePolicy,
                composer,
                48,
                0
            )
            // Closes the group opened before the remembered values, keeping the group structure
            // balanced.
            composer.endReplaceableGroup()
            if (scope.helpersHashCode != helpers) {
                onHelpersChanged()
            }
        } else {
            // Nothing changed and skipping is allowed, so the previously composed content is kept
            // as is.
            composer.skipToGroupEnd()
        }
    }
}
