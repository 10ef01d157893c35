package com.priveren.vc.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.data.ObservableStates
import app.injector.events.CaiParcelable
import app.events2.EventDialog
import app.events2.ExternalLink
import bus.LiveDataBus
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.base.NetworkConnectivityLiveData
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.ScannerServiceState
import com.priveren.vc.common.error.LC3ErrorConfigurator
import com.priveren.vc.common.error.LC3ServiceError
import com.priveren.vc.common.extensions.getPlatformString
import com.priveren.vc.common.extensions.openUrl
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.service.lorridex.LorriDexForegroundService
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.utils.AppLifecycleLiveData
import com.priveren.vc.ui.common.BannerContent
import com.priveren.vc.ui.common.SimpleDialogFragment
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import com.priveren.vc.ui.logdose.cai.confirmEntry.ConfirmEntryActivity
import javax.inject.Inject
import logging.Logger

/**
 * Base of the app's activities: holds the injected helpers, the activity's view model, back
 * handling, analytics and the event dialogs. The Hilt base classes of the screens extend it.
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity(), SimpleDialogFragment.ButtonListener {

    @Inject
    lateinit var baseUtilityProvider: BaseUtilityProvider

    @Inject
    lateinit var composeBinding: ComposeBinding

    @Inject
    lateinit var composeComponents: ComposeComponents

    @Inject
    lateinit var uiEventHandler: NetworkConnectivityLiveData

    @Inject
    lateinit var sessionManager: FeatureAvailabilityChecker

    @Inject
    lateinit var navigationController: ObservableStates

    @Inject
    lateinit var errorConfigurator: LC3ErrorConfigurator

    @Inject
    lateinit var stateHelper: LiveDataBus

    /** The view model of the screen, or null for a screen that has none. */
    abstract fun createViewModel(): VM?

    /** The view model of a screen that creates one. */
    val baseViewModel: VM
        get() = createViewModel()!!

    /** Layout set as the content view in onCreate, or null for a screen that sets its own content. */
    open fun getLayoutId(): Int? = null

    /** Title shown in the action bar, or null to keep the default one. */
    open fun getTitleResId(): Int? = null

    /** Called on back press; closes the screen unless a subclass handles it. */
    open fun onBackNavigation() {
        finish()
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackNavigation()
        }
    }

    /** The callback registered for back presses; by default it runs onBackNavigation. */
    open fun getBackPressedCallback(): OnBackPressedCallback = backPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getLayoutId()?.let { setContentView(it) }
        getTitleResId()?.let { setTitle(it) }
        onBackPressedDispatcher.addCallback(this, getBackPressedCallback())
        initObservers()
    }

    private fun initObservers() {
        val appLifecycleLiveData = AppLifecycleLiveData.getOrCreateInstance()
        appLifecycleLiveData.observe(this, BaseActivityAppLifecycleObserver(appLifecycleLiveData, this))
        uiEventHandler.observe(this) { isConnected ->
            createViewModel()?.checkInternetConnection(isConnected, true)
        }
        baseUtilityProvider.urlClickManager.externalLinkEvent.observe(this) { externalLink ->
            // Links to the app maker's own sites open at once; any other website waits for the
            // user's answer to the external website alert.
            if (baseUtilityProvider.urlClickManager.isInternalUrl(externalLink.url)) {
                openExternalLink(externalLink)
            } else {
                BaseActivityExternalLinkAlert(this, externalLink).invoke()
            }
        }
        // The view models ask for the auto-injector scanner through the bus; the screen in front
        // starts or stops the foreground service.
        stateHelper.scannerServiceState.observe(this) { state ->
            val intent = Intent(this, LorriDexForegroundService::class.java)
            when (state) {
                ScannerServiceState.START -> ContextCompat.startForegroundService(this, intent)
                ScannerServiceState.STOP -> stopService(intent)
                else -> Unit
            }
        }
        createViewModel()?.let {
            observeAutoInjector(it)
            observeReminders(it)
        }
    }

    /**
     * The reminders that the view model asks for are scheduled, as BaseFragment.scheduleNotificationForEvent
     * schedules a fragment's. Doses it finds unconfirmed before an action show the configuration's unconfirmed-doses
     * alert; error doses still waiting show its error-dose blocker (the FAQ alert) instead.
     */
    private fun observeReminders(viewModel: VM) {
        viewModel.eventNotification.observe(this) { (event, payload) -> baseUtilityProvider.scheduleNotification(event, payload) }
        viewModel.eventNotificationList.observe(this) { notifications ->
            notifications.forEach { (event, payload) -> baseUtilityProvider.scheduleNotification(event, payload) }
        }
        viewModel.unconfirmedDosesPresent.observe(this) { present ->
            if (present) baseUtilityProvider.getUnconfirmedDosesAlert()?.let { showEventDialog(it, requestCode = UNCONFIRMED_DOSES_REQUEST_CODE) }
        }
        viewModel.unconfirmedDosesAlert.observe(this) { (unconfirmedDoses, faqAlert) ->
            val alert = if (unconfirmedDoses) baseUtilityProvider.getUnconfirmedDosesAlert()
                else baseUtilityProvider.getFaqContent(this is ConfirmEntryActivity, faqAlert)
            alert?.let { showEventDialog(it, requestCode = UNCONFIRMED_DOSES_REQUEST_CODE) }
        }
    }

    /**
     * The auto-injector's events reach the screen in front: its view model handles each record
     * (onInjectorRecordCallback), decrypts the connected data with the key the cloud hands back
     * (or reports the failed lookup), starts the scanner once logging by the injector is on, and
     * the stage it posts opens the screen of that stage.
     */
    private fun observeAutoInjector(viewModel: VM) {
        viewModel.lorriDexEvent.observe(this) { event -> viewModel.onInjectorRecordCallback(event) }
        viewModel.deviceDetailsEvent.observe(this) { result ->
            if (result.isFailure) {
                viewModel.redirectWhenApiIsFailed(this is LogInjectionActivity, result)
            } else {
                viewModel.setDecryptionKeyForConnectedData(result)
            }
        }
        viewModel.caiPermissionGranted.observe(this) { granted ->
            if (granted) viewModel.startOrStopScannerService(ScannerServiceState.START)
        }
        viewModel.caiStatus.observe(this) { status -> openCaiStage(status) }
    }

    /**
     * The confirm-entry stage opens the confirm entry screen; the waiting-room, error and offline
     * stages open the injection log at that stage, which follows them itself once it is in front.
     */
    private fun openCaiStage(status: CaiParcelable) {
        when (status.getStage()) {
            CAIStage.CONFIRM_ENTRY -> startActivity(
                Intent(this, ConfirmEntryActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )

            CAIStage.WAITING_ROOM, CAIStage.WAITING_ROOM_ERROR, CAIStage.OFFLINE ->
                if (this !is LogInjectionActivity) startActivity(LogInjectionActivity.newIntent(this, status))

            else -> Unit
        }
    }

    private fun openExternalLink(externalLink: ExternalLink) {
        try {
            openUrl(externalLink.url)
            externalLink.okCallback?.invoke()
        } catch (e: ActivityNotFoundException) {
            // No app on the device opens the link.
            Logger.error(e.message)
        }
    }

    /** Whether this screen reacts to the app coming back to the foreground. */
    open fun canHandleAppLifecycleEvent(): Boolean = true

    /** Re-reads the auto-injector state when the app comes back to the foreground. */
    fun refreshLorriDexState() {
        createViewModel()?.updateLorriDexStatus()
    }

    /** Runs the checks due when the app comes back to the foreground. */
    open fun handleAppLifecycleEvent() {
        createViewModel()?.checkOfflineStatus()
    }

    fun getErrorService(): LC3ErrorConfigurator = errorConfigurator

    fun trackEvent(screenType: ScreenType?, eventType: EventType) {
        // A null screen type logs nothing.
        screenType?.let { baseUtilityProvider.logAnalyticsEvent(it, eventType) }
    }

    fun trackScreenEvent(screenType: ScreenType?, eventType: EventType) = trackEvent(screenType, eventType)

    // The shared helpers, as the screens' compose code calls them.
    fun composeComponents(): ComposeComponents = composeComponents

    fun composeBinding(): ComposeBinding = composeBinding

    fun baseUtilityProvider(): BaseUtilityProvider = baseUtilityProvider

    fun showEventDialog(
        eventDialog: EventDialog,
        secondaryMessage: String? = null,
        isCancelable: Boolean = true,
        requestCode: Int
    ) {
        // Any dialog already shown under this request code is dismissed, so at most one is open
        // per code.
        (supportFragmentManager.findFragmentByTag(requestCode.toString()) as? DialogFragment)?.dismiss()
        try {
            SimpleDialogFragment.newInstance(
                title = eventDialog.title,
                message = eventDialog.description,
                secondaryMessage = secondaryMessage,
                positiveButtonLabel = eventDialog.btnPrimary,
                // An alert without a second button (an empty label) shows none, not a blank one.
                negativeButtonLabel = eventDialog.btnSecondary.ifEmpty { null },
                isCancelable = isCancelable,
                requestCode = requestCode
            ).show(supportFragmentManager, requestCode.toString())
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Shows a cloud error of the configuration (a view model's errorEvent) as an alert, with the
     * generic text and an OK button where the configuration gives none, as the fragments do.
     */
    fun showServiceError(error: LC3ServiceError, requestCode: Int) {
        showEventDialog(
            EventDialog(
                error.errorTitle,
                error.errorBody.getPlatformString() ?: getString(R.string.error_lc3_generic),
                error.button.getPlatformString() ?: getString(android.R.string.ok),
                ""
            ),
            requestCode = requestCode
        )
    }

    override fun onButtonClicked(requestCode: Int?) {
        if (requestCode == EXTERNAL_LINK_REQUEST_CODE) {
            createViewModel()?.dialogHandler?.externalLinkState?.take()?.let { openExternalLink(it) }
        }
    }

    override fun onNegativeClicked(requestCode: Int?) {
        if (requestCode == EXTERNAL_LINK_REQUEST_CODE) {
            createViewModel()?.dialogHandler?.externalLinkState?.take()?.cancelCallback?.invoke()
        }
    }

    override fun onBackPressed(requestCode: Int?) = Unit

    /** The app-wide shared state (connected-dose flow, logbook time). */
    fun getSharedState(): LiveDataBus = stateHelper

    /** Shows [banner] in [composeView]. */
    fun showBanner(banner: BannerContent, composeView: ComposeView) {
        renderBanner(banner, composeView)
    }

    /** Renders [banner] in [composeView]; a null banner clears and hides the view. */
    fun renderBanner(banner: BannerContent?, composeView: ComposeView) {
        composeView.isVisible = banner != null
        composeView.setContent { BaseActivityBannerContent(banner).invoke() }
    }

    /** Runs a screen action; a link the action opens that no app handles is only logged. */
    fun executeAction(action: () -> Unit) {
        try {
            action()
        } catch (e: ActivityNotFoundException) {
            Logger.error(e.message)
        }
    }

    companion object {
        /** Request code of the external website alert (see BaseActivityExternalLinkAlert). */
        const val EXTERNAL_LINK_REQUEST_CODE = 110

        /** Request code of the unconfirmed-doses alert. */
        const val UNCONFIRMED_DOSES_REQUEST_CODE = 112
    }
}
