/*
 * Shows a confirmation screen whose title is the view model's subtitle with the logged-in user
 * filled in by replaceEmail, routes tagged links in that title to handleTagLink, and opens
 * SignInActivity when the view model emits a return-to-login event.
 */
package com.priveren.vc.ui.profile.security

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.replaceEmail
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM
import com.priveren.vc.ui.signin.SignInActivity
import app.databinding.PasswordResetBinding
import app.navigation.handleTagLink

class PasswordResetSuccessFragment : PasswordResetFragmentBase<PasswordResetBinding>() {

    private val viewModel: SecurityVM by viewModels()

    override fun getLayoutResId(): Int = R.layout.fragment_password_reset_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands the view model to the layout's binding before views and observers are set up; the
        // safe call skips this when no binding exists.
        binding?.setViewModel(viewModel)

        initViews()
        initObservers()
    }

    override fun isBackConsumed() = true

    private fun initViews() {
        // Tapped tags are passed with their display text to the host activity; requireActivity
        // throws if the fragment is detached at tap time.
        binding?.titleText?.setRichText(
            viewModel.subtitle.replaceEmail(viewModel.accountRepository.getLoggedInUser()), baseUtilityProvider,
            { tagKey: String, displayText: String ->
                requireActivity().handleTagLink(tagKey, displayText, baseUtilityProvider)
            }
        )
    }

    private fun initObservers() {
        // Using viewLifecycleOwner ties the observer to the view, so a recreated view does not add
        // a second one; each emission logs the tap, then starts sign-in.
        viewModel.returnToLoginEvent.observe(viewLifecycleOwner) {
            logScreenEvent(ScreenType.RESET_EMAIL_SENT, EventType.TAP_LOGIN)
            startActivity(
                SignInActivity.createIntent(
                    requireContext(),
                )
            )
        }
    }

    companion object
}
