/*
 * Draws the reminder screen's parent container as a composable that takes one argument and lays
 * out its children with a constraint layout assembled by hand. The remembered measurer, scope and
 * remeasure flag yield a measure policy and a helper callback, which MultiMeasureLayout combines
 * with a semantics closure and a content closure.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.priveren.vc.common.ui.compose.ComposeSpacing

internal class SymptomsLoggingReminderActivitySymptomsLoggingReminderParentContainerClosure1x1x2(
    private val activity: SymptomsLoggingReminderActivity
) : @Composable (k_2) -> Unit {

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun invoke(it: k_2) {
        // Padding comes after background, so the background color also fills the padded area, and
        // testTagsAsResourceId lets test tags inside this container be exposed as resource ids.
        val modifier = Modifier
            .l()
            .background(Color.f())
            .padding(ComposeSpacing.xxxl)
            .semantics { testTagsAsResourceId = true }

        // Constraint layout built by hand: measurer, scope and remeasure flag are kept across recompositions
        val measurer = remember { Measurer() }
        val scope = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        // Returns a pair: the measure policy that MultiMeasureLayout uses, and a callback that the
        // content closure receives along with the scope.
        val (measurePolicy, onHelpersChanged) =
            rememberConstraintLayoutMeasurePolicy(257, scope, remeasureRequesterState, measurer)

        // The measurer goes to the semantics closure, while the content closure gets the same
        // scope the policy was built with, so measuring and content share one scope.
        MultiMeasureLayout(
            modifier = modifier.semantics(
                properties = SymptomsLoggingReminderActivitySymptomsLoggingReminderParentContainerInvokeInlinedConstraintLayoutClosure1x1x2x1(
                    measurer
                )
            ),
            content = SymptomsLoggingReminderActivitySymptomsLoggingReminderParentContainerInvokeInlinedConstraintLayoutClosure1x1x2x2(
                scope,
                0,
                onHelpersChanged,
                activity
            ),
            measurePolicy = measurePolicy
        )
    }

    companion object {
        @JvmStatic
        internal fun booleanValue(state: n1_2<Boolean>): Boolean = state.value
    }
}
