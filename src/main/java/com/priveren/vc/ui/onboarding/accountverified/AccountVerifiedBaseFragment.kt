package com.priveren.vc.ui.onboarding.accountverified

import androidx.databinding.ViewDataBinding

/**
 * Entry point of the account-verified step: its generated parent injects the fragment when it is
 * attached.
 */
abstract class AccountVerifiedBaseFragment<VB : ViewDataBinding> : Hilt_AccountVerifiedBaseFragment<VB>()
