/*
 * Returns the host activity's ViewModelStore, so view models are scoped to the activity;
 * requireActivity throws if the fragment is not attached.
 */
package com.priveren.vc.ui.dashboard.plan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PlanFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        val viewModelStore: ViewModelStore = this.fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
