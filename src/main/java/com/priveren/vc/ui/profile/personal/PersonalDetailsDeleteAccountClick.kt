/*
 * Function-object click handler; each call forwards to triggerDeleteAccount on the held view
 * model, with no confirmation step in this class.
 */
package com.priveren.vc.ui.profile.personal

import com.priveren.vc.nonsamd.ui.profile.ProfileVM

/**
 * Click handler holding the ProfileVM; it starts account deletion.
 */
internal class PersonalDetailsDeleteAccountClick(private val viewModel: ProfileVM) : () -> Unit {

    override fun invoke() {
		viewModel.triggerDeleteAccount()
	}
}
