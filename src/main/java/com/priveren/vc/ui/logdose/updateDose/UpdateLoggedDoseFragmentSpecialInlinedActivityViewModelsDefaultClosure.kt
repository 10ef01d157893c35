/*
 * Supplies the host activity's ViewModelStore on each call; requireActivity throws
 * IllegalStateException while the fragment has no activity.
 */
package com.priveren.vc.ui.logdose.updateDose

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class UpdateLoggedDoseFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
