/*
 * Supplies creation extras for a view model: the given producer's extras when one was passed, else
 * the host activity's defaults.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ScheduleImportanceFragmentSpecialInlinedActivityViewModelsDefaultClosure5(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached to an activity.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
