/*
 * Supplies the host activity's default view model factory, read from the activity each time it is
 * invoked.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ScheduleImportanceFragmentSpecialInlinedActivityViewModelsDefaultClosure6(private val fragment: Fragment) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
