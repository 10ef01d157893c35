package com.priveren.vc.ui.profile.email

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM
import com.priveren.vc.ui.signin.SignInActivity

/**
 * Changes the login e-mail (opened from the contact screen of the profile): the form, then the
 * success screen that offers to resend the verification mail or to sign in again.
 */
class EmailUpdateActivity : EmailUpdateActivityBase<EmailUpdateVM>() {

    private val viewModel: EmailUpdateVM by viewModels()

    private var navController: NavHostController? = null

    override fun createViewModel(): EmailUpdateVM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A form that passed validation is sent; a sent address opens the success screen.
        viewModel.validationPassed.observe(this) { passed ->
            if (passed == true) viewModel.updateEmail()
        }
        viewModel.updateResult.observe(this) { updated ->
            if (updated == true) navController?.navigate(ROUTE_SUCCESS)
        }
        viewModel.resendResult.observe(this) { dialog ->
            showEventDialog(dialog, requestCode = REQUEST_CODE_RESEND)
        }
        setContent {
            MaterialTheme {
                UpdateEmailNavigation()
            }
        }
    }

    @Composable
    fun UpdateEmailNavigation() {
        val controller = rememberNavController()
        navController = controller
        composeComponents.customAnimatedNavHost(controller, ROUTE_UPDATE, getScreenWidth(this@EmailUpdateActivity), ANIMATION_DURATION) {
            composable(ROUTE_UPDATE) {
                UpdateEmailScreen(
                    composeBinding,
                    composeComponents,
                    viewModel,
                    onCloseButtonClick = { onBackNavigation() },
                    onUpdateButtonClick = { viewModel.validateForm() }
                )
            }
            composable(ROUTE_SUCCESS) {
                UpdateEmailSuccess(
                    composeBinding,
                    composeComponents,
                    onResendBtnClick = {
                        trackEvent(ScreenType.EMAIL_VERIFICATION_SENT, EventType.TAP_RESEND_EMAIL)
                        viewModel.resendVerificationEmail()
                    },
                    onLoginBtnClick = {
                        startActivity(SignInActivity.createIntent(this@EmailUpdateActivity))
                    },
                    viewModel = viewModel,
                    baseUtilityProvider = baseUtilityProvider,
                    activity = this@EmailUpdateActivity
                )
            }
        }
    }

    companion object {
        private const val ROUTE_UPDATE = "update_email"
        private const val ROUTE_SUCCESS = "update_email_success"
        private const val REQUEST_CODE_RESEND = 2002
        private const val ANIMATION_DURATION = 300
    }
}
