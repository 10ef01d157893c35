/*
 * Supplies the content of the "plan set up not completed" screen as a callable object: invoke
 * passes its k_2, Composer and change bits to drawConstraintLayout. That method either skips or
 * builds a modifier. It then gets a Measurer, a ConstraintLayoutScope and a flag value from
 * composer slots, asks ConstraintLayoutKt.f for a measure policy and a helpers callback, and hands
 * all of them to LayoutKt.a. The view model, components, binding, dirty bits and set-up callback
 * are never read here; they are only passed on to the inner content closure.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.h1_2
import androidx.compose.runtime.j0_2
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.constraintlayout.compose.ConstraintLayoutKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Holds only constructor values; dirty is the caller's change mask and is forwarded untouched.
 */
internal class PlanSetUpNotCompletedPlanSetUpNotCompletedClosure1x1x2(
    private val viewModel: MedicationReminderVM,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val composeBinding: ComposeBinding,
    private val setUpMedicationReminder: () -> Unit,
) : Function3<k_2, Composer, Int, Unit> {
    override fun invoke(constraints: k_2, composer: Composer, changed: Int) {
        drawConstraintLayout(constraints, composer, changed)
    }

    fun drawConstraintLayout(constraints: k_2, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: keep the previous content.
        if ((changed and 0x51) == 16 && composer.i()) {
            // With changed = 16, 16 and 0x51 is 16, so this branch runs when composer.i() is true;
            // with changed = 17 the result is 17 and the layout is rebuilt.
            composer.H()
        } else {
            // This ComposerKt.O() check is paired with the one at the end, so ComposerKt.Z and
            // ComposerKt.Y are either both called or both skipped.
            if (ComposerKt.O()) {
                ComposerKt.Z(-684825914, changed, -1,
                    "com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.PlanSetUpNotCompleted.<anonymous>.<anonymous>.<anonymous> (PlanSetUpNotCompleted.kt:89)")
            }
            // The modifier fills the size and goes through BackgroundKt.d twice, first with the
            // card_border colour resource and then with c0_2.b.f(). It is wrapped once more below
            // with a semantics closure that captures the measurer.
            val modifier = SemanticsModifierKt.b(
                SizeKt.j(
                    BackgroundKt.d(
                        BackgroundKt.d(
                            SizeKt.l(e_2.f, 0.0f, 1, null),
                            j0.b_2.a(com.priveren.lillytogether.R.color.card_border, composer, 0),
                            null,
                            2,
                            null
                        ),
                        c0_2.b.f(),
                        null,
                        2,
                        null
                    ), 0.0f, 1, null
                ),
                false,
                `PlanSetUpNotCompletedKt$PlanSetUpNotCompleted$1$1$2$1`.a,
                1,
                null
            )
            composer.x(-270267587)
            val companion = Composer.a
            composer.x(-3687241)
            // Each of the three slots follows one rule: a new object is made and stored with
            // composer.q only when composer.y() returns Composer.a.a(); otherwise the returned
            // value is cast and used as is.
            var measurerSlot = composer.y()
            if (measurerSlot == companion.a()) {
                measurerSlot = Measurer()
                composer.q(measurerSlot)
            }
            composer.O()
            val measurer = measurerSlot as Measurer
            composer.x(-3687241)
            var scopeSlot = composer.y()
            if (scopeSlot == companion.a()) {
                scopeSlot = ConstraintLayoutScope()
                composer.q(scopeSlot)
            }
            composer.O()
            val scope = scopeSlot as ConstraintLayoutScope
            composer.x(-3687241)
            var needsUpdateSlot = composer.y()
            if (needsUpdateSlot == companion.a()) {
                needsUpdateSlot = h1_2.h(false, null, 2, null)
                composer.q(needsUpdateSlot)
            }
            composer.O()
            // The scope and onHelpersChanged go to the content closure below, and the measurer
            // goes to the semantics closure, so every part passed to LayoutKt.a shares the objects
            // read from the slots.
            val (measurePolicy: a0_2, onHelpersChanged: Function0<Unit>) =
                ConstraintLayoutKt.f(257, scope, needsUpdateSlot as j0_2, measurer, composer, 4544)
            LayoutKt.a(
                SemanticsModifierKt.b(
                    modifier,
                    false,
                    PlanSetUpNotCompletedPlanSetUpNotCompletedInvokeInlinedConstraintLayoutClosure1x1x2x1(measurer),
                    1,
                    null
                ),
                androidx.compose.runtime.internal.b_2.b(
                    composer, -819894182, true,
                    PlanSetUpNotCompletedPlanSetUpNotCompletedInvokeInlinedConstraintLayoutClosure1x1x2x2(
                        scope, 0, onHelpersChanged, viewModel, composeComponents, dirty, composeBinding,
                        setUpMedicationReminder
                    )
                ),
                measurePolicy, composer, 48, 0
            )
            // Closes the pairing with composer.x(-270267587). Every composer.x in this method is
            // followed by one composer.O(), four of each in total.
            composer.O()
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
