package com.priveren.vc.ui.medication.updateschedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.b_2
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Same placement as the start-date block, but anchored below the next-dose date.
 */
internal class UpdateDosingScheduleFlowUpdateDosingScheduleScreenClosure2x1x1x13x1(
    private val doseNextDate: b_2,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            m(Dimension.a.c())
            l(Dimension.a.c())
            // Zero margin; the gap to the next-dose date comes from the content's own padding.
            n_2.a_2.a(i(), doseNextDate.a(), 0.0f, 0.0f, 6, null)
            q_2.a_2.a(h(), g().d(), 0.0f, 0.0f, 6, null)
            q_2.a_2.a(e(), g().b(), 0.0f, 0.0f, 6, null)
        }
    }
}
