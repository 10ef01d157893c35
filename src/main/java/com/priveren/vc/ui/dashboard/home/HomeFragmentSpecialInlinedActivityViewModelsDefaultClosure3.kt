/*
 * Returns the hosting activity's default ViewModelProvider factory, calling requireActivity, which
 * throws while the fragment has no attached activity.
 */
package com.priveren.vc.ui.dashboard.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Access the activity's default ViewModelProvider factory
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
