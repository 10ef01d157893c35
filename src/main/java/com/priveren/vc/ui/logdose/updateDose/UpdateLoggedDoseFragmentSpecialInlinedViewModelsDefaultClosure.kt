/*
 * Returns the captured fragment itself, serving as the default owner for view model lookups.
 */
package com.priveren.vc.ui.logdose.updateDose

import androidx.fragment.app.Fragment

class UpdateLoggedDoseFragmentSpecialInlinedViewModelsDefaultClosure(val fragment: Fragment) : (() -> Fragment) {
    override fun invoke() = fragment
}
