/*
 * Lets the user change the date and time of one logged dose, or delete it. The log id from the
 * arguments goes to a fragment-scoped view model, which loads the entry, and LiveData observers
 * copy its values into the date field and the primary button. Tapping the field opens either a
 * date picker then a time picker, or only a time picker, and writes the picks back into that view
 * model. A value on saveSuccessType, which the delete confirmation also posts, opens the injection
 * success screen and finishes the host activity. The activity-scoped view model only receives the
 * hasChanges flag.
 */
package com.priveren.vc.ui.logdose.updateDose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.CAISuccessType
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.enums.StayingOnScheduleState
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import com.priveren.vc.ui.logdose.stayingOnSchedule.StayingOnScheduleActivity
import ui.binding.UpdateLoggedDoseBinding
import app.injector.events.CaiParcelable
import app.layouts.AppLocales
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicReference

class UpdateLoggedDoseFragment :
    UpdateLoggedDoseBaseFragment<UpdateLoggedDoseBinding>() {

    /**
     * Text form of the argument id, set in loadLoggedDoseArguments; deletion runs only when it is
     * non-null, and it is returned to the caller as the delete_entry_id extra.
     */
    private var loggedEntryId: String? = null

    /**
     * Scoped to this fragment, so its state is dropped with the fragment.
     */
    private val loggedDoseViewModel by viewModels<UpdateLoggedDoseVM>()
    /**
     * Shared with the host activity and its other fragments, so hasChanges written here can be
     * read outside this screen.
     */
    private val updateDoseViewModel by activityViewModels<UpdateDoseVM>()

    companion object {}

    override fun getLayoutResId(): Int = R.layout.fragment_update_logged_dose

    /**
     * The binding gets its view model and lifecycle owner before data loads, so binding
     * expressions update. Observers are registered after loading, but LiveData gives each new
     * observer its current value, so nothing loaded earlier is missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(loggedDoseViewModel)
        binding?.lifecycleOwner = this
        loadLoggedDoseArguments()
        bindEditTextClick()
        initObservers()
    }

    fun loadLoggedDoseArguments() {
        // The bundle's getLong returns 0 for a missing key, so null arises only when there are no
        // arguments at all.
        val logDoseId = arguments?.getLong("logdoseID")
        loggedDoseViewModel.doseLoggedId.setValue(logDoseId)
        loggedDoseViewModel.loadDosageDetails()
        loggedEntryId = logDoseId.toString()
        loggedDoseViewModel.setNoteText(getString(R.string.accessibility_info))
    }

    fun initObservers() {

        // The button needs both a change and a valid time: hasChanges true with timeTextState
        // ERROR still leaves it disabled.
        loggedDoseViewModel.dateChanged.observe(viewLifecycleOwner, Observer { hasChanges ->
            binding?.primaryButton?.isEnabled = hasChanges && loggedDoseViewModel.timeTextState.value != EditTextState.ERROR
            updateDoseViewModel.hasChanges = hasChanges
        })

        // Every new dosage date is validated first, then shown in the field using the pattern from
        // formatTime.
        loggedDoseViewModel.dosageDate.observe(viewLifecycleOwner, Observer {
            loggedDoseViewModel.validateDoseDate(it)
            binding?.inputLayout?.etData?.setText(
                DateUtils.formatMillisLocalized(
                    it,
                    loggedDoseViewModel.formatTime(it)
                )
            )
        })
        loggedDoseViewModel.initialDateText.observe(viewLifecycleOwner, Observer {
            // An empty string means no date text yet, so the field is left as is; the warning card
            // is refreshed in both cases.
            if (it != "") {
                binding?.inputLayout?.etData?.setText(it)
                loggedDoseViewModel.checkDosageEntry()
            }
            loggedDoseViewModel.updateWarningCardText()
        })

        loggedDoseViewModel.saveSuccessType.observe(viewLifecycleOwner, Observer {
            logScreenEvent(ScreenType.REVIEW_ENTRY, EventType.TAP_CHANGE_ENTRY)
            loggedDoseViewModel.loading.set(false)
            // The picked time is sent by default. For a delete, the entry's stored dosage date
            // replaces it when present, so the success screen gets the removed entry's timestamp.
            var selectedTime = loggedDoseViewModel.getSelectedTimeMillis()
            if (it == CAISuccessType.DELETE_LOGGED_MEDICATION.successType) {
                loggedDoseViewModel.dosageDate.value?.let { dosageDate ->
                    selectedTime = dosageDate
                }
            }
            startActivity(
                LogInjectionActivity.newIntent(
                    requireActivity(),
                    CaiParcelable(
                        LogType.EDIT_LOG_BOOK_TYPE,
                        CAIStage.STAGE_SUCCESS,
                        Bundle().apply {
                            putLong("log_selected_date_time", selectedTime)
                            putString("log_dose_success_screen", it)
                            putBoolean("isCallFromProgressFragment", true)
                        }
                    ),
                    isCallFromProgressFragment = true,
                    navigatorExtra = requireActivity().buildActivityNavigatorExtras(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                )
            )
            // Finishing right after starting the success activity removes this screen from the
            // back stack.
            requireActivity().finish()
        })

        loggedDoseViewModel.cancelEvent.observe(viewLifecycleOwner, Observer
        {
            logScreenEvent(ScreenType.REVIEW_ENTRY, EventType.TAP_INFO_INJECTION)
            startActivity(
                StayingOnScheduleActivity.newIntent(
                    requireActivity(),
                    StayingOnScheduleState.COMPANION.type
                )
            )
            // Applies the bottom-in animation to the activity just started; this screen stays open
            // underneath.
            requireActivity().overridePendingTransition(
                R.anim.activity_bottom_in,
                R.anim.activity_stay
            )
        })

        loggedDoseViewModel.deleteEvent.observe(viewLifecycleOwner, Observer
        {
            // No dialog appears when getDoseInfo returns null. Request code 100 is how
            // onButtonClicked recognises the delete confirmation.
            loggedDoseViewModel.getDoseInfo()?.let {
                showEventDialog(
                    eventDialog = it,
                    requestCode = 100
                )
            }
        })
    }

    fun bindEditTextClick() {
        binding?.inputLayout?.etData?.setOnClickListener {
            logScreenEvent(ScreenType.REVIEW_ENTRY, EventType.TAP_DATE_TIME)
            showPickers()
        }
    }

    private fun showPickers() {
        // Time-only path: a date text exists but no time has been chosen yet. After a date pick
        // whose time picker was cancelled, selectedDateText is still "", so the next tap asks only
        // for the time.
        if (
            loggedDoseViewModel.initialDateText.value != "" && loggedDoseViewModel.selectedDateText.value == "") {
            showTimePicker(ZonedDateTime.now().hour, ZonedDateTime.now().minute) {
                // The picked "h:mm a" text is parsed back and combined with the chosen date, else
                // the stored dosage date, else today, in the device's zone.
                val selectedTime = ZonedDateTime.of(
                    loggedDoseViewModel.selectedDateMillis.value?.let { d -> DateUtils.toLocalDate2(d) }
                        ?: loggedDoseViewModel.dosageDate.value?.let { d -> DateUtils.toLocalDate2(d) }
                        ?: LocalDate.now(),
                    DateUtils.parseLocalTime(it, "h:mm a"),
                    ZonedDateTime.now().zone
                )
                loggedDoseViewModel.validateSelectedTime(selectedTime)
                // Appends the time to the date text, e.g. a date text plus ", 9:30 AM". Setting
                // selectedDateText makes the next tap take the full date-and-time path.
                val tempDate = "${loggedDoseViewModel.initialDateText.value}, $it"
                loggedDoseViewModel.initialDateText.setValue(tempDate)
                loggedDoseViewModel.selectedDateText.setValue(it)
            }
        } else {
            showDateTimePicker()
        }
    }

    /**
     * The validator from the view model decides which days can be picked.
     */
    private fun buildCalendarConstraints(): CalendarConstraints =
        CalendarConstraints.Builder()
            .setValidator(loggedDoseViewModel.getDatePickerConstraints())
            .build()

    /**
     * Opens a date picker preset to date, or to the view model's today when date is null. The
     * picker's selection is midnight UTC in epoch millis, so each preset is built in UTC to keep
     * the same calendar day on screen.
     */
    private fun showDatePicker(
        date: LocalDate?,
        callback: (Long) -> Unit
    ) {
        val selectedDate = AtomicReference<LocalDate?>(date)

        val datePicker = date?.let {
            MaterialDatePicker.Builder.datePicker()
                .setSelection(
                    ZonedDateTime.of(
                        it.year,
                        it.monthValue,
                        it.dayOfMonth,
                        0, 0, 0, 0,
                        ZoneId.of("UTC")
                    ).query(DateUtils.epochMillisQuery)
                )
                .setCalendarConstraints(buildCalendarConstraints())
                .build()
        } ?: MaterialDatePicker.Builder.datePicker()
            .setSelection(
                ZonedDateTime.of(
                    loggedDoseViewModel.today.year,
                    loggedDoseViewModel.today.monthValue,
                    loggedDoseViewModel.today.dayOfMonth,
                    0, 0, 0, 0,
                    ZoneId.of("UTC")
                ).query(DateUtils.epochMillisQuery)
            )
            .setCalendarConstraints(buildCalendarConstraints())
            .build()

        val onDateSelected: (Long) -> Unit =
            UpdateLoggedDoseDatePicked(selectedDate, callback)
        // On confirm, the picker passes the chosen day in UTC millis to the handler built from
        // selectedDate and callback.
        datePicker.addOnPositiveButtonClickListener(onDateSelected)
        datePicker.show(parentFragmentManager, "DobDatePicker")
    }

    /**
     * Opens the date picker on the chosen date, else the stored dosage date, else today. After a
     * pick, it stores the formatted date and its millis and clears the time text. Then it opens
     * the time picker, whose handler receives the millis and the formatted date.
     */
    private fun showDateTimePicker() {
        showDatePicker(
            loggedDoseViewModel.selectedDateMillis.value?.let { DateUtils.toLocalDate2(it) }
                ?: loggedDoseViewModel.dosageDate.value?.let { DateUtils.toLocalDate2(it) }
        ) {
            val formattedDoseDate = AtomicReference<String?>(
                DateUtils.formatMillisLocalized(
                    it,
                    loggedDoseViewModel.formatDate(it)
                )
            )
            loggedDoseViewModel.initialDateText.setValue(formattedDoseDate.get())
            loggedDoseViewModel.selectedDateText.setValue("")
            loggedDoseViewModel.setSelectedDate(it)
            loggedDoseViewModel.selectedDateMillis.setValue(it)
            showTimePicker(
                ZonedDateTime.now().hour,
                ZonedDateTime.now().minute,
                UpdateLoggedDoseDateTimePicked(it, this, formattedDoseDate)
            )
        }
    }

    /**
     * Opens a 12-hour time picker set to hour and min. On confirm, selectedTimeText gets the
     * 24-hour form and onClicked gets the localized 12-hour form. For example, 14:05 gives "14:05"
     * and, in an English locale, "2:05 PM".
     */
    private fun showTimePicker(
        hour: Int,
        min: Int,
        onClicked: ((String) -> Unit)?
    ) {
        var hour = hour
        var min = min

        val materialTimePicker = MaterialTimePicker.Builder()
            .setTitleText("")
            .setHour(hour)
            .setMinute(min)
            // 12-hour clock format
            .setTimeFormat(0)
            .build()
        materialTimePicker.show(parentFragmentManager, "TimePicker")

        materialTimePicker.addOnPositiveButtonClickListener {
            hour = materialTimePicker.hour
            min = materialTimePicker.minute
            val pickedTime = LocalTime.of(materialTimePicker.hour, materialTimePicker.minute, 0, 0)
            val formattedTime =
                pickedTime.format(DateTimeFormatter.ofPattern("h:mm a", AppLocales.LOCALE))
            loggedDoseViewModel.selectedTimeText.setValue(
                pickedTime.format(DateTimeFormatter.ofPattern("HH:mm"))
            )
            onClicked?.invoke(formattedTime)
        }

        // Cancel and dismiss both recompute dateChanged from whether a time text is set. An empty
        // selectedDateText means no change, which disables the primary button through the
        // dateChanged observer.
        materialTimePicker.addOnCancelListener {
            loggedDoseViewModel.dateChanged.postValue(loggedDoseViewModel.selectedDateText.value != "")
        }

        materialTimePicker.addOnDismissListener {
            loggedDoseViewModel.dateChanged.postValue(loggedDoseViewModel.selectedDateText.value != "")
        }
    }

    override fun onButtonClicked(requestCode: Int?) {
        // Code 100 is the delete dialog's confirm button. Other codes go to the base class.
        if (requestCode == 100) {
            loggedEntryId?.let {
                loggedDoseViewModel.deleteMedicationAdministration()
            }
            val returnIntent = Intent()
            returnIntent.putExtra("delete_entry_id", loggedEntryId)
            activity?.apply {
                // The result is set before the success type is posted, because the saveSuccessType
                // observer finishes the activity and the caller receives the result then.
                setResult(Activity.RESULT_OK, returnIntent)
                loggedDoseViewModel.saveSuccessType.postValue(CAISuccessType.DELETE_LOGGED_MEDICATION.successType)
            }
        } else {
            super.onButtonClicked(requestCode)
        }
    }

    /** The fragment's own view model, for the picker closures. */
    internal fun loggedDoseVmOf(): UpdateLoggedDoseVM = loggedDoseViewModel
}
