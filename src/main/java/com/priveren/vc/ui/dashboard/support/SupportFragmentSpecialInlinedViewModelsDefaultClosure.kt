/*
 * A function that returns the fragment it was given, on every call.
 */
package com.priveren.vc.ui.dashboard.support

import androidx.fragment.app.Fragment

class SupportFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
