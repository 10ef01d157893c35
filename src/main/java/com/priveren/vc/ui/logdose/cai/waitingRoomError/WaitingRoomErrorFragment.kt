package com.priveren.vc.ui.logdose.cai.waitingRoomError

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ui.binding.WaitingRoomErrorBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.enums.StayingOnScheduleState
import com.priveren.vc.common.extensions.getParcelableCompat
import com.priveren.vc.common.extensions.setClickableLinkText
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM
import com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM
import com.priveren.vc.ui.resource.player.PlayerActivity
import app.injector.events.CaiParcelable
import navigation.handleTagLink

// Extends the base fragment and uses fragment_waiting_room_error as layout.
class WaitingRoomErrorFragment : WaitingRoomErrorBaseFragment<WaitingRoomErrorBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_waiting_room_error

    private val waitingRoomErrorVm: WaitingRoomErrorVM by viewModels()

    private val logInjectionVm: LogInjectionVM by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = waitingRoomErrorVm
        binding?.lifecycleOwner = this
        startLogSession()
        initObservers()
        initListeners()
        scheduleErrorLogging()
    }

    fun startLogSession() {
        // Dialog flags are set before the serial is loaded so they are in place for the rest of
        // this screen's flow.
        logInjectionVm.setDialogFlags(true, false, true)
        loadSerialIntoVm()
    }

    /**
     * Loads the error message only when a serial is found; with neither source present the view
     * model keeps its initial state.
     */
    private fun loadSerialIntoVm() {
        // Prefer the explicit serial param; otherwise fall back to the parcelable extra.
        val serialNumber = arguments?.getString("injectorSerialNumber")
            ?: requireActivity().intent.extras
                ?.getParcelableCompat("CAIParcelableObjectValue", CaiParcelable::class.java)
                ?.injectorSerialNumber
        serialNumber?.let { waitingRoomErrorVm.loadErrorMessageBySerialNumber(it) }
    }

    private fun initObservers() {
        logInjectionVm.errorLiveData
            // Only the states listed below are handled here.
            .observe(viewLifecycleOwner) { lorriDexEvent ->
                when (lorriDexEvent.lorriDexState) {
                    LorriDexState.OFFLINE -> {
                        logInjectionVm.logStage(stage = CAIStage.OFFLINE)
                    }
                    // Pre-injection and injecting states are logged as the waiting room stage with
                    // the waiting room value added as a parameter.
                    LorriDexState.PRE_INJECTION_STATE, LorriDexState.INJECTING_STATE -> {
                        logInjectionVm.logStage(
                            stage = (CAIStage.WAITING_ROOM),
                            bundle = logInjectionVm.buildBundle(
                                params = arrayListOf(Pair("waiting_room_screen", CAIStage.WAITING_ROOM.value)),
                            ),
                        )
                    }
                    // All four error states log the same stage and attach the event's serial
                    // number under the key the fragment also reads from its arguments.
                    LorriDexState.DEVICE_ERROR_STATE, LorriDexState.INJECTION_ERROR_STATE, LorriDexState.API_FAILURE_STATE, LorriDexState.DECRYPTION_ERROR -> {
                        logInjectionVm.logStage(
                            stage = (CAIStage.WAITING_ROOM_ERROR),
                            bundle = Bundle().apply {
                                putString("injectorSerialNumber", lorriDexEvent.serialNumber)
                            },
                            errorEvent = logInjectionVm.resolveUserMessage(),
                        )
                    }
                    else -> {
                        // Other states are not handled on this screen.
                    }
                }
            }

        // Runs on every errorData emission, so the error dose deletion and the link setup repeat
        // each time the error data changes.
        waitingRoomErrorVm.errorData.observe(viewLifecycleOwner) {
            readSerialNumber()
            // Set up the clickable links in the error text.
            binding?.titleText?.apply {
                setClickableLinkText(
                    link = waitingRoomErrorVm.currentErrorMessage()?.text.orEmpty(),
                    baseUtilityProvider,
                    callback = { tagKey, displayText ->
                        logScreenEvent(
                            screenType = ScreenType.LOG_CAI_WAIT_ROOM_ERROR,
                            eventType = EventType.TAP_FAQ,
                        )
                        logInjectionVm.performActionOrDisplayBlockerPopup(
                            action = {
                                requireActivity().handleTagLink(
                                    link = tagKey,
                                    linkLabel = displayText,
                                    utilityProvider = baseUtilityProvider,
                                )
                            },
                            isQuickAction = false,
                            isTagFaqCase = tagKey == "viewFaq",
                        )
                    },
                )
            }
        }
        // The label is rebuilt whenever the instruction video count changes.
        waitingRoomErrorVm.instructionVideoCount.observe(viewLifecycleOwner) {
            waitingRoomErrorVm.loadWatchVideoLabel()
        }
    }

    private fun initListeners() {
        // Each label event opens the player for the emitted video id.
        waitingRoomErrorVm.watchVideoLabelEvent.observe(viewLifecycleOwner) {
            openReviewVideo(it)
        }

        binding?.primaryButton?.setOnClickListener {
            logScreenEvent(
                screenType = ScreenType.LOG_CAI_WAIT_ROOM_ERROR,
                eventType = EventType.TAP_LOG_MANUAL,
            )
            logInjectionVm.setLogType(logType = LogType.LOG_MANUAL_TYPE)
            // Reference equality is enough for enum constants; a null schedule type falls through
            // to the staying-on-schedule branch.
            if (logInjectionVm.liveDataBus.scheduleType.value === DosageScheduleTypes.ON_SCHEDULE) {
                logInjectionVm.logStage(stage = CAIStage.MANUAL_DOSE)
            } else {
                logInjectionVm.logStage(
                    stage = CAIStage.STAYING_ON_SCHEDULE,
                    logType = LogType.LOG_MANUAL_TYPE,
                    bundle = Bundle().apply {
                        putString(
                            "staying_on_schedule_screen",
                            StayingOnScheduleState.SCHEDULE_IMPORTANCE.type,
                        )
                    },
                )
            }
        }

        logInjectionVm.doseDeletedEvent.observe(viewLifecycleOwner) {
            logScreenEvent(
                screenType = ScreenType.LOG_CAI_WAIT_ROOM_ERROR,
                eventType = EventType.TAP_CLOSE,
            )
        }
    }

    private fun openReviewVideo(videoID: String) {
        startActivity(
            PlayerActivity.createIntent(
                requireContext(),
                videoID,
                true,
            ),
        )
        // The tap is logged after the player activity has been started.
        logScreenEvent(
            screenType = ScreenType.LOG_CAI_WAIT_ROOM_ERROR,
            eventType = EventType.TAP_REVIEW_VIDEO,
        )
    }

    private fun logErrorEvents() {
        // Sends the offline, decryption and dose error events.
        baseUtilityProvider.sendEventNotification(EventLogged.CAI_OFFLINE_ERROR.value)
        baseUtilityProvider.sendEventNotification(EventLogged.CAI_DECRYPTION_ERROR.value)
        baseUtilityProvider.sendEventNotification(EventLogged.CAI_DOSE_ERROR.value)
    }

    /**
     * Both sources are checked independently, so when the argument and the activity extra both
     * carry a serial, deleteErrorDose runs once for each.
     */
    private fun readSerialNumber() {
        arguments?.getString("injectorSerialNumber")?.let {
            logInjectionVm.deleteErrorDose(it)
        }
        requireActivity().intent.extras
            ?.getParcelableCompat("CAIParcelableObjectValue", CaiParcelable::class.java)
            ?.injectorSerialNumber
            // Serial number passed from the log injection activity.
            ?.let { logInjectionVm.deleteErrorDose(it) }
    }

    // Sends the error events after a one second delay.
    private fun scheduleErrorLogging() {
        // The delayed post is not tied to the view lifecycle, so the three events are sent one
        // second later even if the fragment has already been left.
        Handler(Looper.getMainLooper()).postDelayed(::logErrorEvents, 1000L)
    }
}
