/*
 * Hosts the Compose gateway screen that offers sign-in, account creation and an info page, passing
 * a gateway view model and a summary banner view model into the view and turning the gateway's
 * login events into screen navigation. onCreate sets the content first, then clears the stored
 * program choice, shows any alert requested by the launching intent, subscribes to login events,
 * reads the intent extras and finally derives the user state. handleIntentExtras must run before
 * setupUserState, because the web enrollment flag it reads decides whether stored selections are
 * wiped. Every analytics event here is tagged with the welcome screen type.
 */
package com.priveren.vc.ui.appgateway

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.about.AboutActivity
import com.priveren.vc.ui.appgateway.compose.AppGatewayComposeView
import com.priveren.vc.ui.onboarding.OnboardingActivity
import com.priveren.vc.ui.signin.SignInActivity
import debounce.Debouncer

class AppGatewayActivity : HiltAppGatewayActivity<AppGatewayVM>() {

    companion object {
        private const val ACCOUNT_DELETED = "accountDeleted"
        private const val WEB_ENROLLMENT_STATUS = "webEnrollmentStatus"
    }

    val screenType = ScreenType.WELCOME

    override fun getLayoutId(): Int? = null

    private val summaryBannerViewModel by viewModels<SummaryBannerVM>()

    private val appGatewayViewModel by viewModels<AppGatewayVM>()

    private var webEnrollmentStatus = false

    /**
     * The base class receives the same activity-scoped instance that this class uses directly as
     * appGatewayViewModel.
     */
    override fun createViewModel(): AppGatewayVM = appGatewayViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppGatewayComposeView(
                appGatewayViewModel,
                summaryBannerViewModel,
                composeComponents,
                composeBinding
            ) {
                // The safety tap is tracked only when the debouncer lets the click through, and if
                // the banner has no summary text, no URL is opened.
                Debouncer.getInstance().debounceClick {
                    trackEvent(screenType, EventType.TAP_SAFETY)
                    summaryBannerViewModel.getSummaryText()?.let {
                        baseUtilityProvider.urlClickManager.handleUrl(it)
                    }
                }
            }
        }

        // Runs on every creation; setupUserState may clear this key again along with the stored
        // condition.
        clearSelectedProgram()
        showHighPriorityAlertIfNeeded()
        initObservers()
        handleIntentExtras()
        setupUserState()
    }


    private fun showHighPriorityAlertIfNeeded() {
        // A missing intent or missing extras yields null, which is not true, so the alert is
        // skipped. Offline preferences are cleared before the alert is fetched.
        if (intent?.extras?.getBoolean("shouldShowHighPriorityAlert") == true) {
            baseViewModel.clearOfflinePreferences()
            baseUtilityProvider.getHighPriorityAlert()?.let { showEventDialog(it, requestCode = 20004) }
        }
    }

    private fun handleIntentExtras() {
        if (intent.getBooleanExtra(ACCOUNT_DELETED, false)) {
            // onButtonClicked matches this request code to track the user's acknowledgement of the
            // deletion.
            baseViewModel.getDeleteAccountAlert()?.let { showEventDialog(it, requestCode = 101001) }
        }
        // Defaults to false when the launching intent does not carry the flag.
        webEnrollmentStatus = intent.getBooleanExtra(WEB_ENROLLMENT_STATUS, false)
    }

    private fun initObservers() {
        baseViewModel.loginEvent.observe(this) {
            when (it) {
                AppGatewayVM.LoginEvent.LOGIN -> {
                    trackEvent(screenType, EventType.TAP_LOGIN)
                    // The tap is tracked before the debounce, so rapid repeated taps are all
                    // tracked even when navigation is suppressed.
                    Debouncer.getInstance().debounceClick {
                        val navOptions = buildNavOptions()
                        val navigator = ActivityNavigator(this)
                        navigator.navigate(
                            navigator.createDestination().setIntent(Intent(this, SignInActivity::class.java)),
                            null,
                            navOptions,
                            null
                        )
                        // The gateway is not finished here, so going back from sign-in returns to
                        // this screen.
                        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
                    }
                }

                AppGatewayVM.LoginEvent.REGISTER -> {
                    trackEvent(screenType, EventType.TAP_CREATE_ACCOUNT)
                    Debouncer.getInstance().debounceClick {
                        // Onboarding receives the view model's first section title as its starting
                        // stage.
                        val intentExtras = bundleOf("OnboardingStage" to appGatewayViewModel.getFirstSectionTitle())
                        val navOptions = buildNavOptions()
                        val navigator = ActivityNavigator(this)
                        navigator.navigate(
                            navigator.createDestination().setIntent(Intent(this, OnboardingActivity::class.java)),
                            intentExtras,
                            navOptions,
                            null
                        )
                        // The gateway is removed after launching onboarding, so back from
                        // onboarding does not return here.
                        finish()
                        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
                    }
                }

                AppGatewayVM.LoginEvent.INFO -> {
                    // Unlike login and register, this navigation is not debounced.
                    trackEvent(screenType, EventType.TAP_INFO)
                    startActivity(
                        AboutActivity.createIntent(
                            this,
                            "from_app_gateway_screen"
                        )
                    )
                    overridePendingTransition(R.anim.activity_in, R.anim.exit_to_right)
                }
                else -> {
                    // do nothing.
                }
            }
        }
    }

    private fun setupUserState() {
        // For example, with no stored logged_in_user (null or empty) and no web enrollment, the
        // selections are cleared and the event is set to false. If either a user is stored or the
        // web enrollment flag is true, the else branch runs.
        if (appGatewayViewModel.getPreferenceValue("logged_in_user").isNullOrEmpty() &&
            !webEnrollmentStatus
        ) {
            appGatewayViewModel.putPreference("selected_program", null)
            appGatewayViewModel.putPreference("selected_condition", null)
            appGatewayViewModel.getBoolEvent().value = false
        } else {
            appGatewayViewModel.getBoolEvent().value = true
            appGatewayViewModel.processingFlag.value =
                summaryBannerViewModel.getSafetyPurposeBannerVisibility()
        }

        // When offline, the legal statement and safety summary are not requested at all.
        if (hasInternetConnection()) {
            appGatewayViewModel.fetchLegalStatementAndSafetySummary()
        }
    }

    private fun clearSelectedProgram() {
        appGatewayViewModel.putPreference("selected_program", null)
    }

    override fun onBackNavigation() {
        trackEvent(screenType, EventType.TAP_BACK)
        super.onBackNavigation()
    }

    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        // The base handling runs first, and only request code 101001 adds tracking; any other
        // code, including null, adds nothing.
        when (requestCode) {
            101001 -> trackEvent(screenType, EventType.TAP_OK_DELETION_REQUEST)
        }
    }

    /**
     * Always false for this screen.
     */
    fun shouldShowToolbar(): Boolean = false

}
