/*
 * No-argument action that first drops the current Compose focus and then asks the phone number
 * view model to load its phone types.
 */
package com.priveren.vc.ui.onboarding.phone

import androidx.compose.ui.focus.FocusManager
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM

internal class PhoneNumberLoadPhoneTypes(
    private val localFocusManager: FocusManager,
    private val viewModel: PhoneNumberVM,
) : Function0<Unit> {
    /**
     * The focus call runs before loadPhoneTypes, so the focus change happens before the type list
     * is requested.
     */
    override fun invoke() {
        localFocusManager.clearFocus()
        viewModel.loadPhoneTypes()
    }
}
