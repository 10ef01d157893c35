/*
 * Hands back the captured fragment unchanged each time it is invoked, so every call yields the
 * same instance.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance

import androidx.fragment.app.Fragment

class ScheduleImportanceFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) :
    (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
