/*
 * Shows the staying-on-schedule screen as a full-screen bottom sheet and turns its continue action
 * into the next dose-logging step. The screen name and medication phase arrive in a bundle built
 * by the companion's newIntent, and onCreate hands them to two view models before any content is
 * composed. The activity view model holds the screen state, the phase and the flags that choose
 * which nav icons appear. The schedule-importance view model holds the state that the content
 * renders and that continue branches on. The log-injection view model posts the resulting CAI
 * stage, both from continue and from the device states it reports, which are observed for the
 * activity's lifetime.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.enums.StayingOnScheduleState
import com.priveren.vc.common.extensions.dialPhone
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.enums.MedicationPhase
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM
import app.navigation.handleTagLink

class StayingOnScheduleActivity : StayingOnScheduleBaseActivity<StayingOnScheduleVM>() {

    // Source of the logged dose date and time: the extras this screen was opened with.
    private val bundle: Bundle? get() = data

    /**
     * The three view models are scoped to this activity, so each lookup returns the same instance
     * for the activity's lifetime.
     */
    private val scheduleImportanceVm: ScheduleImportanceVM by viewModels()
    private val logInjectionVm by viewModels<LogInjectionVM>()
    /**
     * createViewModel returns this same instance, so the base class and this class share one state
     * holder.
     */
    private val activityViewModel by viewModels<StayingOnScheduleVM>()

    /**
     * Process the bundle created for [newIntent].
     */
    private fun observeScreen() {
        // A missing phase value falls back to the injection phase, the same default newIntent
        // writes, so an intent without that key is handled as an injection.
        activityViewModel.applyScreenState(
            data?.getString("StayingOnScheduleScreen"),
            currentMedicationPhaseValue = data?.getString("medicationPhaseValue")
                ?: MedicationPhase.INJECTION_PHASE.currentPhase
        )
    }

    private fun processIntentData() {
        // Reads the same screen key as observeScreen, so both view models start from one screen
        // name.
        scheduleImportanceVm.applyScreenType(data?.getString("StayingOnScheduleScreen"))
    }

    override fun getTitleResId(): Int? = null

    override fun createViewModel() = activityViewModel

    /**
     * Sets the log-injection dialog flags to false, false and true, then has the
     * schedule-importance view model load its condition description.
     */
    fun resetFlags() {
        logInjectionVm.setDialogFlags(false, false, true)
        scheduleImportanceVm.loadConditionDescription()
    }

    /**
     * Prefers the nested bundle that newIntent stores under data_bundle and falls back to the
     * intent's top-level extras, so the same keys also work when passed flat. It is null only when
     * the intent has no extras at all.
     */
    private val data: Bundle?
        get() = intent.getBundleExtra("data_bundle") ?: intent.extras

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        // State is applied to the view models before setContent, so the first composition already
        // sees the screen name, phase and flags.
        observeScreen()
        processIntentData()
        resetFlags()
        initObservers()
        setContent {
            DefaultTheme {
                val compHid = activityViewModel.companionHidden.observeAsState()
                val scheduleVisible = activityViewModel.scheduleVisible.observeAsState()
                // The back icon is built only while companionHidden is true, and the close icon
                // only while scheduleVisible is true; otherwise a null bitmap is passed for that
                // button.
                val backNav =
                    if (compHid.value == true) { composeBinding.getIconBitmap(stringResource(R.string.nav_back), stringResource(R.string.module_global)) } else { null }
                val topNav =
                    if (scheduleVisible.value == true) { composeBinding.getIconBitmap(stringResource(R.string.nav_close), stringResource(R.string.module_global)) } else { null }
                FullScreenBottomSheet(
                    composeComponents = composeComponents,
                    primaryButtonBitmap = backNav,
                    secondaryButtonBitmap = topNav,
                    onPrimaryButtonClick = {
                        trackEvent(ScreenType.INFORMATION_STAYING_ON_SCHEDULE, EventType.TAP_CLOSE)
                        finish()
                    },
                    onSecondaryButtonClick = {
                        trackEvent(ScreenType.INFORMATION_STAYING_ON_SCHEDULE, EventType.TAP_BACK)
                        finish()
                    },
                    primaryButtonContentDescription = stringResource(R.string.accessibility_back),
                    secondaryButtonContentDescription = stringResource(R.string.accessibility_close),
                    content = {
                        StayingOnSchedule(
                            scheduleImportanceVm,
                            composeComponents,
                            baseUtilityProvider,
                            onClick = {
                                trackEvent(ScreenType.INFORMATION_STAYING_ON_SCHEDULE, EventType.TAP_CONTINUE)
                                if (scheduleImportanceVm.currentState == StayingOnScheduleState.SCHEDULE_IMPORTANCE) {
                                    // Continue in the importance state follows a priority: a CAI
                                    // log goes to the waiting room, an infusion phase closes the
                                    // screen, and only otherwise is a manual dose posted. Each
                                    // return from the StayingOnSchedule lambda keeps the later
                                    // branches from running.
                                    when (logInjectionVm.getLogType()) {
                                        LogType.LOG_CAI_TYPE -> {
                                            val bundleOf = logInjectionVm.buildBundle(
                                                arrayListOf(Pair("waiting_room_screen", CAIStage.WAITING_ROOM.value))
                                            )
                                            logInjectionVm.postCaiResult(bundleOf, CAIStage.WAITING_ROOM)
                                            return@StayingOnSchedule
                                        }

                                        else -> {}
                                    }

                                    when (activityViewModel.getMedicationPhase()) {
                                        MedicationPhase.INFUSION_PHASE -> {
                                            // In the infusion phase no CAI result is posted; the
                                            // launching screen only receives RESULT_OK.
                                            setResult(Activity.RESULT_OK)
                                            finish()
                                            return@StayingOnSchedule
                                        }

                                        else -> {}
                                    }

                                    // The dose date and time passed in goes on to the manual
                                    // dose; without one, 0 is posted and the manual screen uses now.
                                    logInjectionVm.postCaiResult(bundleOf("log_dose_date_time" to bundle?.getLong("log_dose_date_time")), CAIStage.MANUAL_DOSE)
                                } else {
                                    // In any other importance state, continue dials the number
                                    // taken from the utility provider's config value.
                                    this@StayingOnScheduleActivity.dialPhone(baseUtilityProvider.getConfigValue())
                                }
                            },
                            customLinkFunction = { tagInput, stringResourceFromLiveData ->
                                trackEvent(ScreenType.INFORMATION_STAYING_ON_SCHEDULE, EventType.TAP_CALL_SUPPORT)
                                this@StayingOnScheduleActivity.handleTagLink(
                                    tagInput,
                                    stringResourceFromLiveData,
                                    baseUtilityProvider
                                )
                            }
                        )
                    }
                )
            }
        }
    }

    private fun initObservers() {
        logInjectionVm
            .getErrorLiveData()
            .observe(this) {
                // Maps the reported device state to a CAI stage. Injecting and pre-injection go to
                // the waiting room, the same bundle the continue button builds. Offline goes to
                // the offline stage, and the four error states go to the waiting-room error stage.
                // Any other state posts nothing.
                when (it.lorriDexState) {
                    LorriDexState.INJECTING_STATE, LorriDexState.PRE_INJECTION_STATE -> {
                        val bundleOf = logInjectionVm.buildBundle(arrayListOf(Pair("waiting_room_screen", CAIStage.WAITING_ROOM.value)))
                        logInjectionVm.postCaiResult(bundleOf, CAIStage.WAITING_ROOM)
                    }

                    LorriDexState.OFFLINE -> {
                        logInjectionVm.postCaiResult(caiStage = CAIStage.OFFLINE)
                    }

                    LorriDexState.DEVICE_ERROR_STATE, LorriDexState.INJECTION_ERROR_STATE, LorriDexState.API_FAILURE_STATE, LorriDexState.DECRYPTION_ERROR -> {
                        // The error stage receives the injector serial number from the event in
                        // its bundle and the user message resolved by the view model.
                        val errorData = logInjectionVm.resolveUserMessage()
                        logInjectionVm.postCaiResult(
                            Bundle().apply { putString("injectorSerialNumber", it.serialNumber) },
                            CAIStage.WAITING_ROOM_ERROR,
                            userMessageFromSdk = errorData
                        )
                    }

                    else -> {}
                }
            }
    }

    companion object {
        /**
         * Both values are nested under data_bundle, the key the data getter checks first.
         * medicationPhaseValue defaults to the injection phase when the caller omits it.
         */
        fun newIntent(context: Context, screenNameValue: String, medicationPhaseValue: String = MedicationPhase.INJECTION_PHASE.currentPhase): Intent =
            Intent(context, StayingOnScheduleActivity::class.java).putExtra(
                "data_bundle",
                Bundle().apply {
                    putString("StayingOnScheduleScreen", screenNameValue)
                    putString("medicationPhaseValue", medicationPhaseValue)
                }
            )
    }
}
