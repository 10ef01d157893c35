/*
 * Supplies the hosting activity's ViewModelStore; requireActivity throws if the fragment is not
 * attached when this is invoked.
 */
package com.priveren.vc.ui.dashboard.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HomeFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Access the activity's ViewModelStore
        return fragment.requireActivity().viewModelStore
    }
}
