/*
 * A store-producer function that looks up the activity's store on every call and never caches it.
 */
package com.priveren.vc.ui.logdose.manual

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore from the hosting activity.
 */
class LogDoseManualFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if called before the fragment is attached.
        return fragment.requireActivity().viewModelStore
    }
}
