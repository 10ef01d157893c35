/*
 * Runs a reminder-time screen for two flows, chosen by whether the fragment arguments contain the
 * "setupMedicationReminder" key. onViewCreated binds the screen's view model, then initViews seeds
 * the shared view models and ties the negative button to timeValid, then initListeners wires the
 * buttons and the time picker. With the key, the picked time and the confirmation go to
 * SetupMedicationReminderVM; without it, they go to SetUpPlanVM under SetupStage.SET_UP_REMINDER.
 * Both buttons start the scanner service before logging and moving on.
 */
package com.priveren.vc.ui.setupplan.reminder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ui.binding.InjectionSetUpReminderBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.ScannerServiceState
import com.priveren.vc.common.extensions.transformIntoTimePicker
import com.priveren.vc.samd.enums.SetupStage
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM
import java.time.ZonedDateTime

class InjectionSetUpReminderFragment :
    BaseInjectionSetUpReminderFragment<InjectionSetUpReminderBinding>() {
    override fun getLayoutResId() = R.layout.fragment_injection_set_up_reminder
    /**
     * This view model is scoped to the fragment, while the two below are scoped to the activity
     * and shared with other fragments of that activity.
     */
    private val reminderViewModel: InjectionSetUpReminderVM by viewModels()
    private val medicationReminderViewModel: SetupMedicationReminderVM by activityViewModels()
    private val setUpPlanViewModel: SetUpPlanVM by activityViewModels()

    /**
     * Only the key's presence matters, not its value, and null arguments count as absent, so a
     * fragment created without a Bundle follows the set-up-plan flow.
     */
    private fun hasSetupMedicationReminderArg() =
        arguments?.containsKey("setupMedicationReminder") == true

    private fun initListeners() {
        binding?.negativeButton?.run {
            setOnClickListener {
                runWhenConnected {
                    reminderViewModel.startOrStopScannerService(ScannerServiceState.START)
                    if (hasSetupMedicationReminderArg()) {
                        logScreenEvent(ScreenType.SETTINGS_MED_REMINDER_SETUP_REM, EventType.TAP_CONTINUE)
                        medicationReminderViewModel.setupReminderTime()
                    } else {
                        logScreenEvent(ScreenType.REMINDER_SETUP, EventType.TAP_SET)
                        setUpPlanViewModel.updateReminderTime(SetupStage.SET_UP_REMINDER)
                    }
                }
            }
        }

        binding?.positiveButton?.run {
            setOnClickListener {
                // This path never checks the argument: it always logs REMINDER_SETUP and advances
                // the set-up plan with isPositive = false.
                reminderViewModel.startOrStopScannerService(ScannerServiceState.START)
                logScreenEvent(ScreenType.REMINDER_SETUP, EventType.TAP_ASK_LATER)
                setUpPlanViewModel.gotoNextStepWithAction(SetupStage.SET_UP_REMINDER, isPositive = false)
            }
        }

        binding?.inputLayout?.etData?.run {
            // The picker opens at the current hour and minute, and its callback returns a display
            // string for the field plus a separate value for the view model.
            this.transformIntoTimePicker(
                parentFragmentManager,
                ZonedDateTime.now().hour,
                ZonedDateTime.now().minute,
            ) { timeToDisplay, timeToUpdateViewModel ->
                binding?.inputLayout?.etData?.setText(timeToDisplay)
                if (hasSetupMedicationReminderArg()) {
                    medicationReminderViewModel.setSelectedTime(timeToUpdateViewModel)
                } else {
                    setUpPlanViewModel.patientId = timeToUpdateViewModel
                }
            }
        }
    }

    private fun initViews() {
        // postValue delivers on the main thread later, so observers see these values only after
        // this method returns.
        setUpPlanViewModel.firstTimeLiveData.postValue(false)
        setUpPlanViewModel.medicationAvailableLiveData.postValue(true)

        reminderViewModel.timeValid.observe(viewLifecycleOwner) { isEnabled ->
            binding?.negativeButton?.isEnabled = isEnabled
        }

        if (hasSetupMedicationReminderArg()) {
            reminderViewModel.pickerOpen.postValue(true)
            medicationReminderViewModel.loading5.postValue(true)
        } else {
            reminderViewModel.pickerOpen.postValue(false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The lifecycle owner is set so that LiveData used in the layout's binding expressions
        // updates only while the view exists.
        binding?.setViewModel(reminderViewModel)
        binding?.lifecycleOwner = viewLifecycleOwner

        initViews()
        initListeners()
    }

    /**
     * Each call clears setupDosageEvent as a side effect and then returns true.
     */
    override fun isNavigationBackAllowed() = true.apply { setUpPlanViewModel.setupDosageEvent.clear() }

    override fun isBackConsumed() = true
}
