/*
 * Shows the result screen after a dose log, edit or removal, and wires it to a fragment-scoped
 * success model and an injection model shared with the host activity. onViewCreated first turns
 * the "log_dose_success_screen" argument into a success type, then registers observers, so the
 * type observer receives a value that is already set. Success-type and info events drive the
 * warning-card state. Injector error states are mapped to result stages posted to the shared
 * model. Tapping the action button logs an analytics screen event built from the success and
 * schedule types, then opens the dashboard or finishes the activity.
 */
package com.priveren.vc.ui.logdose.success

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import ui.binding.LogInjectionBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.CAISuccessType
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM
import com.priveren.vc.ui.dashboard.DashboardActivity

class CAISuccessFragment : CAISuccessBaseFragment<LogInjectionBinding>() {

    private val successViewModel: CAISuccessVM by viewModels()
    /**
     * Scoped to the host activity, so selected date, log type, schedule type and warning flags are
     * shared with the fragments that logged the dose.
     */
    internal val injectionViewModel: LogInjectionVM by activityViewModels()
    private var buttonActions = arrayListOf<Pair<String, View.OnClickListener?>?>()

    override fun getLayoutResId(): Int = R.layout.fragment_cai_success

    override fun isNavigationBackAllowed(): Boolean = true

    /**
     * Order matters: the success type is resolved before initObservers, and getNotificationPayload
     * runs only after the payload observer exists, so its result is not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            setSuccessModel(successViewModel)
            setInjectionModel(injectionViewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        applyScreenArguments(arguments)
        resetLogState()
        setupViews()
        initObservers()
        logDosageEvents()
        successViewModel.getNotificationPayload()
    }

    /**
     * A missing argument passes null to resolveSuccessType. The shared model receives
     * successType.value as it stands right after that call.
     */
    fun applyScreenArguments(arguments: Bundle?) {
        val successVM = successViewModel
        successVM.resolveSuccessType(
            arguments?.getString("log_dose_success_screen")
        )
        injectionViewModel.setCaiSuccessType(
            successVM.successType.value
        )
    }

    /**
     * DOSAGE and DOSAGE_PLUS_ONE_DAY are scheduled at once, and CAI_DOSE_COMPLETED about 1000 ms
     * later on the main looper.
     */
    private fun logDosageEvents() {
        // The completion event is sent one second after the dosage events
        Handler(Looper.getMainLooper()).postDelayed(
            { logCaiDoseCompleted() },
            1000
        )
        scheduleNotificationForEvent(EventLogged.DOSAGE)
        scheduleNotificationForEvent(EventLogged.DOSAGE_PLUS_ONE_DAY)
    }

    private fun logCaiDoseCompleted()
    {
        scheduleNotificationForEvent(EventLogged.CAI_DOSE_COMPLETED)
    }

    private fun initObservers() {
        val sVM = successViewModel
        val iVM = injectionViewModel

        // Each new date label clears buttonActions and re-renders the subtitle as rich text, with
        // tag links handled by CAISuccessTagLinkClick bound to this fragment.
        sVM.dateLabel.observe(viewLifecycleOwner) { dateTime ->
            buttonActions.clear()
            binding?.subtitleView?.setRichText(
                dateTime,
                baseUtilityProvider,
                CAISuccessTagLinkClick(this)
            )
        }

        // Only the two dose-success types and DELETE_LOGGED_MEDICATION run handleArguments here.
        // The removal and edit types only change the shown state. The else branch, null included,
        // shows the manual-dose state but leaves successType unchanged, so resolveScreenType still
        // maps it to LOG_CAI_ENTRY_SAVED.
        sVM.successType.observe(viewLifecycleOwner) { type ->
            when (type) {
                CAISuccessType.MANUAL_DOSE_SUCCESS,
                CAISuccessType.CAI_CONFIRM_SUCCESS -> {
                    sVM.onScheduleDoseSuccess(type, iVM.getSelectedDate())
                    handleArguments()
                }
                CAISuccessType.DELETE_LOGGED_MEDICATION -> {
                    sVM.showDoseSuccessState()
                    handleArguments()
                }

                CAISuccessType.CAI_REMOVE_SUCCESS,
                CAISuccessType.REMOVE_ALL_ENTRIES_SUCCESS ->
                    sVM.showDeleteSuccess()

                CAISuccessType.REMOVE_DUPLICATE_ENTRY_SUCCESS ->
                    sVM.showDuplicateRemovedSuccess()

                CAISuccessType.EDIT_SUCCESS ->
                    sVM.showScheduledDoseSuccess(iVM.getSelectedDate())

                else ->
                    sVM.onScheduleDoseSuccess(
                        CAISuccessType.MANUAL_DOSE_SUCCESS,
                        iVM.getSelectedDate()
                    )
            }
        }

        // Pre-injection and injecting states return to WAITING_ROOM with a bundle that carries
        // that stage. OFFLINE posts no bundle. The four error states post WAITING_ROOM_ERROR with
        // the injector serial number and a resolved user message. Every other state is ignored.
        iVM.getErrorLiveData().observe(viewLifecycleOwner) { event ->
            when (event.lorriDexState) {

                LorriDexState.PRE_INJECTION_STATE,
                LorriDexState.INJECTING_STATE -> {
                    iVM.postCaiResult(
                        iVM.buildBundle(
                            arrayListOf(
                                "waiting_room_screen" to
                                        CAIStage.WAITING_ROOM.value
                            )
                        ),
                        CAIStage.WAITING_ROOM
                    )
                }

                LorriDexState.OFFLINE ->
                    iVM.postCaiResult(caiStage = CAIStage.OFFLINE)

                LorriDexState.DEVICE_ERROR_STATE,
                LorriDexState.INJECTION_ERROR_STATE,
                LorriDexState.API_FAILURE_STATE,
                LorriDexState.DECRYPTION_ERROR ->
                    iVM.postCaiResult(
                        Bundle().apply {
                            putString(
                                "injectorSerialNumber",
                                event.serialNumber
                            )
                        },
                        CAIStage.WAITING_ROOM_ERROR,
                        userMessageFromSdk = iVM.resolveUserMessage()
                    )

                else -> Unit
            }
        }
        // A null payload schedules nothing. A non-null one schedules DOSAGE again, this time with
        // the payload, on top of the payload-less call in logDosageEvents.
        sVM.notificationPayload.observe(viewLifecycleOwner) { payload ->
            payload?.let {
                scheduleNotificationForEvent(EventLogged.DOSAGE, payload)
            }
        }
        // The event's value is ignored, and every emission re-evaluates the warning state.
        iVM.getInfoEvent().observe(viewLifecycleOwner) {
            handleArguments()
        }
    }

    /**
     * The branches are checked in order and the first match wins. For example, argument
     * "removeDuplicateDoseEntry" with MANUAL_DOSE_SUCCESS hides the warning through the second
     * branch. CAI_CONFIRM_SUCCESS whose shouldShowWarningCard is true skips the first branch and,
     * without a hiding argument, reaches the else branch.
     */
    private fun handleArguments() {
        var shouldHideWarning = false
        val previousScreen = arguments?.getString("log_dose_success_screen")

        if (previousScreen != null) {
            shouldHideWarning =
                previousScreen == "removeDuplicateDoseEntry" ||
                        previousScreen == "removeAllDuplicateDoseEntries" ||
                        previousScreen == CAISuccessType.CAI_REMOVE_SUCCESS.successType
        }

        val successType = successViewModel.successType.value
        when {
            successType == CAISuccessType.CAI_CONFIRM_SUCCESS &&
                    successViewModel.shouldShowWarningCard().not() -> {
                successViewModel.dismissWarningCard()
                injectionViewModel.getShowWarning().value = false
            }
            shouldHideWarning || successType == CAISuccessType.EDIT_SUCCESS  -> {
                injectionViewModel.getShowWarning().value = false
            }
            successType == CAISuccessType.DELETE_LOGGED_MEDICATION -> {
                injectionViewModel.getShowWarning().value = false
            }
            else -> {
                // After handleScheduleType(WARNING), the warning shows whenever the bus's
                // dosageScheduleType is anything but ON_SCHEDULE, null included.
                injectionViewModel.handleScheduleType(
                    DosageScheduleTypes.WARNING
                )
                injectionViewModel.getShowWarning().value =
                    injectionViewModel.liveDataBus.dosageScheduleType.value !=
                            DosageScheduleTypes.ON_SCHEDULE
            }
        }
    }


    fun setupViews() {
        binding?.actionButton?.setOnClickListener { view ->             onDoneClicked(view) }
        // A null log type is shown as LOG_MANUAL_TYPE.
        successViewModel.updateDateAndTimeOnUI(
            injectionViewModel.getSelectedDate(),
            injectionViewModel.getLogType() ?: LogType.LOG_MANUAL_TYPE
        )
    }

    fun resetLogState() {
        // All three dialog flags are set to false each time the view is created.
        injectionViewModel.setDialogFlags(
            showWaitingRoomBgValue = false,
            isBackAllowedEventValue = false,
            isCancelAllowedEventValue = false
        )
    }

    /**
     * The five listed screen types log TAP_DONE and all others log TAP_FINISH. Only the manual and
     * timestamp screens consult the schedule type: WARNING or OFF_SCHEDULE logs the _WARN screen,
     * DUPLICATE logs nothing, and anything else logs the resolved screen.
     */
    private fun onDoneClicked(view: View?) {
        val screenType = resolveScreenType()

        val eventType = when (screenType) {
            ScreenType.LOG_CAI_SUCCESS,
            ScreenType.LOG_CAI_IGNORE,
            ScreenType.LOG_MANUAL_MED_SUCCESS,
            ScreenType.LOG_INJECTION_SUCCESS_TIMESTAMP,
            ScreenType.ENTRY_CHANGED -> EventType.TAP_DONE

            else -> EventType.TAP_FINISH
        }

        if (resolveScreenType() == ScreenType.LOG_MANUAL_MED_SUCCESS ||
            resolveScreenType() == ScreenType.LOG_INJECTION_SUCCESS_TIMESTAMP) {
            when (injectionViewModel.liveDataBus.dosageScheduleType.value) {
                DosageScheduleTypes.WARNING,
                DosageScheduleTypes.OFF_SCHEDULE -> {
                    logScreenEvent(ScreenType.LOG_INJECTION_SUCCESS_TIMESTAMP_WARN, eventType)
                }
                DosageScheduleTypes.DUPLICATE -> {
                    // No screen event is logged for duplicate entries
                }
                else -> {
                    logScreenEvent(resolveScreenType(), eventType)
                }
            }
        }
        else {
            logScreenEvent(resolveScreenType(), eventType)
        }

        // getErrorDosesToDisplay(false) runs before leaving the screen on both paths.
        injectionViewModel.getErrorDosesToDisplay(false)
        // A null schedule event counts as false, so the activity is finished rather than opening
        // the dashboard.
        if (injectionViewModel.getScheduleEvent().value == true) {
            navigateToDashboard()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * The result depends only on the current successType.value, so the repeated calls in
     * onDoneClicked agree unless the value changes in between. MANUAL_DOSE_SUCCESS splits on
     * hasScheduledDose. DELETE_LOGGED_MEDICATION and null fall through to LOG_CAI_ENTRY_SAVED.
     */
    private fun resolveScreenType() = when (successViewModel.successType.value) {
        CAISuccessType.CAI_CONFIRM_SUCCESS -> ScreenType.LOG_CAI_SUCCESS
        CAISuccessType.CAI_REMOVE_SUCCESS -> ScreenType.LOG_CAI_IGNORE
        CAISuccessType.MANUAL_DOSE_SUCCESS ->
            if (successViewModel.hasScheduledDose()) ScreenType.LOG_INJECTION_SUCCESS_TIMESTAMP
            else ScreenType.LOG_MANUAL_MED_SUCCESS

        CAISuccessType.REMOVE_DUPLICATE_ENTRY_SUCCESS -> ScreenType.LOG_DUPLICATE_ENTRY_CONFIRM
        CAISuccessType.REMOVE_ALL_ENTRIES_SUCCESS -> ScreenType.LOG_DUPLICATE_ENTRY_REMOVED
        CAISuccessType.EDIT_SUCCESS -> ScreenType.ENTRY_CHANGED
        else -> ScreenType.LOG_CAI_ENTRY_SAVED
    }

    /**
     * Starts DashboardActivity through an ActivityNavigator destination. The selected date goes
     * under "medication_time", and FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP go to the
     * extras builder, with nav options built by buildNavOptionsWithPopUp.
     */
    private fun navigateToDashboard() {
        val activity = requireActivity()

        val bundle = bundleOf(
            "medication_time" to injectionViewModel.getSelectedDate()
        )

        val extras = buildActivityNavigatorExtras(
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        )

        val navigator = ActivityNavigator(activity)
        navigator.navigate(
            navigator.createDestination()
                .setIntent(Intent(activity, DashboardActivity::class.java)),
            bundle,
            buildNavOptionsWithPopUp(),
            extras
        )
    }

    companion object
}
