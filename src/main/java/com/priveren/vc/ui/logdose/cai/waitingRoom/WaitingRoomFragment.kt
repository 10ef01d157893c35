/*
 * Runs the waiting screen shown while an injection is in progress, and turns device errors or a
 * manual tap into a result posted to the activity-scoped log view model. On view creation it sets
 * the dialog flags and checks permissions. It then posts one timeout on a main-thread handler and
 * reads the arguments to choose the primary or secondary message. Last, it wires the manual log
 * button and observes error events. The handler and pendingRunnable are the shared timeout state,
 * and every cancel path removes that one runnable.
 */
package com.priveren.vc.ui.logdose.cai.waitingRoom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.enums.StayingOnScheduleState
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.fadeIn
import com.priveren.vc.common.extensions.fadeOut
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.WaitingRoomBinding2

@AndroidEntryPoint
class WaitingRoomFragment : HiltWaitingRoomFragmentBase<WaitingRoomBinding2>() {

    companion object {}

    override fun getLayoutResId(): Int = R.layout.fragment_waiting_room

    private val waitingRoomViewModel: WaitingRoomVM by viewModels()

    private val logInjectionViewModel: LogInjectionVM by activityViewModels()

    /**
     * Bound to the main looper so that onTimeout runs on the UI thread, where it may fade views
     * and update the view model.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds only the most recently posted timeout, which is the single runnable that every cancel
     * path removes.
     */
    private var pendingRunnable: Runnable? = null

    /**
     * Fades the message out, switches the view model to the primary message, then fades it back
     * in; each fade is given 4000.
     */
    private fun resetMessages() {
        fadeOutHint()

        waitingRoomViewModel.showPrimaryMessage()

        fadeInHint()
    }

    private fun fadeInHint() {
        binding?.messageText?.fadeIn(4000)
    }

    private fun fadeOutHint() {
        binding?.messageText?.fadeOut(4000)
    }

    /**
     * The delay is the view model's waiting time in seconds multiplied by 1000; for example, 30
     * gives a 30000 ms delay before onTimeout.
     */
    private fun scheduleTimeout() {
        val runnable = object : Runnable {

            override fun run() {
                onTimeout()
            }
        }

        pendingRunnable = runnable
        // waitingTime is given in seconds
        handler.postDelayed(
            runnable,
            waitingRoomViewModel.getWaitingTime() * 1000
        )
    }

    private fun setupManualLogButton() {
        // The timeout is cancelled first, so the message cannot swap after the user has moved on
        // to manual logging.
        binding?.actionButton?.setOnClickListener {
            cancelTimeout()
            // Tapping after the data has loaded is reported under the extended waiting-room screen
            // type, and tapping before it under the plain one.
            if (waitingRoomViewModel.getIsDataLoaded()) {
                logScreenEvent(
                    screenType = ScreenType.LOG_WAITING_ROOM_EXTENDED,
                    eventType = EventType.TAP_LOG_MANUAL
                )
            } else {
                logScreenEvent(
                    screenType = ScreenType.LOG_WAITING_ROOM,
                    eventType = EventType.TAP_LOG_MANUAL
                )
            }

            logInjectionViewModel.setLogType(LogType.LOG_MANUAL_TYPE)
            // On schedule, the nested date-time bundle is forwarded as is; otherwise a fresh
            // bundle carries the date as a Long, falling back to the current time when no
            // date Long is given.
            if (logInjectionViewModel.liveDataBus.dosageScheduleType.value == DosageScheduleTypes.ON_SCHEDULE) {
                logInjectionViewModel.postCaiResult(
                    arguments?.getBundle("log_dose_date_time"),
                    CAIStage.MANUAL_DOSE
                )
            } else {
                // Off schedule, the flow goes to the staying-on-schedule stage with the
                // schedule-importance screen instead of straight to manual dose entry.
                logInjectionViewModel.postCaiResult(
                    Bundle().apply {
                        putString("staying_on_schedule_screen", StayingOnScheduleState.SCHEDULE_IMPORTANCE.type)
                        putLong(
                            "log_dose_date_time",
                            arguments?.getLong("log_dose_date_time", DateUtils.nowMillis()) ?: DateUtils.nowMillis()
                        )
                    },
                    CAIStage.STAYING_ON_SCHEDULE,
                    LogType.LOG_MANUAL_TYPE
                )
            }
        }
    }

    private fun observeLorriDex() {
        // Observing with viewLifecycleOwner stops error delivery once the view is destroyed. The
        // OFFLINE state posts its stage without cancelling the timeout, the four error states
        // cancel it, and any other state is ignored.
        logInjectionViewModel.getErrorLiveData().observe(viewLifecycleOwner) { lorriDexEvent ->
            when (lorriDexEvent.lorriDexState) {
                LorriDexState.OFFLINE -> {
                    logInjectionViewModel.postCaiResult(caiStage = CAIStage.OFFLINE)
                }

                LorriDexState.DEVICE_ERROR_STATE,
                LorriDexState.INJECTION_ERROR_STATE,
                LorriDexState.API_FAILURE_STATE,
                LorriDexState.DECRYPTION_ERROR -> {
                    cancelTimeout()
                    // The error result carries the injector serial number from the event and the
                    // user message that the view model resolves.
                    logInjectionViewModel.postCaiResult(
                        caiStage = CAIStage.WAITING_ROOM_ERROR,
                        bundleValue = Bundle().apply {
                            putString(
                                "injectorSerialNumber",
                                lorriDexEvent.serialNumber
                            )
                        },
                        userMessageFromSdk = logInjectionViewModel.resolveUserMessage()
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * scheduleTimeout must run before applyArguments, because the extended screen removes the
     * runnable it has just posted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(waitingRoomViewModel)
        binding?.lifecycleOwner = viewLifecycleOwner
        startInjection()
        scheduleTimeout()
        applyArguments(arguments)
        setupManualLogButton()
        observeLorriDex()
    }

    /**
     * Shows the waiting-room background, blocks back while still allowing cancel, and then runs
     * the permission check.
     */
    fun startInjection() {
        logInjectionViewModel.apply {
            setDialogFlags(
                showWaitingRoomBgValue = true,
                isBackAllowedEventValue = false,
                isCancelAllowedEventValue = true
            )
            checkPermissionsIfCAIEnabled()
        }
    }

    private fun onTimeout() {
        pendingRunnable?.let { handler.removeCallbacks(it) }
        resetMessages()
    }

    private fun cancelTimeout() {
        pendingRunnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * Null arguments change nothing. A missing screen key falls back to the plain waiting room and
     * shows the secondary message. The extended screen shows the primary message at once and drops
     * the timeout, which would only reset to that same message.
     */
    fun applyArguments(arguments: Bundle?) {
        if (arguments == null) return
        val waitingRoomScreenKey = arguments.getString(
            "waiting_room_screen",
            CAIStage.WAITING_ROOM.value
        )
        if (waitingRoomScreenKey == CAIStage.WAITING_ROOM_EXTENDED.value) {
            waitingRoomViewModel.showPrimaryMessage()
            pendingRunnable?.let { handler.removeCallbacks(it) }
        } else {
            waitingRoomViewModel.showSecondaryMessage()
        }
    }

    /**
     * Removes any pending timeout so that it cannot fire after the fragment is destroyed.
     */
    override fun onDestroy() {
        cancelTimeout()
        super.onDestroy()
    }
}
