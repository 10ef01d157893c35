/*
 * Returns the host activity's ViewModelStore on each call, so ViewModels resolved through it live
 * at activity scope.
 */
package com.priveren.vc.ui.onboarding.phone

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PhoneNumberUpdateFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
