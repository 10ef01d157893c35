/*
 * Shows the setup-plan screen for when automatic dose logging is off, and lets the user either
 * enable logging or continue with manual logging. The medication stage is taken from the
 * activity-scoped SetUpPlanVM if it is already known, or otherwise loaded by LoggingDisabledVM.
 * Each stage is copied back to SetUpPlanVM, and the stage decides the texts, the analytics screen
 * type and what the primary button does. On resume and on each connection-status emission, the
 * fragment checks the permission again. If logging is allowed while in the settings stage, it
 * stores the AUTO_INJECTOR log type and calls setupDosageProfile.
 */
package com.priveren.vc.ui.setupplan.permissions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ui.binding.AbstractLoggingDisabledBinding
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.NetworkConnectivityLiveData
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.common.extensions.openAppSettings
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM
import com.priveren.vc.ui.setupplan.SetUpPlanActivity
import bus.LiveDataBus
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

class LoggingDisabledFragment : BaseLoggingDisabledFragment<AbstractLoggingDisabledBinding>() {

    private val loggingDisabledVm: LoggingDisabledVM by viewModels()
    /**
     * Scoped to the activity, so medPlanStage, screenType and scheduleEvent are shared with the
     * other setup fragments of SetUpPlanActivity.
     */
    private val setUpPlanVm: SetUpPlanVM by activityViewModels()

    lateinit var connectionStatusManager: NetworkConnectivityLiveData

    /**
     * Read without an isInitialized check in initObservers, so it must be assigned before
     * onViewCreated runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var liveDataBus: LiveDataBus

    /**
     * This method returns [R.layout.fragment_logging_disabled] resource to bind to [AbstractLoggingDisabledBinding]
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_logging_disabled
    }

    /**
     * This method returns [true] to intercept onBackPressed event.
     */
    override fun isBackConsumed(): Boolean {
        return true
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding?.setViewModel(loggingDisabledVm)
        binding?.lifecycleOwner = this

        // A true state re-reads the real connectivity and publishes it on the bus, which wakes the
        // observer registered in initObservers.
        if (::connectionStatusManager.isInitialized) {
            connectionStatusManager.observe(viewLifecycleOwner) { state ->
                if (state) {
                    liveDataBus.connectionStatus.value = requireActivity().hasInternetConnection()
                }
            }
        }

        initObservers()
        updateViewState()
    }

    override fun onResume() {
        super.onResume()
        // After returning from app settings, setup moves on without a tap if the permission was
        // granted there.
        continueSetupIfPermitted()
    }

    fun initObservers() {
        binding?.primaryButton?.let { button -> InstrumentationCallbacks.setOnClickListenerCalled(button) { view -> onSettingsClicked(view) } }
        binding?.secondaryButton?.let { button -> InstrumentationCallbacks.setOnClickListenerCalled(button) { view -> onContinueClicked(view) } }

        // Every stage is mirrored into setUpPlanVm, but only the two logging-disabled stages
        // change the texts. Any other stage leaves the views as they are.
        loggingDisabledVm.medStage.observe(viewLifecycleOwner) {
            val stage = it as MedPlanStage
            setUpPlanVm.medPlanStage = stage
            when (stage.value) {
                MedPlanStage.AUTOMATIC_LOGGING_DISABLED_GO_TO_SETTINGS.value -> {
                    setUpPlanVm.screenType = ScreenType.PLAN_OS_MODAL_DENIED
                    // false for the settings stage and true for the turn-on stage.
                    setUpPlanVm.firstTimeLiveData.value = false
                    binding?.titleText?.setText(loggingDisabledVm.loggingNotAllowedBody)
                    binding?.primaryButton?.setText(loggingDisabledVm.goToSettingsButtonText)
                    binding?.secondaryButton?.setText(loggingDisabledVm.continueButtonText)
                }
                MedPlanStage.AUTOMATIC_LOGGING_DISABLED_TURN_ON.value -> {
                    setUpPlanVm.screenType = ScreenType.PLAN_PERMISSIONS_DENIED
                    setUpPlanVm.firstTimeLiveData.value = true
                    binding?.titleText?.setText(loggingDisabledVm.loggingDisabledBody)
                    binding?.primaryButton?.setText(loggingDisabledVm.getTurnOnButtonText())
                    binding?.secondaryButton?.setText(loggingDisabledVm.continueButtonText)
                }
            }
        }

        // Each emission rechecks the permission first. Only a true value, meaning connected,
        // reloads the stage plan.
        liveDataBus.connectionStatus.observe(viewLifecycleOwner) {
            continueSetupIfPermitted()
            if (it) {
                loggingDisabledVm.loadMedStagePlan()
            }
        }
    }

    private fun updateViewState() {
        // A stage already held in the activity scope is shown straight away. A load is only
        // started when none exists yet.
        if (setUpPlanVm.medPlanStage != null) {
            loggingDisabledVm.medStage.value = setUpPlanVm.medPlanStage
        } else {
            loggingDisabledVm.loadMedStagePlan()
        }
        setUpPlanVm.medicationAvailableLiveData.value = true
        binding?.bodyText?.setText(loggingDisabledVm.title)
    }

    private fun onSettingsClicked(v: View) {
        // A null or unknown stage falls through to no action. The cast below throws
        // ClassCastException if the host activity is not a SetUpPlanActivity.
        when (loggingDisabledVm.medStage.value?.value) {
            MedPlanStage.AUTOMATIC_LOGGING_DISABLED_TURN_ON.value -> {
                logScreenEvent(
                    screenType = ScreenType.PLAN_PERMISSIONS_DENIED,
                    eventType = EventType.TAP_ENABLE
                )
                // Pending schedule events are cleared before the system permission request starts.
                setUpPlanVm.scheduleEvent.clear()
                (activity as SetUpPlanActivity).requestLoggingPermission()
            }
            MedPlanStage.AUTOMATIC_LOGGING_DISABLED_GO_TO_SETTINGS.value -> {
                logScreenEvent(
                    screenType = ScreenType.PLAN_OS_MODAL_DENIED,
                    eventType = EventType.TAP_SETTINGS
                )
                // The result is picked up in onResume through continueSetupIfPermitted.
                openAppSettings()
            }
            else -> {
                // No action
            }
        }
    }

    private fun onContinueClicked(v: View) {
        logScreenEvent(
            screenType = setUpPlanVm.screenType,
            eventType = EventType.TAP_CONTINUE
        )
        // Continue always advances setup. The log type stored is AUTO_INJECTOR when logging is
        // allowed and MANUAL otherwise, and both branches pass the same SetupStage.
        val isLoggingAllowed = setUpPlanVm.permissionManager.isLoggingAllowed()
        if (isLoggingAllowed) {
            loggingDisabledVm.preferenceManager.putPreference(
                "dosage_log_type",
                LC3DosageLogType.AUTO_INJECTOR.value
            )

            setUpPlanVm.setupDosageProfile(SetupStage.AUTOMATIC_LOGGING_DISABLED)
        } else if (!isLoggingAllowed) {
            loggingDisabledVm.preferenceManager.putPreference(
                "dosage_log_type",
                LC3DosageLogType.MANUAL.value
            )

            setUpPlanVm.setupDosageProfile(SetupStage.AUTOMATIC_LOGGING_DISABLED)
        }
    }

    /* This method goes to next screen if permission is granted while setting up auto injector */
    private fun continueSetupIfPermitted() {
        // Acts only in the settings stage and writes nothing when logging is still denied. Because
        // both onResume and the connection observer call this, setupDosageProfile can run more
        // than once for one grant.
        if (loggingDisabledVm.medStage.value?.value ==
            MedPlanStage.AUTOMATIC_LOGGING_DISABLED_GO_TO_SETTINGS.value
        ) {
            val isLoggingAllowed = setUpPlanVm.permissionManager.isLoggingAllowed()
            if (isLoggingAllowed) {
                loggingDisabledVm.preferenceManager.putPreference(
                    "dosage_log_type",
                    LC3DosageLogType.AUTO_INJECTOR.value
                )

                setUpPlanVm.setupDosageProfile(SetupStage.AUTOMATIC_LOGGING_DISABLED)
            }
        }
    }
}
