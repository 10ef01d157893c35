/*
 * Adapts formatPhoneNumberInput to a one-argument String transform, so it can be passed wherever a
 * (String) -> String is expected. The result is exactly that function's result.
 */
package com.priveren.vc.ui.onboarding.phone

import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM
import com.priveren.vc.nonsamd.utils.AddressFormatter

/**
 * Captures the view model and formatter so each input string goes through formatPhoneNumberInput
 * with both.
 */
internal class PhoneNumberInputFormatter(
    private val viewModel: PhoneNumberVM,
    private val utility: AddressFormatter,
) : Function1<String, String> {
    override fun invoke(input: String): String = formatPhoneNumberInput(input, viewModel, utility)
}
