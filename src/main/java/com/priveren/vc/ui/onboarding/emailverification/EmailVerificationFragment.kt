/*
 * Runs the email verification step of onboarding: it binds EmailVerificationVM to the layout,
 * reacts to its LiveData, and passes stage changes to the activity-scoped OnboardingActivityVM. On
 * every resume it reloads the stored email and verifies it again, and dismissing the dialog with
 * code 11001 starts one more check.
 */
package com.priveren.vc.ui.onboarding.emailverification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM
import com.priveren.vc.ui.common.SimpleDialogFragment
import app.databinding.EmailVerificationBinding
import app.navigation.handleTagLink

class EmailVerificationFragment : EmailVerificationHiltFragment<EmailVerificationBinding>(), SimpleDialogFragment.DismissListener {

    /**
     * Shared with the host activity, so stage and toolbar changes made here reach the onboarding
     * flow outside this fragment.
     */
    private val activityViewModel: OnboardingActivityVM by activityViewModels()
    private val emailVerificationViewModel: EmailVerificationVM by viewModels()
    override fun getLayoutResId(): Int = R.layout.fragment_email_verification

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(emailVerificationViewModel)
        initObservers()
        updateToolbarVisibility()
        activityViewModel.showSegmentedProgressbar()
    }

    private fun initObservers() {
        with(emailVerificationViewModel) {
            // Runs before the observers are attached, so the first title render uses the refreshed
            // email.
            refreshEmail()
            emailLiveData.observe(viewLifecycleOwner) { email ->
                binding?.titleText?.setRichText(email, baseUtilityProvider, { tagKey, displayText ->
                    logScreenEvent(ScreenType.EMAIL_VERIFICATION, EventType.TAP_CONTACT)
                    requireActivity().handleTagLink(tagKey, displayText, baseUtilityProvider)
                })
            }
            resendStateLiveData.observe(viewLifecycleOwner) {
                // The dialog's own description is replaced with the view model's title text before
                // it is shown.
                it.description = emailVerificationViewModel.titleText
                showEventDialog(it, requestCode = 1)
            }
            stageLiveData.observe(viewLifecycleOwner) {
                // A non-null stage jumps straight to that stage, and a null stage advances to the
                // next one.
                if (null != it) {
                    activityViewModel.onboardingStage.value = it
                } else {
                    activityViewModel.proceedToNextStage()
                }
            }
            actionEvent.observe(viewLifecycleOwner) {
                logScreenEvent(ScreenType.EMAIL_VERIFICATION, EventType.TAP_RESEND)
                resendVerificationEmail()
            }
        }
    }

    private fun updateToolbarVisibility() {
        // The back button is always shown, because isNavigationBackAllowed returns true.
        activityViewModel.screenBackButton.value = isNavigationBackAllowed()
    }

    override fun isNavigationBackAllowed(): Boolean = true

    override fun onDismissed(requestCode: Int?) {
        // Only code 11001 is handled, so dismissing the resend dialog (request code 1) does
        // nothing here.
        when (requestCode) {
            // Check the email again once the retry dialog is dismissed
            11001 -> {
                emailVerificationViewModel.verifyEmail(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val email = emailVerificationViewModel.getPreferenceValue("logged_in_user")
        // A missing stored value becomes an empty string, and verification still runs with it.
        emailVerificationViewModel.setEmail(email ?: "")
        emailVerificationViewModel.verifyEmail()
    }

    override fun isBackConsumed(): Boolean = true
}
