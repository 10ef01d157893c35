/*
 * Drives sign-in by binding SignInVM to the layout and reacting to its LiveData. The submit
 * trigger calls loginUser, and a successful login stores the user and loads data. The onboarding
 * stage, blocker and navigation events each open a screen as a new task and finish this one. Error
 * events and the other-device alert clear the loading flag before any dialog is shown. The
 * re-consent launcher is registered as a field initializer, which the activity result API requires
 * to happen before the activity starts.
 */
package com.priveren.vc.ui.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import app.databinding.AbstractSignInBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.common.error.LC3ServiceError
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.nonsamd.ui.signin.SignInVM
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.forgotpassword.ForgotPasswordActivity
import com.priveren.vc.ui.legal.ReConsentActivity
import com.priveren.vc.ui.onboarding.OnboardingActivity
import com.priveren.vc.ui.timezone.TimezoneChangeActivity
import com.priveren.vc.ui.usageblocker.UsageBlockerActivity

/**
 * E-mail and password sign-in. Opened from the welcome gateway, from the splash screen when the
 * session has expired and after a password reset; a good login stores the signed-in user and
 * continues to the dashboard, or to the open onboarding stage. A refused login shows the
 * configured error; a blocked user goes to the usage blocker; changed legal documents are agreed
 * to first (re-consent), and a changed time zone is shown over the next screen.
 */
class SignInActivity : BaseSignInActivity<AbstractSignInBinding, SignInVM>() {

    /**
     * Created lazily through the activity's ViewModelProvider on first access; createViewModel
     * returns this same instance to the base class.
     */
    private val viewModel: SignInVM by viewModels()

    /** Pending re-consent: once the changed documents are agreed to, the user's data is loaded again. */
    private val reConsentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // This calls the view model's own loader, not this activity's loadDataAndNavigate,
                // so the updated-email check is not applied on this path.
                viewModel.loadDataAndNavigate()
            } else {
                // Any result other than OK, including the user backing out, just clears the
                // loading flag and leaves the user on this screen.
                viewModel.loading.set(false)
            }
        }

    override fun createViewModel(): SignInVM = viewModel

    override fun getLayoutId(): Int = R.layout.activity_signin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        // Texts of the legal documents linked from the sign-in screen are cached for offline use.
        viewModel.cacheLegals(viewModel.getLegalTexts())
        // These calls run before initObservers. LiveData hands its latest value to an observer
        // once that observer becomes active, so anything they set early is still delivered.
        viewModel.setRememberMeCredential()
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.visibilityIcon.setOnClickListener { viewModel.toggleRememberMe() }
        binding.signInButton.setOnClickListener { onBackNavigation() }
        binding.forgotPasswordButton.setOnClickListener {
            // Forgot password is started on top of this activity, which stays in the back stack,
            // unlike the new-task navigations below.
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
    }

    private fun initObservers() {
        // A remembered address is put into the e-mail field; the validator then enables login
        // once a password is typed.
        viewModel.rememberedEmail.observe(this) { email ->
            if (!email.isNullOrBlank()) {
                binding.emailInputLayout.etData.setText(email)
            }
        }
        // validateInputs clears the submit trigger only when both inputs pass.
        viewModel.getSubmitTrigger().observe(this) { _: Void? -> viewModel.loginUser() }
        viewModel.loginSuccess.observe(this) { success ->
            if (success == true) {
                rememberSignedInUser()
                loadDataAndNavigate()
            }
        }
        // The account is in use on another device: the user confirms making this one primary.
        viewModel.globalNetworkState.booleanEvent.observe(this) { otherDevice ->
            if (otherDevice == true) {
                viewModel.loading.set(false)
                // The dialog is not cancelable, so the user must press a button, which reaches
                // onButtonClicked with PRIMARY_DEVICE_REQUEST_CODE; a null alert shows nothing.
                viewModel.getMultipleLoginAlert()?.let {
                    showEventDialog(it, isCancelable = false, requestCode = PRIMARY_DEVICE_REQUEST_CODE)
                }
            }
        }
        // Both error streams share showError, which clears loading first and ignores a null error.
        viewModel.errorEvent.observe(this) { showError(it) }
        viewModel.offlineErrorEvent.observe(this) { showError(it) }
        viewModel.globalNetworkState.blockerTypeEvent.observe(this) { blockerType ->
            viewModel.loading.set(false)
            // The blocker type travels in the USAGE_BLOCKER_TYPE extra, and the fresh task
            // replaces this one, so back cannot return to sign-in.
            openAsNewTask(UsageBlockerActivity::class.java, bundleOf(USAGE_BLOCKER_TYPE to blockerType))
        }
        viewModel.actionTrigger.observe(this) {
            reConsentLauncher.launch(Intent(this, ReConsentActivity::class.java))
        }
        viewModel.timezoneChanged.observe(this) { changed ->
            if (changed == true) {
                // Only an explicit true opens the time-zone screen; it is pushed on top of this
                // activity without finishing it.
                startActivity(Intent(this, TimezoneChangeActivity::class.java))
            }
        }
        viewModel.onboardingStage.observe(this) { stage ->
            viewModel.loading.set(false)
            // For example, ON_BOARDING_COMPLETE opens the dashboard with no extras, and any other
            // non-null stage opens onboarding with stage.value in EXTRA_NEXT_STAGE. A null stage
            // only clears loading.
            if (stage == NextOnBoardingStage.ON_BOARDING_COMPLETE) {
                openAsNewTask(DashboardActivity::class.java, null)
            } else if (stage != null) {
                openAsNewTask(OnboardingActivity::class.java, bundleOf(OnboardingActivity.EXTRA_NEXT_STAGE to stage.value))
            }
        }
        viewModel.navigationEvent.observe(this) {
            openAsNewTask(AppGatewayActivity::class.java, null)
        }
    }

    private fun showError(error: LC3ServiceError?) {
        viewModel.loading.set(false)
        error?.let { showServiceError(it, SIGN_IN_ERROR_REQUEST_CODE) }
    }

    private fun rememberSignedInUser() {
        // Trimmed the same way as in loadDataAndNavigate; a null email is passed on as null.
        val email = viewModel.email.value?.trim()
        viewModel.preferenceManager.saveLoggedInUser(email)
        viewModel.putPreference("logged_out_user", false)
    }

    /**
     * Loads the user's data and opens the next screen. Signing in with the address the user
     * changed to in the profile (stored as updated, the original still the old one) makes it the
     * original address once the data is loaded.
     */
    private fun loadDataAndNavigate() {
        val email = viewModel.email.value?.trim()
        val updatedEmail = viewModel.updatedEmail.value
        // For example, typed ' B ' trims to 'B'. With updated 'b' and original 'a', the updated
        // value matches case-insensitively and differs from the original, so
        // saveUpdatedEmailAddress runs after loading. With original 'B' the plain load runs
        // instead, as it also does for a blank or null updated value.
        if (!updatedEmail.isNullOrBlank() && updatedEmail.equals(email, ignoreCase = true) &&
            !updatedEmail.equals(viewModel.originalEmail.value, ignoreCase = true)
        ) {
            viewModel.loadDataAndNavigate(onDataLoaded = { viewModel.saveUpdatedEmailAddress(updatedEmail) })
        } else {
            viewModel.loadDataAndNavigate()
        }
    }

    private fun openAsNewTask(activity: Class<*>, extras: Bundle?) {
        // NEW_TASK with CLEAR_TASK starts the target as the root of a fresh task, removing every
        // activity below it.
        val navigatorExtras = buildActivityNavigatorExtras(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        val navigator = ActivityNavigator(this)
        navigator.navigate(
            navigator.createDestination().setIntent(Intent(this, activity)),
            extras,
            buildNavOptions(),
            navigatorExtras
        )
        finish()
    }

    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            PRIMARY_DEVICE_REQUEST_CODE -> {
                // The login itself succeeded: the user is kept signed in on this, now primary, device.
                rememberSignedInUser()
                // The primary-device flag is sent after the user is stored. Other request codes,
                // including the sign-in error alert, go to the base handler.
                viewModel.setPrimaryDevice(true)
            }
            else -> super.onButtonClicked(requestCode)
        }
    }

    companion object {
        /** Request code of the multiple-login alert; the splash screen answers the same code. */
        private const val PRIMARY_DEVICE_REQUEST_CODE = 10007

        /** Request code of a refused sign-in's error alert. */
        private const val SIGN_IN_ERROR_REQUEST_CODE = 10008

        /** The extra in which the usage blocker screen takes its blocker type. */
        private const val USAGE_BLOCKER_TYPE = "usage_blocker_type"

        /** Opens sign-in, e.g. after a password reset or a changed e-mail address. */
        fun createIntent(context: android.content.Context): Intent = Intent(context, SignInActivity::class.java)
    }
}
