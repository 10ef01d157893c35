/*
 * Shows the screen for an injection that ended in an error while waiting, and decides which
 * logging stage comes next. A fragment-scoped view model loads and holds the error message and the
 * video state. An activity-scoped view model carries device states and stage changes across the
 * logging flow. onViewCreated runs a fixed sequence: bind the screen model, look up the injector
 * serial, register observers and listeners, then queue delayed error analytics. The serial comes
 * from the fragment arguments or, failing that, from the activity's intent parcelable, and it is
 * used both to fetch the message and to delete error doses.
 */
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
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM
import com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM
import com.priveren.vc.ui.resource.player.PlayerActivity
import app.injector.events.CaiParcelable
import app.navigation.handleTagLink

// Extends the base fragment and uses fragment_waiting_room_error as layout.
class WaitingRoomErrorFragment : WaitingRoomErrorBaseFragment<WaitingRoomErrorBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_waiting_room_error

    /**
     * Scoped to this fragment, so its message, video count and label go away with it;
     * logInjectionVm below is shared with the hosting activity and with any fragment that requests
     * it the same way.
     */
    private val waitingRoomErrorVm: WaitingRoomErrorVM by viewModels()

    private val logInjectionVm: LogInjectionVM by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Giving the binding the screen view model and a lifecycle owner lets layout expressions
        // follow its LiveData; if the binding is null, the safe calls skip this setup.
        binding?.setViewModel(waitingRoomErrorVm)
        binding?.lifecycleOwner = this
        // The lookup starts before the observers register, but LiveData hands an observer its
        // latest value when it registers, so a message set early is still delivered.
        startLogSession()
        initObservers()
        initListeners()
        scheduleErrorLogging()
    }

    fun startLogSession() {
        logInjectionVm.setDialogFlags(true, false, true)
        loadSerialIntoVm()
    }

    private fun loadSerialIntoVm() {
        // Prefer the explicit serial param; otherwise fall back to the parcelable extra.
        val serialNumber = arguments?.getString("injectorSerialNumber")
            ?: requireActivity().intent.extras
                ?.let { getParcelableCompat(it, "CAIParcelableObjectValue", CaiParcelable::class.java) }
                ?.serialNumber
        // If neither source yields a serial, no message lookup is started from here.
        serialNumber?.let { waitingRoomErrorVm.getErrorMessageBySerialNumberFromDB(it) }
    }

    private fun initObservers() {
        logInjectionVm.getErrorLiveData()
            // Only the states listed below are handled here.
            .observe(viewLifecycleOwner) { lorriDexEvent ->
                when (lorriDexEvent.lorriDexState) {
                    LorriDexState.OFFLINE -> {
                        // The offline state posts only the stage, with no bundle and no serial.
                        logInjectionVm.postCaiResult(caiStage = CAIStage.OFFLINE)
                    }
                    LorriDexState.PRE_INJECTION_STATE, LorriDexState.INJECTING_STATE -> {
                        // Both pre-injection and injecting states go back to the waiting room,
                        // with the bundle mapping "waiting_room_screen" to the value of
                        // WAITING_ROOM.
                        logInjectionVm.postCaiResult(
                            caiStage = (CAIStage.WAITING_ROOM),
                            bundleValue = logInjectionVm.buildBundle(
                                arrayListOf(Pair("waiting_room_screen", CAIStage.WAITING_ROOM.value)),
                            ),
                        )
                    }
                    LorriDexState.DEVICE_ERROR_STATE, LorriDexState.INJECTION_ERROR_STATE, LorriDexState.API_FAILURE_STATE, LorriDexState.DECRYPTION_ERROR -> {
                        logInjectionVm.postCaiResult(
                            caiStage = (CAIStage.WAITING_ROOM_ERROR),
                            bundleValue = Bundle().apply {
                                // The serial is taken from the event rather than the fragment
                                // arguments, so the next stage gets the serial that came with this
                                // error.
                                putString("injectorSerialNumber", lorriDexEvent.serialNumber)
                            },
                            userMessageFromSdk = logInjectionVm.resolveUserMessage(),
                        )
                    }
                    else -> {
                        // Other states are not handled on this screen.
                    }
                }
            }

        waitingRoomErrorVm.userMessage.observe(viewLifecycleOwner) {
            // This runs on every userMessage emission, so the error-dose deletions repeat each
            // time the message changes.
            readSerialNumber()
            // Set up the clickable links in the error text.
            binding?.titleText?.apply {
                // A null message or body renders as empty text.
                setRichText(
                    waitingRoomErrorVm.userMessage.value?.body.orEmpty(),
                    baseUtilityProvider,
                    { tagKey, displayText ->
                        logScreenEvent(
                            screenType = ScreenType.LOG_CAI_WAIT_ROOM_ERROR,
                            eventType = EventType.TAP_FAQ,
                        )
                        // The link navigation runs through this gate. The FAQ alert flag is set
                        // only when the tag key is "viewFaq", and unconfirmed doses are always
                        // reported as absent.
                        logInjectionVm.performActionOrDisplayBlockerPopup(
                            action = {
                                requireActivity().handleTagLink(
                                    tagKey,
                                    displayText,
                                    baseUtilityProvider,
                                )
                            },
                            anyUnconfirmedDosesPresent = false,
                            shouldShowFaqAlert = tagKey == "viewFaq",
                        )
                    },
                )
            }
        }
        // A change in the video count reloads the label, and the watchVideoLabel observer in
        // initListeners then opens the player.
        waitingRoomErrorVm.instructionVideoCount.observe(viewLifecycleOwner) {
            waitingRoomErrorVm.loadWatchVideoLabel()
        }
    }

    private fun initListeners() {
        // Every emission, including the value delivered when the observer registers, starts the
        // player with the label value used as the video ID.
        waitingRoomErrorVm.watchVideoLabel.observe(viewLifecycleOwner) {
            openReviewVideo(it)
        }

        binding?.primaryButton?.setOnClickListener {
            logScreenEvent(
                screenType = ScreenType.LOG_CAI_WAIT_ROOM_ERROR,
                eventType = EventType.TAP_LOG_MANUAL,
            )
            logInjectionVm.setLogType(logType = LogType.LOG_MANUAL_TYPE)
            // Identity comparison is reliable for enum constants. ON_SCHEDULE goes straight to
            // manual dose entry. Any other value, including null, goes through the
            // staying-on-schedule stage with SCHEDULE_IMPORTANCE.
            if (logInjectionVm.liveDataBus.dosageScheduleType.value === DosageScheduleTypes.ON_SCHEDULE) {
                logInjectionVm.postCaiResult(caiStage = CAIStage.MANUAL_DOSE)
            } else {
                logInjectionVm.postCaiResult(
                    caiStage = CAIStage.STAYING_ON_SCHEDULE,
                    logType = LogType.LOG_MANUAL_TYPE,
                    bundleValue = Bundle().apply {
                        putString(
                            "staying_on_schedule_screen",
                            StayingOnScheduleState.SCHEDULE_IMPORTANCE.type,
                        )
                    },
                )
            }
        }

        // A deleted error dose is recorded in analytics as a close tap on this screen.
        logInjectionVm.getDoseDeletedEvent().observe(viewLifecycleOwner) {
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
        // The analytics event is logged after the player launch has been requested.
        logScreenEvent(
            screenType = ScreenType.LOG_CAI_WAIT_ROOM_ERROR,
            eventType = EventType.TAP_REVIEW_VIDEO,
        )
    }

    private fun logErrorEvents() {
        // Sends the offline, decryption and dose error events.
        scheduleNotificationForEvent(EventLogged.CAI_OFFLINE_ERROR)
        scheduleNotificationForEvent(EventLogged.CAI_DECRYPTION_ERROR)
        scheduleNotificationForEvent(EventLogged.CAI_DOSE_ERROR)
    }

    private fun readSerialNumber() {
        arguments?.getString("injectorSerialNumber")?.let {
            // The arguments and the intent are checked independently, so when both hold a serial,
            // deleteErrorDose is called once for each, possibly with the same value.
            logInjectionVm.deleteErrorDose(it)
        }
        requireActivity().intent.extras
            ?.let { getParcelableCompat(it, "CAIParcelableObjectValue", CaiParcelable::class.java) }
            ?.serialNumber
            // Serial number passed from the log injection activity.
            ?.let { logInjectionVm.deleteErrorDose(it) }
    }

    // Sends the error events after a one second delay.
    private fun scheduleErrorLogging() {
        // The method reference is posted to the main looper, so logErrorEvents runs on the main
        // thread 1000 ms later, and each call to onViewCreated queues another run.
        Handler(Looper.getMainLooper()).postDelayed(::logErrorEvents, 1000L)
    }
}
