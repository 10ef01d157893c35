/*
 * Returns the captured fragment unchanged, serving as the default ViewModel owner producer.
 */
package com.priveren.vc.ui.onboarding.phone

import androidx.fragment.app.Fragment

class PhoneNumberUpdateFragmentSpecialInlinedViewModelsDefaultClosure(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
