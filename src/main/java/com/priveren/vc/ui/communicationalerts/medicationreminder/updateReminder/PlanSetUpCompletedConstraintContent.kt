/*
 * Draws a constraint-layout block over a card_border colored background, as a composable function
 * taking a k_2 receiver, the Composer and a changed-flags int. On each call it either skips or
 * reuses a remembered Measurer, ConstraintLayoutScope and Boolean remeasure state to build a
 * measure policy. ConstraintLayoutContent then receives that scope, the policy's effect callback
 * and the view model, components, dirty flags, binding and medicationReminder callback to place
 * the children.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Holds the view-model and callback values so they reach ConstraintLayoutContent unchanged on each
 * composition.
 */
internal class PlanSetUpCompletedConstraintContent(
    private val viewModel: MedicationReminderVM,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val composeBinding: ComposeBinding,
    private val medicationReminder: () -> Unit
) : Function3<k_2, Composer, Int, Unit> {

    internal fun renderConstraintContent(it: k_2, composer: Composer, changed: Int) {
        // Bits 0x51 are masked; for changed 0x12 the result is 0x10, so work is skipped when the
        // composer allows it, while 0x11 gives 0x11 and always recomposes.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end run only while tracing is active, so they stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1115144072, changed, -1,
                    "com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.PlanSetUpCompleted.<anonymous>.<anonymous>.<anonymous> (PlanSetUpCompleted.kt:86)"
                )
            }
            val modifier = SizeKt.l(Modifier, 0.0f, 1, null)
                .background(colorResource(R.color.card_border, composer, 0))
            composer.startReplaceableGroup(-270267587)

            // Remembered state of the constraint layout: measurer, scope and remeasure flag
            composer.startReplaceableGroup(-3687241)
            // rememberedValue yields Composer.Empty only when this slot was never filled. Storing
            // the new Measurer keeps one instance across recompositions.
            var rememberedMeasurer = composer.rememberedValue()
            if (rememberedMeasurer === Composer.Empty) {
                rememberedMeasurer = Measurer()
                composer.updateRememberedValue(rememberedMeasurer)
            }
            composer.endReplaceableGroup()
            val measurer = rememberedMeasurer as Measurer

            // These remember slots are matched by position, so their order must not change between
            // compositions.
            composer.startReplaceableGroup(-3687241)
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === Composer.Empty) {
                rememberedScope = ConstraintLayoutScope()
                composer.updateRememberedValue(rememberedScope)
            }
            composer.endReplaceableGroup()
            val scope = rememberedScope as ConstraintLayoutScope

            // Starts false. The policy receives it as the state that signals a remeasure.
            composer.startReplaceableGroup(-3687241)
            var remeasureRequesterState = composer.rememberedValue()
            if (remeasureRequesterState === Composer.Empty) {
                remeasureRequesterState = mutableStateOf(false)
                composer.updateRememberedValue(remeasureRequesterState)
            }
            composer.endReplaceableGroup()

            // Returns the policy for MultiMeasureLayout and an effect callback that the content
            // receives.
            @Suppress("UNCHECKED_CAST")
            val (constraintLayoutMeasurePolicy: MeasurePolicy, renderEffect: () -> Unit) =
                rememberConstraintLayoutMeasurePolicy(
                    257, scope, remeasureRequesterState as MutableState<Boolean>, measurer, composer, 4544
                )
            // The semantics use the same measurer as the policy, so both describe one layout.
            @Suppress("DEPRECATION")
            MultiMeasureLayout(
                modifier.semantics(properties = ConstraintLayoutSemantics(measurer)),
                composableLambda(
                    composer, -819894182, true,
                    ConstraintLayoutContent(
                        scope, 0, renderEffect, viewModel, composeComponents, dirty, composeBinding,
                        medicationReminder
                    )
                ),
                constraintLayoutMeasurePolicy, composer, 48, 0
            )
            // Closes the group opened before the remember slots; every non-skipped path must close
            // it.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Forwards to renderConstraintContent, so the object can serve as a Function3 lambda.
     */
    override fun invoke(p1: k_2, p2: Composer, p3: Int) {
        renderConstraintContent(p1, p2, p3)
    }
}
