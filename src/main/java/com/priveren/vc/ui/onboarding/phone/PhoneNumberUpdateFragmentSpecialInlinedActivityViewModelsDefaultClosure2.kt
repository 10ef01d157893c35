/*
 * Yields CreationExtras from the caller's producer when one is given, else the host activity's
 * defaults.
 */
package com.priveren.vc.ui.onboarding.phone

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PhoneNumberUpdateFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = when (val factory = extrasProducer) {
        // Used only without a producer; requireActivity throws while the fragment is detached.
        null -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> factory.invoke()
    }
}
