package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.compose.ComposeComponents
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

internal class PlanSetUpNotCompletedPlanSetUpNotCompletedClosure1x1x2(
    private val viewModel: MedicationReminderVM,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val composeBinding: ComposeBinding,
    private val setUpMedicationReminder: () -> Unit,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    /**
     * Entry point used as the composable content lambda; all work is delegated.
     */
    override fun invoke(constraints: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        drawConstraintLayout(constraints, composer, changed)
    }

    fun drawConstraintLayout(constraints: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: keep the previous content.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing calls run only while composition tracing is enabled; the end call at 111 is
            // guarded by the same check so start and end stay paired.
            if (isTraceInProgress()) {
                traceEventStart(-684825914, changed, -1,
                    "com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.PlanSetUpNotCompleted.<anonymous>.<anonymous>.<anonymous> (PlanSetUpNotCompleted.kt:89)")
            }
            val modifier = Modifier.fillMaxSize().background(colorResource(com.priveren.lillytogether.R.color.card_border, composer, 0)).background(Color.White).fillMaxHeight().semantics(properties = `PlanSetUpNotCompletedKt$PlanSetUpNotCompleted$1$1$2$1`.a)
            // The group opened here is closed at 109; every x() call must be matched by an O() on
            // every path, or the composer's slot table goes out of step.
            composer.startReplaceableGroup(-270267587)
            val companion = Composer.Companion
            composer.startReplaceableGroup(-3687241)
            // Slots are read in a fixed order (measurer, scope, needs-update flag), so reordering
            // these three blocks would hand each one another's cached value on recomposition.
            var measurerSlot = composer.rememberedValue()
            // The slot holds the empty marker only on first composition; later passes reuse the
            // same Measurer so measurement state survives recomposition.
            if (measurerSlot == companion.Empty) {
                measurerSlot = Measurer()
                composer.updateRememberedValue(measurerSlot)
            }
            composer.endReplaceableGroup()
            val measurer = measurerSlot as Measurer
            composer.startReplaceableGroup(-3687241)
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot == companion.Empty) {
                scopeSlot = ConstraintLayoutScope()
                composer.updateRememberedValue(scopeSlot)
            }
            composer.endReplaceableGroup()
            val scope = scopeSlot as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var needsUpdateSlot = composer.rememberedValue()
            if (needsUpdateSlot == companion.Empty) {
                // Starts as false; the constraint layout flips this state to request a remeasure
                // when its helpers change.
                needsUpdateSlot = mutableStateOf(false)
                composer.updateRememberedValue(needsUpdateSlot)
            }
            composer.endReplaceableGroup()
            // Returns the measure policy plus a callback that the content lambda receives, so
            // constraint helper changes can trigger a new layout pass.
            val (measurePolicy: MeasurePolicy, onHelpersChanged: Function0<Unit>) =
                rememberConstraintLayoutMeasurePolicy(257, scope, needsUpdateSlot as MutableState, measurer, composer, 4544)
            // The semantics wrapper gets the same measurer, tying its semantics to this layout's
            // measurement.
            MultiMeasureLayout(
                modifier.semantics(properties = PlanSetUpNotCompletedPlanSetUpNotCompletedInvokeInlinedConstraintLayoutClosure1x1x2x1(measurer)),
                androidx.compose.runtime.internal.composableLambda(
                    composer, -819894182, true,
                    PlanSetUpNotCompletedPlanSetUpNotCompletedInvokeInlinedConstraintLayoutClosure1x1x2x2(
                        scope, 0, onHelpersChanged, viewModel, composeComponents, dirty, composeBinding,
                        setUpMedicationReminder
                    )
                ),
                measurePolicy, composer, 48, 0
            )
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
