package com.priveren.vc.ui.medication.updateschedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Stateless, so one shared object is reused for every layout pass.
 */
internal object UpdateDosingScheduleFlowUpdateDosingScheduleScreenClosure2x1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Both links use zero margins, so any spacing must come from the element's own
            // padding.
            n_2.a_2.a(i(), g().e(), 0.0f, 0.0f, 6, null)
            q_2.a_2.a(e(), g().b(), 0.0f, 0.0f, 6, null)
        }
    }
}
