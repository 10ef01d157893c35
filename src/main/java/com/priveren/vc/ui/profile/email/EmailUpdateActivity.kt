/*
 * Drives the e-mail change flow from the view model's LiveData. A passed validation sends the
 * update, a successful update moves the Compose nav host from the form route to the success route,
 * and resend results and service errors open dialogs. When the base reports a button click, the
 * request code tells the dialogs apart. The nav controller is captured during composition so that
 * observers and back handling can act on the current route.
 */
package com.priveren.vc.ui.profile.email

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.error.LC3ServiceError
import com.priveren.vc.common.extensions.getPlatformString
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM
import com.priveren.vc.ui.common.SimpleDialogFragment
import com.priveren.vc.ui.signin.SignInActivity

/**
 * Changes the login e-mail (opened from the contact screen of the profile): the form, then the
 * success screen that offers to resend the verification mail or to sign in again with the new
 * address. Signing in again, or leaving the success screen once the verify alert is confirmed,
 * signs the user out and opens sign-in.
 */
class EmailUpdateActivity : EmailUpdateActivityBase<EmailUpdateVM>() {

    /**
     * Created lazily from this activity's store, default factory and default extras, so repeated
     * reads return one instance until the store is cleared.
     */
    private val viewModel: EmailUpdateVM by ViewModelLazy(
        EmailUpdateVM::class,
        EmailUpdateActivityVMStore(this),
        EmailUpdateActivityVMFactory(this),
        EmailUpdateActivityVMExtras(null, this)
    )

    /**
     * Assigned during composition; while it is null, navigate calls are skipped and the route
     * check in onBackNavigation never matches.
     */
    private var navController: NavHostController? = null

    override fun createViewModel(): EmailUpdateVM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A form that passed validation is sent; a sent address opens the success screen.
        viewModel.validationPassed.observe(this) { passed ->
            if (passed == true) viewModel.updateEmail()
        }
        // Only true navigates; false or null leave the form in place.
        viewModel.updateResult.observe(this) { updated ->
            if (updated == true) navController?.navigate(ROUTE_SUCCESS)
        }
        // A null dialog is ignored; REQUEST_CODE_RESEND makes onButtonClicked give that dialog
        // only the base handling.
        viewModel.resendResult.observe(this) { dialog ->
            dialog?.let { showEventDialog(it, requestCode = REQUEST_CODE_RESEND) }
        }
        // A refused update or resend shows the cloud's error.
        viewModel.errorEvent.observe(this) { error -> showServiceError(error) }
        // Signed out: sign in again with the new address.
        viewModel.navigationEvent.observe(this) {
            // NEW_TASK with CLEAR_TASK removes the current task's activities before sign-in
            // starts, so back cannot return to this flow; finish ends this instance as well.
            startActivity(
                SignInActivity.createIntent(this)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
        // The app's theme gives the screen's components their colour palette.
        setContent {
            DefaultTheme {
                UpdateEmailNavigation()
            }
        }
    }

    @Composable
    fun UpdateEmailNavigation() {
        val controller = rememberNavController()
        // rememberNavController returns the same controller across recompositions, so reassigning
        // the field on each pass keeps it pointing at one object.
        navController = controller
        composeComponents.customAnimatedNavHost(controller, ROUTE_UPDATE, getScreenWidth(this@EmailUpdateActivity), ANIMATION_DURATION) {
            composable(ROUTE_UPDATE) {
                // Close goes through onBackNavigation and therefore through its route check;
                // update only validates, and the validationPassed observer sends the request.
                UpdateEmailScreen(
                    composeBinding,
                    composeComponents,
                    viewModel,
                    onCloseButtonClick = { onBackNavigation() },
                    onUpdateButtonClick = { viewModel.validateForm() }
                )
            }
            composable(ROUTE_SUCCESS) {
                // Each button records an analytics event before calling the view model; login logs
                // out at once, without the verify dialog that back shows.
                UpdateEmailSuccess(
                    composeBinding,
                    composeComponents,
                    onResendBtnClick = {
                        trackEvent(ScreenType.EMAIL_VERIFICATION_SENT, EventType.TAP_RESEND_EMAIL)
                        viewModel.resendVerificationEmail()
                    },
                    onLoginBtnClick = {
                        trackEvent(ScreenType.EMAIL_VERIFICATION_SENT, EventType.TAP_LOGIN)
                        viewModel.performLogout()
                    },
                    viewModel = viewModel,
                    baseUtilityProvider = baseUtilityProvider,
                    activity = this@EmailUpdateActivity
                )
            }
        }
    }

    /** On the success screen the address is already changed: back asks to verify it and sign in again. */
    override fun onBackNavigation() {
        if (navController?.currentDestination?.route == ROUTE_SUCCESS) {
            showEventDialog(viewModel.verifyDialog, requestCode = REQUEST_CODE_VERIFY)
        } else {
            super.onBackNavigation()
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        // Only the verify dialog adds a logout after the base handling.
        if (requestCode == REQUEST_CODE_VERIFY) {
            viewModel.performLogout()
        }
    }

    private fun showServiceError(error: LC3ServiceError) {
        // Falls back to the generic error string and the platform OK label when getPlatformString
        // yields null; the fragment tag is the request code as text.
        SimpleDialogFragment.newInstance(
            error.errorTitle,
            error.errorBody.getPlatformString() ?: getString(R.string.error_lc3_generic),
            positiveButtonLabel = error.button.getPlatformString() ?: getString(android.R.string.ok),
            requestCode = REQUEST_CODE_ERROR
        ).show(supportFragmentManager, REQUEST_CODE_ERROR.toString())
    }

    /**
     * Route strings must match across composable, navigate and the currentDestination check;
     * request codes must differ from one another so onButtonClicked can tell the dialogs apart.
     */
    companion object {
        private const val ROUTE_UPDATE = "update_email"
        private const val ROUTE_SUCCESS = "update_email_success"
        private const val REQUEST_CODE_RESEND = 2002
        private const val REQUEST_CODE_VERIFY = 2003
        private const val REQUEST_CODE_ERROR = 2004
        private const val ANIMATION_DURATION = 300
    }
}
