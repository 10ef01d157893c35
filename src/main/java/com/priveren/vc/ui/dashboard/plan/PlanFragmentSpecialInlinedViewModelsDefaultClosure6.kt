/*
 * Returns its captured fragment unchanged on each call, with no lookup or check.
 */
package com.priveren.vc.ui.dashboard.plan

import androidx.fragment.app.Fragment

class PlanFragmentSpecialInlinedViewModelsDefaultClosure6(private val fragment: Fragment) : Function0<Fragment> {
    public override fun invoke(): Fragment {
        return this.fragment
    }
}
