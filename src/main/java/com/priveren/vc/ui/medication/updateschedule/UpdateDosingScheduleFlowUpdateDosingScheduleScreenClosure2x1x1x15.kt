package com.priveren.vc.ui.medication.updateschedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Unlike its siblings, it is tied to a bottom anchor rather than to the element above it, so it
 * stays in place whatever the content height.
 */
internal object UpdateDosingScheduleFlowUpdateDosingScheduleScreenClosure2x1x1x15 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            m(Dimension.a.c())
            l(Dimension.a.c())
            q_2.a_2.a(h(), g().d(), 0.0f, 0.0f, 6, null)
            q_2.a_2.a(e(), g().b(), 0.0f, 0.0f, 6, null)
            // The zero margin puts it flush against the anchor; move spacing here if it needs
            // room.
            n_2.a_2.a(d(), g().a(), 0.0f, 0.0f, 6, null)
        }
    }
}
