package com.priveren.vc.ui.medication.updateschedule

import androidx.compose.ui.semantics.p_2
import androidx.compose.ui.semantics.q_2

/**
 * Holds no state, so one shared object serves every screen that applies these semantics.
 */
internal object UpdateDosingScheduleFlowUpdateDosingScheduleScreenClosure : (q_2) -> Unit {
    override fun invoke(semantics: q_2) {
        // Always passes true; there is no path that clears the flag.
        p_2.a(semantics, true)
    }
}
