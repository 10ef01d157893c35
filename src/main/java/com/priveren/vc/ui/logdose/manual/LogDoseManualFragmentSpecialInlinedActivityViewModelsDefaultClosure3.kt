/*
 * A factory-producer function that returns the hosting activity's default factory, read again on
 * each invoke.
 */
package com.priveren.vc.ui.logdose.manual

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the default ViewModelProvider.Factory from the hosting activity.
 */
class LogDoseManualFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Fails with IllegalStateException while the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
