/*
 * Supplies the host activity's default view model factory, read afresh on each call, and fails if
 * the fragment has no activity.
 */
package com.priveren.vc.ui.logdose.updateDose

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class UpdateLoggedDoseFragmentSpecialInlinedActivityViewModelsDefaultClosure3(val fragment: Fragment) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
