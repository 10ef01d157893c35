package com.priveren.vc.ui.medication.updateschedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.b_2
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Places an element below the start-date text and stretches it across the row; the reference must
 * come from the same layout scope.
 */
internal class UpdateDosingScheduleFlowUpdateDosingScheduleScreenClosure2x1x1x11x1(
    private val textStartDate: b_2,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            m(Dimension.a.c())
            l(Dimension.a.c())
            // Only the start-date text decides the vertical position, so moving that text moves
            // this element too.
            n_2.a_2.a(i(), textStartDate.a(), 0.0f, 0.0f, 6, null)
            // Together with the next line this pins both horizontal edges, which the two dimension
            // settings above rely on.
            q_2.a_2.a(h(), g().d(), 0.0f, 0.0f, 6, null)
            q_2.a_2.a(e(), g().b(), 0.0f, 0.0f, 6, null)
        }
    }
}
