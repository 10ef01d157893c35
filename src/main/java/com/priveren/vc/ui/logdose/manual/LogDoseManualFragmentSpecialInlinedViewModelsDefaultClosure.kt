package com.priveren.vc.ui.logdose.manual

import androidx.fragment.app.Fragment

/**
 * Provides the fragment itself as the view model owner.
 */
class LogDoseManualFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // The fragment scopes the view model, so it lasts only as long as the fragment does.
        return fragment
    }
}
