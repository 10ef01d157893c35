/*
 * Function-object click handler; each call forwards to triggerLogout on the held view model, and
 * the handler keeps no state.
 */
package com.priveren.vc.ui.profile.personal

import com.priveren.vc.nonsamd.ui.profile.ProfileVM

/**
 * Click handler holding the ProfileVM; it starts logout.
 */
internal class PersonalDetailsLogoutClick(private val viewModel: ProfileVM) : () -> Unit {

    override fun invoke() {
		viewModel.triggerLogout()
	}
}
