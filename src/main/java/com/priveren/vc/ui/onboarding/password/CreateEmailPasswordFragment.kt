/*
 * Runs the onboarding step that collects an email and password and registers the account. The
 * activity's stage change triggers validation of the typed email and password; when both pass, the
 * email goes into the shared onboarding state and the screen view model raises a dialog flag. That
 * flag starts registration with the shared state. Loaded user data then saves the email as the
 * logged-in user and advances the activity to the next stage.
 */
package com.priveren.vc.ui.onboarding.password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM
import app.databinding.OnboardingCreatePasswordBinding
import app.navigation.handleTagLink

class CreateEmailPasswordFragment : CreateEmailPasswordBaseFragment<OnboardingCreatePasswordBinding>() {

    private val viewModel: CreateEmailPasswordVM by viewModels()
    private val activityViewModel: OnboardingActivityVM by activityViewModels()

    override fun isBackConsumed() = true

    override fun getLayoutResId() = R.layout.fragment_create_email_password

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.setOnboardingActivityVM(activityViewModel)
        binding?.setCreateEmailPasswordVM(viewModel)

        // Initialize UI elements and observers
        initObservers()
        initButtons()
        initAutofillHints()

        // Applies the view model variables set above right away, rather than waiting for the next
        // frame.
        binding?.executePendingBindings()
    }

    private fun initObservers() {

        activityViewModel.stageLiveData.observe(viewLifecycleOwner) {
            // Validation only runs through runWhenConnected, so a stage change may not be acted on
            // at once.
            runWhenConnected {
                // Clear focus of both input fields
                binding?.passwordInputLayout?.etData?.clearFocus()
                binding?.confirmPasswordInputLayout?.etData?.clearFocus()

                // The password is read from the confirm layout's etPassword field. It is stored on
                // the view model before isPasswordLengthValid, which takes no argument and checks
                // this stored value.
                viewModel.password = binding?.confirmPasswordInputLayout?.etPassword?.text.toString()
                // The email comes from passwordInputLayout's etData field, trimmed so surrounding
                // spaces do not fail validation or get saved.
                val email = binding?.passwordInputLayout?.etData?.text.toString().trim()
                // Both checks run before their results are combined
                val isEmailValid = viewModel.validateEmail(email)
                val isLengthValid = viewModel.isPasswordLengthValid()
                if (isEmailValid && isLengthValid) {
                    // Save to global registration data
                    activityViewModel.onboardingState.value?.also { data ->
                        data.email = email
                    }.also {
                        // The same object, already changed in place, is assigned back so LiveData
                        // observers are notified of the new email.
                        activityViewModel.onboardingState.value = it
                    }
                    viewModel.triggerDialog()
                }
            }
        }

        // Mirror the submit state on the activity's proceed button
        viewModel.submitEnabled.observe(viewLifecycleOwner) { isEnable ->
            activityViewModel.continueEnabled.value = isEnable
        }

        // Register with the current registration data
        viewModel.showDialog.observe(viewLifecycleOwner) {
            if (it)
                // A false emission is ignored, so only a raised flag starts registration.
                viewModel.register(activityViewModel.onboardingState.value)
        }

        // Move to next stage on user data loaded
        viewModel.userDataLoaded.observe(viewLifecycleOwner) {

            // Store the registered email as the logged-in user
            viewModel.preferenceManager.saveLoggedInUser(
                activityViewModel.onboardingState.value?.email.orEmpty()
            )

            // The email is saved as the logged-in user before the stage advances.
            activityViewModel.proceedToNextStage()
        }
    }

    private fun initButtons() {
        // Update back navigation on the activity
        activityViewModel.backAllowed.value = !isNavigationBackAllowed()
        viewModel.showDefaultError()

        // Initialize link text
        initHyperlinks()
    }

    private fun initAutofillHints() {
        // Indicate autofill hints for data fields input
        binding?.passwordInputLayout?.run {
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            // passwordInputLayout holds the email read at 49, so it is hinted as a username for
            // autofill.
            setAutofillHints(View.AUTOFILL_HINT_USERNAME)
        }
        binding?.confirmPasswordInputLayout?.run {
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
        }
    }

    private fun initHyperlinks() {
        // Each emitted error message re-renders titleText as rich text. A tapped tag link logs
        // TAP_AGREE and is handed to handleTagLink for the password screen.
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            binding?.titleText?.setRichText(
                errorMessage,
                baseUtilityProvider,
                { tagName, linkText ->
                    logScreenEvent(ScreenType.PASSWORD, EventType.TAP_AGREE)
                    requireActivity().handleTagLink(
                        tagName,
                        linkText,
                        baseUtilityProvider,
                        ScreenType.PASSWORD
                    )
                }
            )
        }
    }
}
