package com.priveren.vc.ui.dashboard.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Class for accessing the activity's creation extras
class HomeFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    /**
     * Extras from the supplied producer take priority; the activity's defaults are used only when
     * it is missing or returns null.
     */
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }

        // Accessing the activity's default view model creation extras
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
