package com.priveren.vc.ui.medication.updateschedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.b_2
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.q_2

/**
 * Places an element below the dosing title, spanning both horizontal edges.
 */
internal class UpdateDosingScheduleFlowUpdateDosingScheduleScreenClosure2x1x1x5x1(
    private val titleDosing: b_2,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            m(Dimension.a.c())
            l(Dimension.a.c())
            n_2.a_2.a(i(), titleDosing.a(), 0.0f, 0.0f, 6, null)
            q_2.a_2.a(h(), g().d(), 0.0f, 0.0f, 6, null)
            q_2.a_2.a(e(), g().b(), 0.0f, 0.0f, 6, null)
        }
    }
}
