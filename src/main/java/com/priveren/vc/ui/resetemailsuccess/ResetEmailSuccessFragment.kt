/*
 * Shows the screen confirming that a password-reset email was sent, where the user can resend it,
 * return to login, or leave to the gateway activity. The address comes from the "email" argument
 * and is placed into the view model's description text. A resend raises the loading flag of the
 * activity-scoped ForgotPasswordVM and asks ResetEmailSuccessVM to reset the password; the
 * emailSentEvent observer lowers the flag again. Back presses and refreshTrigger both log an event
 * and restart the app at AppGatewayActivity.
 */
package com.priveren.vc.ui.resetemailsuccess

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import app.databinding.ResetEmailSuccessBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.common.extensions.replaceEmail
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM
import com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVM
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import app.navigation.handleTagLink

class ResetEmailSuccessFragment : ResetEmailSuccessFragmentBase<ResetEmailSuccessBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_reset_email_success

    private val resetEmailViewModel: ResetEmailSuccessVM by viewModels()

    /**
     * Scoped to the host activity, so its loading flag is shared with other fragments of that
     * activity.
     */
    private val forgotPasswordViewModel: ForgotPasswordVM by activityViewModels()

    override val screenType: ScreenType = ScreenType.EMAIL_VERIFICATION_SENT

    private lateinit var email: String

    /**
     * Logs the back tap and restarts at the gateway before returning true.
     */
    override fun isNavigationBackAllowed(): Boolean {
        logScreenEvent(screenType, EventType.TAP_BACK)
        navigateToWelcomeScreen()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adjusts the host activity's action bar for this screen
        (activity as AppCompatActivity).supportActionBar?.hide()
        binding?.setViewModel(resetEmailViewModel)

        // Observers are registered before initViews attaches the button listeners.
        initObservers()
        initViews()
    }

    private fun initObservers() {
        resetEmailViewModel.run {
            refreshTrigger.observe(viewLifecycleOwner) {
                logScreenEvent(screenType, EventType.TAP_CLOSE)
                navigateToWelcomeScreen ()
            }

            emailSentEvent.observe(viewLifecycleOwner) {
                // Clears the loading flag that onResendEmailClicked raised.
                forgotPasswordViewModel.loading.set(false)
                resetEmailViewModel.onResendClicked()
            }

            // Null events are skipped; the others open a dialog with request code 0.
            alertEvent.observe(viewLifecycleOwner) { event -> event?.let { showEventDialog(event, requestCode = 0) } }
        }
    }

    private fun initViews() {
        // These view model flags are reset each time the view is created.
        resetEmailViewModel.dataAvailable.value = false
        resetEmailViewModel.dataReady.value = true
        // A missing argument yields an empty string, which is still substituted into the
        // description.
        email = arguments?.getString("email").orEmpty()
        binding?.run {
            // Links in the description log a support tap and are handled by the activity's
            // handleTagLink.
            viewChangeText.setRichText(
                resetEmailViewModel.getDescription().replaceEmail(email),
                baseUtilityProvider,
                customLinkFunction = { tagKey, displayText ->
                    logScreenEvent(screenType, EventType.TAP_CALL_SUPPORT)
                    requireActivity().handleTagLink(tagKey, displayText, baseUtilityProvider)
                }
            )

            // Listeners are attached only after email is assigned, so the resend handler reads an
            // initialized value.
            secondaryBtn.setOnClickListener(::onReturnToLoginClicked)
            primaryBtn.setOnClickListener(::onResendEmailClicked)
        }
    }

    private fun onReturnToLoginClicked(view: View) {
        logScreenEvent(screenType, EventType.TAP_RETURN_TO_LOGIN)
        // Finishes the whole host activity instead of navigating within it.
        requireActivity().finish()
    }

    private fun onResendEmailClicked(view: View) {
        logScreenEvent(screenType, EventType.TAP_RESEND_EMAIL)
        forgotPasswordViewModel.loading.set(true)
        resetEmailViewModel.resetPassword(email)
    }

    // Opens the gateway activity in a fresh task, clearing the current one
    private fun navigateToWelcomeScreen() {
        requireActivity().apply {
            // Both flags are combined with bitwise or into one launch flag value.
            val extras = buildActivityNavigatorExtras(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val navOptions = buildNavOptions()
            val navigator = ActivityNavigator(this)
            navigator.navigate(
                navigator.createDestination().setIntent(Intent(this, AppGatewayActivity::class.java)),
                null,
                navOptions,
                extras
            )
        }
    }

    companion object
}
