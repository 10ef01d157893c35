package com.priveren.vc.ui.signin

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import app.databinding.AbstractSignInBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.nonsamd.ui.signin.SignInVM
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.forgotpassword.ForgotPasswordActivity
import com.priveren.vc.ui.onboarding.OnboardingActivity

/**
 * E-mail and password sign-in. Opened from the welcome gateway, from the splash screen when the
 * session has expired and after a password reset; a good login stores the signed-in user and
 * continues to the dashboard, or to the open onboarding stage.
 */
class SignInActivity : BaseSignInActivity<AbstractSignInBinding, SignInVM>() {

    private val viewModel: SignInVM by viewModels()

    override fun createViewModel(): SignInVM = viewModel

    override fun getLayoutId(): Int = R.layout.activity_signin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        // Texts of the legal documents linked from the sign-in screen are cached for offline use.
        viewModel.cacheLegals(viewModel.getLegalTexts())
        viewModel.setRememberMeCredential()
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.visibilityIcon.setOnClickListener { viewModel.toggleRememberMe() }
        binding.signInButton.setOnClickListener { onBackNavigation() }
        binding.forgotPasswordButton.setOnClickListener {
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
        viewModel.getSubmitTrigger().observe(this) { viewModel.loginUser() }
        viewModel.loginSuccess.observe(this) { success ->
            if (success == true) {
                onLoginSucceeded()
            }
        }
        // The account is in use on another device: the user confirms making this one primary.
        viewModel.globalNetworkState.booleanEvent.observe(this) { otherDevice ->
            if (otherDevice == true) {
                viewModel.loading.set(false)
                viewModel.getMultipleLoginAlert()?.let {
                    showEventDialog(it, isCancelable = false, requestCode = PRIMARY_DEVICE_REQUEST_CODE)
                }
            }
        }
        viewModel.onboardingStage.observe(this) { stage ->
            viewModel.loading.set(false)
            if (stage == NextOnBoardingStage.ON_BOARDING_COMPLETE) {
                openAsNewTask(DashboardActivity::class.java, null)
            } else if (stage != null) {
                openAsNewTask(OnboardingActivity::class.java, bundleOf("OnboardingStage" to stage.value))
            }
        }
        viewModel.navigationEvent.observe(this) {
            openAsNewTask(AppGatewayActivity::class.java, null)
        }
    }

    private fun onLoginSucceeded() {
        val email = viewModel.email.value?.trim()
        viewModel.preferenceManager.saveLoggedInUser(email)
        viewModel.putPreference("logged_out_user", false)
        viewModel.loadDataAndNavigate()
    }

    private fun openAsNewTask(activity: Class<*>, extras: Bundle?) {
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
            PRIMARY_DEVICE_REQUEST_CODE -> viewModel.setPrimaryDevice(true)
            else -> super.onButtonClicked(requestCode)
        }
    }

    companion object {
        /** Request code of the multiple-login alert; the splash screen answers the same code. */
        private const val PRIMARY_DEVICE_REQUEST_CODE = 10007

        /** Opens sign-in, e.g. after a password reset or a changed e-mail address. */
        fun createIntent(context: android.content.Context): Intent = Intent(context, SignInActivity::class.java)
    }
}
