/*
 * Decides where the app goes at launch and routes taps on local notifications. onCreate binds the
 * view model, watches for an unauthorized failure and language changes, then observes
 * configuration readiness. From there scheduleSplashDelay either waits two seconds offline or
 * fetches the environment config, and handleErrorState checks the stored app version for a missing
 * PIN or a rooted device. navigateAfterSplash sends signed-out users to the welcome gateway.
 * Signed-in users go to validateIntentAndNavigate, which maps the intent action to analytics and a
 * loadDataAndNavigate call. Routes the view model posts are observed in observeRoutes.
 */
package com.priveren.vc.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.ActivityNavigator
import app.databinding.SplashBinding
import app.layouts.AppLocales
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.BottomNavItem
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.networking.repository.LC3UsageBlockerType
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.manager.ErrorState
import com.priveren.vc.nonsamd.ui.splash.SplashVM
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.onboarding.OnboardingActivity
import com.priveren.vc.ui.signin.SignInActivity
import com.priveren.vc.ui.usageblocker.UsageBlockerActivity
import logging.Logger
import java.util.Locale

class SplashActivity : SplashActivityBase<SplashBinding, SplashVM>() {

    companion object

    private val splashViewModel by viewModels<SplashVM>()

    /**
     * Launches the system security settings from the PIN dialog. A cancelled return resumes
     * navigation, an OK result only logs, and any other result code does nothing, so the user
     * stays on the splash.
     */
    private val securitySettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                Logger.log("pin set up")
            }

            Activity.RESULT_CANCELED -> {
                navigateAfterSplash()
            }
        }
    }

    /**
     * Common exit point of every check. It first makes sure the app version is stored, then hands
     * off to navigateToAppGateway in both branches.
     */
    private fun navigateAfterSplash() {
        baseViewModel.ensureAppVersionStored()
        // On an offline relaunch, one where the is_app_launched_once key exists, the
        // primary-device check is skipped. It runs on an online launch or on a first launch.
        if (!hasInternetConnection() && baseViewModel.hasPreferenceKey("is_app_launched_once")) {
            navigateToAppGateway()
        } else {
            navigateToAppGateway()
            onPostNavigation()
        }
    }

    /**
     * First launch without a fetched configuration, or a ready configuration while offline: the
     * user starts at the welcome gateway (sign in or register).
     */
    private fun startOnboardingFlow() {
        // Pops the splash from the navigation stack and finishes it, so back from the gateway
        // cannot return here.
        val navOptions = buildNavOptionsWithPopUp()
        val navigator = ActivityNavigator(this)
        navigator.navigate(
            navigator.createDestination().setIntent(Intent(this, AppGatewayActivity::class.java)),
            null,
            navOptions,
            null
        )
        finish()
    }

    /** Continues the normal launch: the offline wait or the configuration fetch. */
    private fun continueLaunch() {
        // All launch continuations go through scheduleSplashDelay, which picks the offline wait or
        // the config fetch.
        scheduleSplashDelay()
    }

    /** After an online launch: checks that this device is still the user's primary device. */
    private fun onPostNavigation() {
        baseViewModel.checkIfPrimaryDevice()
    }

    /** Records that the app was opened from the notification of the given type. */
    private fun trackAppOpen(notificationType: Int) {
        // findByValue returning null logs nothing. A match logs the lower-cased constant name, for
        // example DOSAGE becomes app_open_dosage.
        EventLogged.findByValue(notificationType)?.let {
            baseUtilityProvider.logConstructedEvent("app_open_${it.name.lowercase()}")
        }
    }

    private fun initObservers() {
        // Ready and offline skips the fetch and goes straight to the gateway. Every other
        // combination, including not ready while offline, continues the launch.
        baseViewModel.getConfigAvailable().observe(this) { appReady ->
            if (appReady && !hasInternetConnection()) {
                startOnboardingFlow()
            } else {
                continueLaunch()
            }
        }
        observeRoutes()
    }

    /**
     * The routes that loading a signed-in user's data posts (loadDataAndNavigate): the finished
     * registration opens the dashboard, an open stage the registration at that stage, each as the
     * root of a new task; an expired session the welcome gateway, a blocked user the usage blocker.
     */
    private fun observeRoutes() {
        // A null stage is ignored. Only ON_BOARDING_COMPLETE opens the dashboard; any other stage
        // is passed to onboarding as its value.
        baseViewModel.onboardingStage.observe(this) { stage ->
            if (stage == NextOnBoardingStage.ON_BOARDING_COMPLETE) {
                openAsNewTask(DashboardActivity::class.java, null)
            } else if (stage != null) {
                openAsNewTask(OnboardingActivity::class.java, bundleOf(OnboardingActivity.EXTRA_NEXT_STAGE to stage.value))
            }
        }
        // Any emission of navigationEvent opens the gateway; the emitted value is not read.
        baseViewModel.navigationEvent.observe(this) { openAsNewTask(AppGatewayActivity::class.java, null) }
        baseViewModel.globalNetworkState.blockerTypeEvent.observe(this) { blockerType ->
            openAsNewTask(UsageBlockerActivity::class.java, bundleOf("usage_blocker_type" to blockerType))
        }
    }

    private fun openAsNewTask(activity: Class<*>, bundle: Bundle?) {
        // NEW_TASK together with CLEAR_TASK makes the destination the only activity of its task.
        // finish() then also removes the splash.
        val extras = buildActivityNavigatorExtras(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val navigator = ActivityNavigator(this)
        navigator.navigate(
            navigator.createDestination().setIntent(Intent(this, activity)),
            bundle,
            buildNavOptionsWithPopUp(),
            extras
        )
        finish()
    }

    fun onRetryClicked() { }

    /**
     * Positive buttons are matched by request code. 104 is the code handleErrorState gives the PIN
     * dialog, and it opens security settings. 20003 reruns the launch checks, 11001 closes, and
     * 10007 marks this device as primary. Unlisted codes go to the base handler.
     */
    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            20003 -> scheduleSplashDelay()
            11001 -> finish()
            104 -> {
                securitySettingsLauncher.launch(Intent(Settings.ACTION_SECURITY_SETTINGS))
            }
            10007 -> {
                baseViewModel.setPrimaryDevice(true)
            }
            else -> super.onButtonClicked(requestCode)
        }
    }

    override fun onBackPressed(requestCode: Int?) {
        // Only codes 11001 and 10004 react to back, and both close the splash. Other codes do
        // nothing in this method.
        when (requestCode) {
            11001 -> finish()
            10004 -> finish()
        }
    }

    override fun onNegativeClicked(requestCode: Int?) {
        // A negative answer to the PIN dialog (104) skips the PIN setup and continues navigation
        // as usual.
        when (requestCode) {
            11001 -> finish()
            104 -> {
                navigateAfterSplash()
            }
            else -> super.onNegativeClicked(requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 105 from the older activity-result path also resumes navigation. Other
        // request codes are left to the base class.
        when (requestCode) {
            105 -> {
                navigateAfterSplash()
            }
        }
    }

    fun shouldShowToolbar() = false

    fun shouldShowBottomNav() = false

    fun isCaiIntent(): Boolean {
        // A null intent or action falls to else and gives false. Only the three CAI action strings
        // give true.
        val isCaiIntent = when (getIntent()?.action) {
            EventLogged.CAI_DOSE_COMPLETED.toString(),
            EventLogged.CAI_DECRYPTION_ERROR.toString(),
            EventLogged.CAI_DOSE_ERROR.toString() -> true
            else -> false
        }
        return isCaiIntent
    }

    /**
     * The view model that viewModels() scopes to this activity is the one handed to the base
     * class.
     */
    override fun createViewModel(): SplashVM = splashViewModel

    /**
     * The comparison uses Locale equality, so only language ja with country JP selects the
     * Japanese layout. A Japanese locale without a country takes the default layout.
     */
    @LayoutRes
    override fun getLayoutId() =
        if (AppLocales.LOCALE == Locale.JAPAN) R.layout.activity_splash_jp else R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setSplashViewModel(splashViewModel)
        // Only Failure.UnauthorizedError is acted on. It records logged_out_user before opening
        // sign-in, and every other failure type is ignored here.
        stateHelper.failure.observe(this, Observer {
            if (it is Failure.UnauthorizedError) {
                baseViewModel.putPreference("logged_out_user", true)
                val navOptions = buildNavOptionsWithPopUp()
                val navigator = ActivityNavigator(this)
                navigator.navigate(
                    navigator.createDestination().setIntent(Intent(this, SignInActivity::class.java)),
                    null,
                    navOptions,
                    null
                )
                finish()
            }
        })
        // A false value reruns the launch checks through scheduleSplashDelay. A true value does
        // nothing here.
        splashViewModel.observeLanguageChanged(this, Observer<Boolean> {
            if(!it){
                scheduleSplashDelay()
            }
        })
        // The CAI objects are saved before the observers are attached, so the routing that follows
        // runs after the save call.
        baseViewModel.saveCAIObjects()
        initObservers()
        splashViewModel.clearLogbookReport()
    }

    private fun fetchEnvConfig() {
        baseViewModel.getConfig().observe(this) {
            // A null config still marks the app as launched once. For example, a failed first
            // fetch sets the key, so the next offline launch takes the two-second wait path
            // instead of fetching.
            if (it == null) {
                baseViewModel.putPreference("is_app_launched_once", true)
                handleErrorState()
            } else {
                // A config received on a launch without the key goes to the welcome gateway. With
                // the key present, the stored app version decides via handleErrorState.
                if (!baseViewModel.hasPreferenceKey("is_app_launched_once")) {
                    startOnboardingFlow()
                } else {
                    handleErrorState()
                }
            }
        }
    }

    private fun handleErrorState() {
        // With no stored app version, the elvis branch navigates normally. With one, its
        // errorState selects among the PIN dialog, the usage blocker and normal navigation.
        baseViewModel.getAppVersion()?.let {
            when (it.errorState) {
                ErrorState.PIN_NOT_SET -> {
                    val eventDialog = it.eventDialog
                    if (eventDialog != null) {
                        // The dialog cannot be dismissed, so the user must answer it. Request code
                        // 104 routes the answer to onButtonClicked or onNegativeClicked.
                        showEventDialog(eventDialog, isCancelable = false, requestCode = 104)
                    } else {
                        // A missing PIN without a dialog to show does not block the launch.
                        navigateAfterSplash()
                    }
                }
                ErrorState.ROOTED -> {
                    // The blocker type travels under the same usage_blocker_type key that
                    // observeRoutes uses for blocked users.
                    val bundle = bundleOf("usage_blocker_type" to LC3UsageBlockerType.RootedDevice)
                    // Opens the destination as the root of a new task
                    val extras = buildActivityNavigatorExtras(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    val navOptions = buildNavOptionsWithPopUp()
                    val navigator = ActivityNavigator(this)
                    navigator.navigate(
                        navigator.createDestination().setIntent(Intent(this, UsageBlockerActivity::class.java)),
                        bundle,
                        navOptions,
                        extras
                    )
                    finish()
                }
                else -> navigateAfterSplash()
            }
        } ?: navigateAfterSplash()
    }

    private fun scheduleSplashDelay() {
        // Offline after at least one earlier launch: the splash stays up for 2000 ms, then the
        // cached app version is checked without fetching. Otherwise the config is fetched, which
        // also covers an offline first launch.
        if (!hasInternetConnection() && baseViewModel.hasPreferenceKey("is_app_launched_once")) {
            Handler(Looper.getMainLooper()).postDelayed({
                handleErrorState()
            }, 2000)
        } else {
            fetchEnvConfig()
        }
    }

    private fun navigateToAppGateway() {
        // A signed-out user always lands on the gateway and notification actions are not examined.
        // Only a signed-in user has the intent action routed.
        if (baseViewModel.preferenceManager.isUserSignedIn()) {
            validateIntentAndNavigate()
        } else {
            val navOptions = buildNavOptionsWithPopUp()
            val navigator = ActivityNavigator(this)
            navigator.navigate(
                navigator.createDestination().setIntent(Intent(this, AppGatewayActivity::class.java)),
                null,
                navOptions,
                null
            )
            finish()
        }
    }

    private fun navigateOnCAIStatusNotificationClick(isSuccess: Boolean) {
        Logger.log("CAI-LOG: navigateOnCAIStatusNotificationClick: isSuccess: $isSuccess")
        // Both branches flag the tap through postValue, so observers see it on a later main-thread
        // pass. They then open the dashboard as a new task. They differ only in the screenId,
        // which is CONFIRM_ENTRY on success and WAITING_ROOM_ERROR on error.
        if (isSuccess) {
            baseViewModel.isCaiNotificationTapped.postValue(true)
            val extras = buildActivityNavigatorExtras(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            val bundle = bundleOf("screenId" to CAIStage.CONFIRM_ENTRY.value)
            val navOptions = buildNavOptionsWithPopUp()
            val navigator = ActivityNavigator(this)
            navigator.navigate(
                navigator.createDestination().setIntent(Intent(this, DashboardActivity::class.java)),
                bundle,
                navOptions,
                extras
            )
        } else {
            baseViewModel.isCaiNotificationTapped.postValue(true)
            val extras = buildActivityNavigatorExtras(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            val bundle = bundleOf("screenId" to CAIStage.WAITING_ROOM_ERROR.value)
            val navOptions = buildNavOptionsWithPopUp()
            val navigator = ActivityNavigator(this)
            navigator.navigate(
                navigator.createDestination().setIntent(Intent(this, DashboardActivity::class.java)),
                bundle,
                navOptions,
                extras
            )
        }
    }

    private fun validateIntentAndNavigate() {
        // The action selects the tap analytics and how data is loaded. The openAppAnalyticsExtra
        // block below is then read independently of which action matched.
        val action = intent.action
        if (action != null) {
            when (action) {
                // Plain reminder actions track the tap and load data with the default arguments,
                // leaving the destination to the routes observed in observeRoutes.
                EventLogged.SYMPTOMS_INACTIVITY.toString() -> {
                    trackEvent(
                        ScreenType.LOCAL_NOTIFICATION_SYMPTOM_INACTIVITY,
                        EventType.TAP_NOTIFICATION
                    )
                    baseViewModel.loadDataAndNavigate()
                }

                EventLogged.FIRST_ONGOING_FLARE_REMINDER.toString(),
                EventLogged.DAY_AFTER_FLARE_LOGGED.toString(),
                EventLogged.SECOND_ONGOING_FLARE_REMINDER.toString(),
                -> {
                    onActiveFlareNotificationTapAction()
                }

                EventLogged.FIRST_LOG_FLARE_REMINDER.toString(),
                EventLogged.SECOND_LOG_FLARE_REMINDER.toString(),
                -> {
                    onLogFlareNotificationTapAction()
                }

                EventLogged.HCP_LOGBOOK_REPORT.toString() -> {
                    logbookReportNotificationTapAction()
                }

                EventLogged.CAI_DOSE_COMPLETED.toString() -> {
                    trackEvent(
                        ScreenType.LOCAL_NOTIFICATION_CAI_RECEIVED,
                        EventType.TAP_NOTIFICATION
                    )
                    // A dose-completed tap opens the CAI confirmation only when isCaiFlowActive is
                    // explicitly false. A true or still-null value takes the plain load.
                    if (baseViewModel.isCaiFlowActive.value == false) {
                        // The callback navigates to the CAI screen. Whether and when it runs is up
                        // to loadDataAndNavigate.
                        baseViewModel.loadDataAndNavigate(true, {
                            navigateOnCAIStatusNotificationClick(isSuccess = true)
                        })
                    } else {
                        baseViewModel.loadDataAndNavigate()
                    }
                }

                EventLogged.CAI_DECRYPTION_ERROR.toString(),
                EventLogged.CAI_DOSE_ERROR.toString(),
                -> {
                    trackEvent(
                        ScreenType.LOCAL_NOTIFICATION_CAI_ERROR,
                        EventType.TAP_NOTIFICATION
                    )
                    // Error actions always pass the error-screen callback, whatever the state of
                    // isCaiFlowActive.
                    baseViewModel.loadDataAndNavigate(true, {
                        navigateOnCAIStatusNotificationClick(isSuccess = false)
                    })
                }

                EventLogged.DOSAGE.toString() -> {
                    trackEvent(
                        ScreenType.LOCAL_NOTIFICATION_DOSE_DAY,
                        EventType.TAP_NOTIFICATION
                    )
                    baseViewModel.loadDataAndNavigate()
                }

                EventLogged.DOSAGE_PLUS_ONE_DAY.toString() -> {
                    trackEvent(
                        ScreenType.LOCAL_NOTIFICATION_NEXT_DOSE_DAY,
                        EventType.TAP_NOTIFICATION
                    )
                    baseViewModel.loadDataAndNavigate()
                }

                EventLogged.DAY_BEFORE_INFUSION.toString() -> {
                    trackEvent(
                        ScreenType.LOCAL_NOTIFICATION_INFUSION_PREV_DAY,
                        EventType.TAP_NOTIFICATION
                    )
                    baseViewModel.loadDataAndNavigate()
                }

                EventLogged.DAY_OF_INFUSION.toString() -> {
                    trackEvent(
                        ScreenType.LOCAL_NOTIFICATION_INFUSION_DAY,
                        EventType.TAP_NOTIFICATION
                    )
                    baseViewModel.loadDataAndNavigate()
                }

                EventLogged.INJECTION_SUPPORT.toString() -> {
                    onInjectionSupportNotificationTap()
                }

                EventLogged.TOPICAL_REMINDER.toString() -> {
                    trackEvent(
                        ScreenType.TOPICAL_NOTIFICATION,
                        EventType.TAP_GOTO_APP
                    )
                    baseViewModel.loadDataAndNavigate()
                }

                else -> {
                    // Every unlisted action, including DAY_AFTER_INFUSION, loads data normally.
                    // Only DAY_AFTER_INFUSION also records a tap event.
                    if (action == EventLogged.DAY_AFTER_INFUSION.toString()) trackEvent(
                        ScreenType.LOCAL_NOTIFICATION_INFUSION_NEXT_DAY,
                        EventType.TAP_NOTIFICATION
                    )
                    baseViewModel.loadDataAndNavigate()
                }
            }
            // The integer extra adds go-to-app analytics for the notification type. For the
            // injection support, log-book and log-flare values it also calls the same tap handlers
            // that the action switch uses.
            if (intent.hasExtra("openAppAnalyticsExtra")) {
                val bundle = intent.getIntExtra("openAppAnalyticsExtra", -1)
                when (bundle) {
                    EventLogged.DAY_OF_INFUSION.value,
                    EventLogged.DAY_AFTER_INFUSION.value,
                    -> {
                        // The two infusion values share one branch; the screen type is picked by
                        // comparing against DAY_OF_INFUSION.
                        trackEvent(
                            if (bundle == EventLogged.DAY_OF_INFUSION.value) ScreenType.LOCAL_NOTIFICATION_INFUSION_DAY else ScreenType.LOCAL_NOTIFICATION_INFUSION_NEXT_DAY,
                            EventType.TAP_GOTO_APP
                        )
                        trackAppOpen(intent.getIntExtra("openAppAnalyticsExtra", -1))
                    }

                    EventLogged.INJECTION_SUPPORT.value -> {
                        onInjectionSupportNotificationTap()
                        trackAppOpen(intent.getIntExtra("openAppAnalyticsExtra", -1))
                    }

                    EventLogged.FIRST_ONGOING_FLARE_REMINDER.value,
                    EventLogged.DAY_AFTER_FLARE_LOGGED.value,
                    EventLogged.SECOND_ONGOING_FLARE_REMINDER.value,
                    -> {
                        trackEvent(
                            ScreenType.LOCAL_NOTIFICATION_ONGOING_FLARE,
                            EventType.TAP_GOTO_APP
                        )
                        trackAppOpen(intent.getIntExtra("openAppAnalyticsExtra", -1))
                    }

                    EventLogged.HCP_LOGBOOK_REPORT.value -> {
                        logbookReportNotificationTapAction()
                    }

                    EventLogged.FIRST_LOG_FLARE_REMINDER.value,
                    EventLogged.SECOND_LOG_FLARE_REMINDER.value,
                    -> {
                        onLogFlareNotificationTapAction()
                    }

                    else -> {
                        // Any value not matched above is treated as a dose reminder. DOSAGE maps
                        // to the dose-day screen and every other value, unknown ones included, to
                        // the next-dose-day screen.
                        trackEvent(
                            if (bundle == EventLogged.DOSAGE.value) ScreenType.LOCAL_NOTIFICATION_DOSE_DAY else ScreenType.LOCAL_NOTIFICATION_NEXT_DOSE_DAY,
                            EventType.TAP_GOTO_APP
                        )
                        trackAppOpen(intent.getIntExtra("openAppAnalyticsExtra", -1))
                    }
                }
            }
        } else {
            // With no action at all, data is loaded with the default arguments and the observed
            // routes choose the screen.
            baseViewModel.loadDataAndNavigate()
        }
    }

    private fun onInjectionSupportNotificationTap() {
        trackEvent(ScreenType.LOCAL_NOTIFICATION_CSP_INJECTION_REMINDER, EventType.TAP_NOTIFICATION)
        // The callback opens the dashboard on the support tab as a new task, so the user lands on
        // support instead of the default screen.
        baseViewModel.loadDataAndNavigate(true, {
            val extras = buildActivityNavigatorExtras(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            val bundle = bundleOf("screenId" to BottomNavItem.KEY_SUPPORT.type)
            val navOptions = buildNavOptionsWithPopUp()
            val navigator = ActivityNavigator(this)
            navigator.navigate(
                navigator.createDestination().setIntent(Intent(this, DashboardActivity::class.java)),
                bundle,
                navOptions,
                extras
            )
        })
    }

    private fun onActiveFlareNotificationTapAction() {
        // The ongoing-flare flow id is passed as screenId, so the dashboard opens that flow. No
        // tap event is tracked on this path itself.
        baseViewModel.loadDataAndNavigate(true, {
            val extras = buildActivityNavigatorExtras(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            val bundle = bundleOf("screenId" to FlowType.ONGOING_FLOW.value)
            val navOptions = buildNavOptionsWithPopUp()
            val navigator = ActivityNavigator(this)
            navigator.navigate(
                navigator.createDestination().setIntent(Intent(this, DashboardActivity::class.java)),
                bundle,
                navOptions,
                extras
            )
        })
    }

    private fun onLogFlareNotificationTapAction() {
        // Only processNotification is named, so the first parameter keeps its default here. The
        // other handlers pass true. The analytics below run right after the call returns, without
        // waiting for the callback.
        baseViewModel.loadDataAndNavigate(processNotification = {
            val extras = buildActivityNavigatorExtras(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            val bundle = bundleOf("screenId" to FlowType.LOG_FLOW.value)
            val navOptions = buildNavOptionsWithPopUp()
            val navigator = ActivityNavigator(this)
            navigator.navigate(
                navigator.createDestination().setIntent(Intent(this, DashboardActivity::class.java)),
                bundle,
                navOptions,
                extras
            )
        })
        // Without the extra, -1 is passed and trackAppOpen logs only if findByValue matches it.
        trackAppOpen(intent.getIntExtra("openAppAnalyticsExtra", -1))
        trackEvent(ScreenType.FLARE_NOTIFICATION, EventType.TAP_GOTO_APP)
    }

    private fun logbookReportNotificationTapAction() {
        trackEvent(ScreenType.LOCAL_NOTIFICATION_HCP_LOGBOOK_REPORT, EventType.TAP_NOTIFICATION)
        // The dashboard opens on the log-book tab, so a report notification lands on the logbook.
        baseViewModel.loadDataAndNavigate(true, {
            val extras = buildActivityNavigatorExtras(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            val bundle = bundleOf("screenId" to BottomNavItem.KEY_LOGBOOK.type)
            val navOptions = buildNavOptionsWithPopUp()
            val navigator = ActivityNavigator(this)
            navigator.navigate(
                navigator.createDestination().setIntent(Intent(this, DashboardActivity::class.java)),
                bundle,
                navOptions,
                extras
            )
        })
        // Runs after loadDataAndNavigate returns, so the open is logged whether or not the
        // callback has run yet.
        trackAppOpen(intent.getIntExtra("openAppAnalyticsExtra", -1))
    }
}
