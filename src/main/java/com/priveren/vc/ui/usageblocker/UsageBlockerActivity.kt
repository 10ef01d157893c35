/*
 * Shows a blocking screen for one usage-blocker type, which onCreate reads from the launching
 * intent's "usage_blocker_type" extra and passes to the view model. The Compose screen's button
 * calls closeFromScreen, which picks an action from the current type: open the app store, open
 * system settings, finish, go to the app gateway, or navigate to welcome. A map from blocker type
 * to a screen and event pair supplies the screen sent with back, close and support-link tracking.
 * A logout observer stores a logged-out preference.
 */
package com.priveren.vc.ui.usageblocker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.ActivityNavigator
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.extensions.createSettingsIntent
import com.priveren.vc.networking.repository.LC3UsageBlockerType
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import android.net.Uri
import app.navigation.getSerializableCompat
import app.navigation.handleTagLink
import logging.Logger2
import java.util.EnumMap

class UsageBlockerActivity : UsageBlockerActivityBase<UsageBlockerVM>() {
    private val viewModel: UsageBlockerVM by viewModels()
    /**
     * Filled by populateScreenEventMap; UsageBlocker and a null type have no entry, so their
     * lookups return null.
     */
    private var screenEventMap = EnumMap<LC3UsageBlockerType, Pair<ScreenType, EventType>>(LC3UsageBlockerType::class.java)
    /**
     * Registered while the activity is constructed, since result launchers must be registered
     * before the activity starts; results go to ActivityResultLogger.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultLogger)

    fun getUnusedResult(): Nothing? = null
    fun allowsUpNavigation() = false
    override fun createViewModel(): UsageBlockerVM = viewModel

    override fun onBackNavigation() {
        // With no mapped type, the event is still tracked, but with a null screen.
        val eventTypeData = screenEventMap[baseViewModel.getUsageBlockerTypeData().value]
        trackEvent(eventTypeData?.first, EventType.TAP_BACK)
        super.onBackNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is absent, no type is selected here.
        val blockerType = getSerializableCompat("usage_blocker_type", LC3UsageBlockerType::class.java)
        if (blockerType != null) {
            baseViewModel.onUsageBlockerSelected(blockerType)
        }
        setContent {
            // Sends back presses inside the Compose content to the activity's back-pressed
            // callback.
            BackHandler {
                getBackPressedCallback().handleOnBackPressed()
            }
            UsageBlockerScreen(
                composeBinding = composeBinding,
                composeComponents = composeComponents,
                usageBlockerVM = viewModel,
                baseUtilityProvider = baseUtilityProvider,
                handleButtonClickEvent = { closeFromScreen() },
                handleLinkClick = { tag, label ->
                    trackEvent(currentScreenType, EventType.TAP_CALL_SUPPORT)
                    handleTagLink(tag, label, baseUtilityProvider)
                }
            )
        }
        // Runs after setContent, so lookups made before this point return null.
        populateScreenEventMap()
        observeLoggedOut()
    }

    /** The screen of the blocker type shown, or null while none is selected. */
    private val currentScreenType: ScreenType?
        get() = screenEventMap[baseViewModel.getUsageBlockerTypeData().value]?.first

    /** Opens this app's page in the app store, where an update can be installed. */
    private fun openAppStore() {
        // The market scheme is handled by an installed store app; if no activity handles it,
        // startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    private fun populateScreenEventMap() {
        screenEventMap[LC3UsageBlockerType.AppVersionOutdated] = Pair(ScreenType.USAGE_BLOCKER_APP_VERSION_OUTDATED, EventType.TAP_APP_STORE)
        screenEventMap[LC3UsageBlockerType.SoftwareOutdated] = Pair(ScreenType.USAGE_BLOCKER_SOFTWARE_OUTDATED, EventType.TAP_SETTINGS)

        screenEventMap[LC3UsageBlockerType.OSNotSupported] = Pair(ScreenType.USAGE_BLOCKER_OS_NOT_SUPPORTED, EventType.TAP_CLOSE)
        screenEventMap[LC3UsageBlockerType.DeviceNotSupported] = Pair(ScreenType.USAGE_BLOCKER_DEVICE_NOT_SUPPORTED, EventType.TAP_CLOSE)
        screenEventMap[LC3UsageBlockerType.DownForMaintenance] = Pair(ScreenType.USAGE_BLOCKER_MAINTENANCE, EventType.TAP_CLOSE)
        screenEventMap[LC3UsageBlockerType.Generic] = Pair(ScreenType.USAGE_BLOCKER_GENERIC, EventType.TAP_CLOSE)
        screenEventMap[LC3UsageBlockerType.AppNotSupported] = Pair(ScreenType.USAGE_BLOCKER_APP_NOT_SUPPORTED, EventType.TAP_APP_STORE)
        screenEventMap[LC3UsageBlockerType.RootedDevice] = Pair(ScreenType.USAGE_BLOCKER_ROOTED_DEVICE, EventType.TAP_CLOSE)
    }

    private fun observeLoggedOut() {
        // The observer is tied to this activity's lifecycle, and each emission sets
        // "logged_out_user" to true.
        baseViewModel.getLogoutData().observe(this@UsageBlockerActivity) { _: Void? ->
            baseViewModel.putPreference("logged_out_user", true)
        }
    }

    private fun closeFromScreen() {
        // The close tap is tracked only for mapped types. For example, AppVersionOutdated records
        // TAP_CLOSE on USAGE_BLOCKER_APP_VERSION_OUTDATED, even though its branch below opens the
        // store rather than closing.
        val eventTypeData = screenEventMap[baseViewModel.getUsageBlockerTypeData().value]
        if (eventTypeData != null) {
            eventTypeData.first?.let { trackEvent(it, EventType.TAP_CLOSE) }
        }
        // The type is read again here. AppVersionOutdated and AppNotSupported share the store
        // action; SoftwareOutdated goes through settingsLauncher, so its result reaches
        // ActivityResultLogger.
        when (baseViewModel.getUsageBlockerTypeData().value) {
            LC3UsageBlockerType.AppVersionOutdated, LC3UsageBlockerType.AppNotSupported -> {
                openAppStore()
            }
            LC3UsageBlockerType.SoftwareOutdated -> {
                settingsLauncher.launch(createSettingsIntent())
            }
            LC3UsageBlockerType.RootedDevice -> {
                finish() // -- close the screen
            }
            LC3UsageBlockerType.UsageBlocker -> {
                // -- launch app gateway and close this screen
                val navOptions = buildNavOptionsWithPopUp()
                val navigator = ActivityNavigator(this)
                // The nav options come from buildNavOptionsWithPopUp, and finish then removes this
                // activity so back from the gateway does not return here.
                navigator.navigate(
                    navigator.createDestination().setIntent(Intent(this, AppGatewayActivity::class.java)),
                    null,
                    navOptions,
                    null
                )
                finish()
            }
            else -> { // OS not supported, device not supported, maintenance, generic or no type
                // Also reached when the view model holds no type, for example when the launching
                // intent had no extra.
                with(viewModel) {
                    navigateToWelcome()
                }
            }
        }
    }

    companion object

    private object ActivityResultLogger : ActivityResultCallback<ActivityResult> {
        /**
         * Only RESULT_OK is logged; every other result code is ignored.
         */
        override fun onActivityResult(result: ActivityResult) {
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    Logger2.log("software outdated positive click")
                }
            }
        }
    }

}
