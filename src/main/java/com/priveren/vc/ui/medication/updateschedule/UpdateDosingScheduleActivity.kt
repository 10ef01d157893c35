/*
 * Hosts the dosing-schedule update flow. It has a Compose navigation host with a schedule route
 * and a success route, with a spinner laid over it. LiveData observers turn view model events into
 * dialogs, notifications, navigation and finishing. onCreate registers the observers, seeds the
 * view model's live fields and only then sets the content. Dialogs carry a request code that
 * returns through onButtonClicked: the close code finishes the activity, and the update code runs
 * the callback stored by showConfirmation.
 */
package com.priveren.vc.ui.medication.updateschedule

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NavController
import androidx.databinding.ObservableField
import androidx.navigation.NavHostController
import app.events2.EventDialog
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM

/**
 * createViewModel returns the activity-scoped instance from viewModels(), so the base class and
 * the composables (through viewModelOf) share one view model.
 */
class UpdateDosingScheduleActivity : UpdateDosingScheduleBaseActivity<UpdateDosingScheduleVM>() {
    internal val viewModel: UpdateDosingScheduleVM by viewModels()
    /**
     * Assigned only during composition of UpdateDosingScheduleNavigation; as a lateinit it throws
     * if read before setContent has composed.
     */
    lateinit var navController: NavController

    @Composable
    fun UpdateDosingScheduleContainer() {
        MaterialTheme {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                UpdateDosingScheduleNavigation()
                // The spinner shows only for true; a null value before the first emission counts
                // as hidden.
                composeComponents.progressBar(viewModel.loadingState.observeAsState().value == true)
            }
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun UpdateDosingScheduleNavigation() {
        val screenWidth = getScreenWidth(LocalConfiguration.current)
        // rememberAnimatedNavController returns the same remembered controller on recomposition,
        // so reassigning the field keeps it bound to this host.
        navController = rememberAnimatedNavController()
        composeComponents.customAnimatedNavHost(
            navController = navController as NavHostController,
            startDestination = "updateDosingSchedule",
            screenWidth = screenWidth,
            animationDuration = NAV_ANIM_DURATION
        ) {
            composable(
                "updateDosingSchedule",
                content = { entry -> UpdateDosingScheduleFlowDestination(this@UpdateDosingScheduleActivity).invoke(this, entry) }
            )
            // These route strings must match navigate("successScreen") in the submit observer and
            // the route check in handleBackPress.
            composable(
                "successScreen",
                content = { entry -> UpdateDosingScheduleSuccessDestination(this@UpdateDosingScheduleActivity).invoke(this, entry) }
            )
        }
    }

    override fun createViewModel(): UpdateDosingScheduleVM {
        return viewModel
    }

    fun bindViewModelState() {
        viewModel.programNameLive.value = viewModel.programName
        viewModel.multiPhaseFlowLive.value = viewModel.isMultiPhaseFlow
        viewModel.setUpStartDateAndNextDoseDateStates()
    }

    override fun onButtonClicked(requestCode: Int?) {
        super.onButtonClicked(requestCode)
        when (requestCode) {
            REQUEST_CODE_CLOSE -> finish()
            // Runs whatever callback showConfirmation stored last; if none was stored, the tap
            // does nothing.
            REQUEST_CODE_UPDATE -> pendingConfirmation?.invoke()
        }
    }

    fun getExtraContent(): Nothing? = null

    fun handleBackPress() {
        trackEvent(ScreenType.UPDATE_DOSING_SCHEDULE, EventType.TAP_BACK)
        // Ask before leaving when the picker state matches being on the schedule screen
        if (viewModel.showDatePicker.value == (navController.currentDestination?.route == "updateDosingSchedule"))
            // Example: picker shown on the schedule route gives true == true, and picker hidden on
            // the success route gives false == false, so both ask first. If dosageDialog is null,
            // nothing is shown and the activity stays open.
            viewModel.dosageDialog?.let {
                allowBluetoothPermission(it, isShowCancel = true, requestCode = REQUEST_CODE_CLOSE)
            }
        else
            finish()
    }

    fun initObservers() {
        // The view model flags a running submit here; the spinner reads loadingState.
        viewModel.blockingError.observe(this) { viewModel.loadingState.value = it }
        // One close tap logs TAP_CLOSE here and TAP_BACK inside handleBackPress.
        viewModel.closeEvent.observe(this) {
            trackEvent(ScreenType.UPDATE_DOSING_SCHEDULE, EventType.TAP_CLOSE)
            handleBackPress()
        }
        viewModel.programLoadEvent.observe(this) {
            viewModel.programNameText.value = it
        }
        viewModel.startDateTextEvent.observe(this) {
            viewModel.startDateText.value = it
        }
        // Null reminder times are ignored; only non-null values reach scheduleReminder.
        viewModel.reminderTimeLive.observe(this) {
            it?.also { viewModel.scheduleReminder(it) }
        }
        viewModel.reminderEvent.observe(this) {
            it?.also { scheduleEventNotification(EventLogged.DOSAGE, it) }
        }
        viewModel.userEventsLive.observe(this) {
            // True only when there is at least one user event and the next dose date has no error;
            // an empty list always clears it.
            viewModel.showDatePicker.value = it.isNotEmpty() && !viewModel.isNextDoseDateError()
        }
        viewModel.submitEvent.observe(this) {
            // Clears the spinner before navigating so it does not stay over the success screen.
            viewModel.loadingState.value = false
            navController.navigate("successScreen")
        }
        viewModel.programConfigEvent.observe(this) {
            // The update code lets a confirming tap reach onButtonClicked and run
            // pendingConfirmation.
            it?.also { allowBluetoothPermission(it, isShowCancel = true, requestCode = REQUEST_CODE_UPDATE) }
        }
        viewModel.resetEvent.observe(this) {
            it?.also { allowBluetoothPermission(it, isShowCancel = true, requestCode = REQUEST_CODE_RESET) }
        }
        viewModel.dismissEvent.observe(this) {
            trackEvent(ScreenType.ENTRY_CHANGED, EventType.TAP_VIEW_PLAN)
            // Closes directly, skipping the confirmation check in handleBackPress.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObservers()
        bindViewModelState()
        setContent {
            BackHandler(onBack = UpdateDosingScheduleOnBack(this@UpdateDosingScheduleActivity))
            DefaultTheme(content = { UpdateDosingScheduleActivityContent(this@UpdateDosingScheduleActivity).invoke() })
        }
    }

    /** The composables and utilities the nav destinations hand to their screens. */
    fun viewModelOf(): UpdateDosingScheduleVM = viewModel

    fun utilityProvider() = baseUtilityProvider

    private var pendingConfirmation: (() -> Unit)? = null

    /**
     * Runs [onConfirm] once the user confirms the configured edit-date alert (REQUEST_CODE_UPDATE);
     * without an alert it runs at once.
     */
    fun showConfirmation(onConfirm: () -> Unit) {
        // Example: with configAlert null, onConfirm runs now and nothing is stored. Otherwise the
        // callback is kept, and posting the alert triggers the programConfigEvent observer, which
        // shows the dialog.
        val alert = viewModel.configAlert ?: return onConfirm()
        pendingConfirmation = onConfirm
        viewModel.programConfigEvent.value = alert
    }

    /**
     * isShowCancel becomes the dialog's cancelable flag, and requestCode is what onButtonClicked
     * later receives.
     */
    private fun allowBluetoothPermission(eventDialog: EventDialog, isShowCancel: Boolean, requestCode: Int) =
        showEventDialog(eventDialog, isCancelable = isShowCancel, requestCode = requestCode)

    private fun scheduleEventNotification(eventLogged: EventLogged, payload: NotificationPayload) =
        baseUtilityProvider.scheduleNotification(eventLogged, payload)

    /**
     * Private extension so ObservableField values can be read and written with .value like
     * LiveData.
     */
    private var <T> ObservableField<T>.value: T?
        get() = get()
        set(value) = set(value)

    companion object {
        /**
         * The dialog sends these codes back to onButtonClicked: REQUEST_CODE_CLOSE closes the
         * screen, REQUEST_CODE_UPDATE runs the confirmed update.
         */
        private const val REQUEST_CODE_UPDATE = 100
        private const val REQUEST_CODE_CLOSE = 101
        private const val REQUEST_CODE_RESET = 103
        private const val NAV_ANIM_DURATION = 300
    }
}
