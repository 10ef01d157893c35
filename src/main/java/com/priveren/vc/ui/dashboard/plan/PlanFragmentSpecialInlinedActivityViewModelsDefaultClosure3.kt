/*
 * Returns the host activity's default ViewModelProvider.Factory, read again on each call;
 * requireActivity throws IllegalStateException when the fragment is not attached to an activity.
 */
package com.priveren.vc.ui.dashboard.plan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PlanFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        val factory: ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
