/*
 * Two abstract fragment bases, one for registration and one for the account flow. Each has a
 * generated Hilt parent and exposes the same address verification view model type to subclasses.
 */
package com.priveren.vc.ui.onboarding.addressverification

import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM

/**
 * Entry point of the registration's address verification step: its generated parent injects the fragment when it
 * is attached. The step calls the screen's view model [viewModel].
 */
abstract class AddressVerificationBaseFragment : Hilt_AddressVerificationBaseFragment() {
    /**
     * Read through addressViewModel on every access; this property has no backing field of its
     * own.
     */
    protected val viewModel: AddressVerificationVM get() = addressViewModel
}

/**
 * Entry point of the account's address verification (profile update): its generated parent injects the fragment
 * when it is attached. The screen calls its view model [viewModel].
 */
abstract class AddressVerificationAccountBaseFragment : Hilt_AddressVerificationAccountBaseFragment() {
    protected val viewModel: AddressVerificationVM get() = addressViewModel
}
