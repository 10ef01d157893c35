/*
 * Lets the user change a medication reminder time by binding a time picker to the reminder view
 * model, and passes button state and taps through an activity-scoped view model shared with the
 * host screen. On view creation the stored time is loaded, then observers fill the field and
 * attach the picker. A submit tap saves the time and shows loading. When the save emits a
 * notification result, a dosage notification is scheduled, loading is cleared and the activity
 * closes.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.transformIntoTimePicker
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM
import ui.binding.MedicationReminderUpdateBindingBase

class MedicationReminderUpdateFragment : UpdateReminderBaseFragment<MedicationReminderUpdateBindingBase>() {
    companion object {}

    /**
     * Last parsed reminder time, used as the picker's starting selection; both stay 0 until the
     * reminder time first emits.
     */
    private var hour: Int = 0
    private var minute: Int = 0

    override fun getLayoutResId(): Int = R.layout.fragment_medication_reminder_update

    private val reminderViewModel: MedicationReminderUpdateVM by viewModels()
    /**
     * Activity scope lets back, submit, loading and button-enabled events pass between this
     * fragment and the host activity.
     */
    private val userInformationViewModel: UserInformationUpdateVM by activityViewModels()

    private fun initObservers() {
        userInformationViewModel.backEvent.observe(viewLifecycleOwner) {
            logScreenEvent(ScreenType.UPDATE_MED_REMINDER, EventType.TAP_CLOSE)
            activity?.finish()
        }
        userInformationViewModel.submitEvent.observe(viewLifecycleOwner) {
            // Saving, logging and setting the loading flag all run in this one runWhenConnected
            // block.
            runWhenConnected {
                reminderViewModel.updateReminderTime()
                logScreenEvent(ScreenType.UPDATE_MED_REMINDER, EventType.TAP_UPDATE)
                userInformationViewModel.loadingEvent.value = true
            }
        }
        reminderViewModel.notificationResult.observe(viewLifecycleOwner) { payload ->
            finishAfterPayload(payload)
        }
    }

    private fun initViews() {
        // Each emission parses the stored "HH:mm" value again and reattaches the picker, so
        // "08:30" opens it at hour 8, minute 30.
        reminderViewModel.getReminderTime().observe(viewLifecycleOwner) { reminder ->
            hour = DateUtils.parseLocalTime(reminder, "HH:mm")
                .hour
            minute = DateUtils.parseLocalTime(reminder, "HH:mm")
                .minute

            binding?.inputLayout?.etData?.transformIntoTimePicker(
                parentFragmentManager,
                hour,
                minute
            ) { formattedTime: String, serviceTime: String ->
                binding?.inputLayout?.etData?.setText(formattedTime)
                // Writing back to the same LiveData makes the observer above fire again, so the
                // picker is rebound to the newly chosen time.
                reminderViewModel.getReminderTime().value = serviceTime
            }
        }

        reminderViewModel.getDisplayedTime().observe(viewLifecycleOwner) {
            binding?.inputLayout?.etData?.setText(it)
        }

        // The host's update button follows canSave.
        reminderViewModel.canSave.observe(viewLifecycleOwner) { canSave ->
            userInformationViewModel.updateButtonEnabledEvent.value = canSave
        }
    }

    private fun finishAfterPayload(notificationPayload: NotificationPayload?) {
        scheduleNotificationForEvent(EventLogged.DOSAGE, notificationPayload)
        userInformationViewModel.loadingEvent.value = false
        // Loading is cleared only after the notification is scheduled; a null payload is passed on
        // unchanged.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(reminderViewModel)
        binding?.lifecycleOwner = this

        // Loading starts before the observers attach; LiveData delivers its latest value on
        // attach, so a value set early is still seen.
        reminderViewModel.loadReminderTime()

        initViews()
        initObservers()
    }
}
