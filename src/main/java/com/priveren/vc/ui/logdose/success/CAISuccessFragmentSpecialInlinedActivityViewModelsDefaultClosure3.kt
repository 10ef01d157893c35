/*
 * Returns the hosting activity's default ViewModelProvider.Factory, read afresh on each call;
 * fails if the fragment is unattached.
 */
package com.priveren.vc.ui.logdose.success

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CAISuccessFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
