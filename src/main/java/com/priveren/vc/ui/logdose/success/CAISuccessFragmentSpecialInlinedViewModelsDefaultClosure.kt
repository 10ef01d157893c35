/*
 * Returns the fragment it was built with, serving as the view-model owner.
 */
package com.priveren.vc.ui.logdose.success

import androidx.fragment.app.Fragment

class CAISuccessFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
