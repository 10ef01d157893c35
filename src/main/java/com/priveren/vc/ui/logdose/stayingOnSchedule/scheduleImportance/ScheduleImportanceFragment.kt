/*
 * Shows the staying-on-schedule screen through Compose and decides where the user goes after
 * tapping continue. On view creation it sets the content, reloads, attaches observers and then
 * applies the screen type from arguments. A tap in the SCHEDULE_IMPORTANCE state either posts a
 * CAI stage through the log-injection view model or finishes the activity, and in any other state
 * it dials the configured number. An observer turns LorriDex states reported by the log-injection
 * view model into CAI stage results.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule.scheduleImportance

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.enums.StayingOnScheduleState
import com.priveren.vc.common.extensions.dialPhone
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.enums.MedicationPhase
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.logdose.stayingOnSchedule.StayingOnSchedule
import ui.binding.AbstractComposeBinding
import javax.inject.Inject
import app.navigation.handleTagLink

class ScheduleImportanceFragment : ScheduleImportanceBaseFragment<AbstractComposeBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_schedule_importance

    @Inject
    lateinit var composeComponents: ComposeComponents

    @Inject
    lateinit var composeBinding: ComposeBinding

    private val scheduleImportanceVm: ScheduleImportanceVM by viewModels()
    /**
     * Both of these view models are scoped to the host activity, so other fragments in the same
     * activity share their state, including the log type and medication phase read on continue.
     */
    private val logInjectionVm: LogInjectionVM by activityViewModels()
    private val stayingOnScheduleVm: StayingOnScheduleVM by activityViewModels()

    /**
     * The result is set before finish() so that the caller of this activity receives RESULT_OK.
     */
    private fun closeWithResult() {
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private fun initFromArguments() {
        // When the fragment has no arguments, or the key is absent, null is passed on as the
        // screen type.
        scheduleImportanceVm.applyScreenType(arguments?.getString("staying_on_schedule_screen"))
    }

    private fun initObservers() {
        // State changes need no handling on this screen
        scheduleImportanceVm.state.observe(viewLifecycleOwner) {
        }

        // Injecting and pre-injection states send the user to the waiting room, OFFLINE goes to
        // the offline stage, and the error states go to the waiting-room error stage; any other
        // state is ignored.
        logInjectionVm.getErrorLiveData().observe(viewLifecycleOwner) {
            when (it.lorriDexState) {
                LorriDexState.INJECTING_STATE,
                LorriDexState.PRE_INJECTION_STATE,
                -> logInjectionVm.postCaiResult(
                    logInjectionVm.buildBundle(
                        arrayListOf(Pair("waiting_room_screen", CAIStage.WAITING_ROOM.value)),
                    ),
                    CAIStage.WAITING_ROOM,
                )

                LorriDexState.OFFLINE -> logInjectionVm.postCaiResult(
                    caiStage = CAIStage.OFFLINE,
                )

                LorriDexState.DEVICE_ERROR_STATE,
                LorriDexState.INJECTION_ERROR_STATE,
                LorriDexState.API_FAILURE_STATE,
                LorriDexState.DECRYPTION_ERROR,
                -> logInjectionVm.postCaiResult(
                    bundleValue = Bundle().apply {
                        // The serial number from the error payload travels to the error stage
                        // under this key, together with the message resolved by the view model.
                        putString("injectorSerialNumber", it.serialNumber)
                    },
                    caiStage = CAIStage.WAITING_ROOM_ERROR,
                    userMessageFromSdk = logInjectionVm.resolveUserMessage(),
                )

                else -> Unit
            }
        }
    }

    /**
     * Public so the screen can be refreshed from outside; onViewCreated also calls it once.
     */
    fun reload() {
        logInjectionVm.setDialogFlags(false, false, true)
        scheduleImportanceVm.loadConditionDescription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is null, no content is set and the callbacks below are never wired.
        binding?.composeView?.setContent {
            DefaultTheme {
                StayingOnSchedule(
                    scheduleImportanceVM = scheduleImportanceVm,
                    composeComponents = composeComponents,
                    baseUtilityProvider = baseUtilityProvider,
                    onClick = {
                        logScreenEvent(ScreenType.INFORMATION_STAYING_ON_SCHEDULE, EventType.TAP_CONTINUE)
                        if (scheduleImportanceVm.currentState == StayingOnScheduleState.SCHEDULE_IMPORTANCE) {
                            // A CAI log goes to the waiting room with the same bundle that the
                            // injecting-state observer builds; other log types branch on the
                            // medication phase.
                            when (logInjectionVm.getLogType()) {
                                LogType.LOG_CAI_TYPE -> logInjectionVm.postCaiResult(
                                    logInjectionVm.buildBundle(
                                        arrayListOf(Pair("waiting_room_screen", CAIStage.WAITING_ROOM.value)),
                                    ),
                                    CAIStage.WAITING_ROOM,
                                )

                                else -> when (stayingOnScheduleVm.getMedicationPhase()) {
                                    // An infusion phase ends the activity; any other phase posts a
                                    // manual dose stage carrying the log time from arguments,
                                    // which is null without arguments and 0 when the key is
                                    // missing.
                                    MedicationPhase.INFUSION_PHASE -> closeWithResult()

                                    else -> logInjectionVm.postCaiResult(
                                        bundleOf(
                                            "log_dose_date_time" to arguments?.getLong("log_dose_date_time"),
                                        ),
                                        CAIStage.MANUAL_DOSE,
                                    )
                                }
                            }
                        } else {
                            // Outside SCHEDULE_IMPORTANCE, continue dials the configured number,
                            // but only while a host activity is attached.
                            activity?.let { it.dialPhone(baseUtilityProvider.getConfigValue()) }
                        }
                    },
                    customLinkFunction = { tagKey: String, displayText: String ->
                        logScreenEvent(ScreenType.INFORMATION_STAYING_ON_SCHEDULE, EventType.TAP_CALL_SUPPORT)
                        requireActivity().handleTagLink(tagKey, displayText, baseUtilityProvider)
                    },
                )
            }
        }
        // reload runs before the observers exist and before the screen type from arguments is
        // applied.
        reload()
        initObservers()
        initFromArguments()
    }
}
