/*
 * Returns the fragment it wraps, unchanged, every time it is invoked.
 */
package com.priveren.vc.ui.dashboard.home

import androidx.fragment.app.Fragment

class HomeFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
