/*
 * Lets the user choose the date and time of a manually logged dose and turns that choice into a
 * logging request. Choices go into a fragment-scoped manual view model and are forwarded to an
 * injection view model scoped to the activity. onViewCreated binds both view models, sets the
 * starting date and time, enables submit, then wires clicks and observers in that order. Tapping
 * the date field opens a date picker followed by a time picker. Observers gate the submit button,
 * start a schedule lookup on each new date-time, and send success, waiting-room or error results
 * through the injection view model.
 */
package com.priveren.vc.ui.logdose.manual

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ui.binding.LogDoseManualBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.CAISuccessType
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.common.extensions.getEpochMillisQuery
import com.priveren.vc.common.extensions.formatMillisLocalized
import com.priveren.vc.common.extensions.toLocalDate2
import com.priveren.vc.common.extensions.toLocalTime2
import com.priveren.vc.samd.enums.LogMedicationScreenType
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicReference
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

class LogDoseManualFragment : LogDoseManualBaseFragment<LogDoseManualBinding>() {
    /**
     * Activity-scoped, so the selected date, schedule type and results are shared with other
     * fragments of the same activity.
     */
    private val injectionViewModel: LogInjectionVM by activityViewModels()
    /**
     * Scoped to this fragment, so its date and time state is dropped with the fragment.
     */
    private val manualDoseRoomVM: LogDoseManualVM by viewModels()

    override fun getLayoutResId() = R.layout.fragment_log_manual_dose

    /** The manual dose view model, for the picker callbacks. */
    internal fun manualDoseViewModelOf(): LogDoseManualVM = manualDoseRoomVM

    private fun displayPickers() {
        val vm = manualDoseRoomVM
        // A date is shown but no time has been confirmed yet, for example after the time picker
        // was dismissed. In that case only the time picker reopens. Any other state restarts with
        // the date picker.
        if (vm.selectedDateText.value != "" && vm.selectedTimeText.value == "") {
            showTimePicker(ZonedDateTime.now().hour, ZonedDateTime.now().minute, LogDoseManualTimePicked(vm))
        } else {
            inflateDateTimePicker()
        }
    }

    private fun inflateDatePicker(date: LocalDate, callback: (Long) -> Unit) {
        MaterialDatePicker.Builder.datePicker()
            .setSelection(
                ZonedDateTime.of(date.year, date.monthValue, date.dayOfMonth, 0, 0, 0, 0, ZoneId.of("UTC")).query(getEpochMillisQuery())
            )
            .setCalendarConstraints(buildDateConstraints())
            .build()
            .apply {
                addOnPositiveButtonClickListener(LogDoseManualDatePicked(callback))
                show(this@LogDoseManualFragment.parentFragmentManager, "DobDatePicker")
            }
    }

    private fun inflateDateTimePicker() {
        // Reopens on the previously selected day, or today if nothing was selected.
        val date = manualDoseRoomVM.selectedDateTime.value?.toLocalDate2 ?: LocalDate.now()
        inflateDatePicker(date) {
            // Held in an AtomicReference so the time-picked callback receives the same holder for
            // the formatted date text.
            val formattedDate = AtomicReference<String?>(it.formatMillisLocalized(manualDoseRoomVM.formatDate(it)))
            with(manualDoseRoomVM) {
                selectedDateText.setValue(formattedDate.get())
                // Clearing the time text means cancelling the next time picker leaves dateValid
                // false (see the cancel and dismiss listeners).
                selectedTimeText.setValue("")
                setSelectedDateTime(it)
            }
            // Pushes the chosen day to the shared view model right away, before any time is
            // chosen.
            injectionViewModel.setSelectedDate(it)
            val hour: Int = ZonedDateTime.now().hour
            val min: Int = ZonedDateTime.now().minute
            showTimePicker(
                hour,
                min,
                LogDoseManualDateTimePicked(it, this, formattedDate)
            )
        }
    }

    /**
     * The picker opens on the given hour and minute. On confirm it stores 24-hour text in timeText
     * and passes 12-hour text to the callback. For example, 14:05 stores "14:05" and the callback
     * receives "2:05 PM".
     */
    private fun showTimePicker(hour: Int, min: Int, onClicked: ((String) -> Unit)?) {
        var mHour: Int = hour
        var mMin: Int = min
        val materialTimePicker = MaterialTimePicker.Builder()
            .setTitleText("")
            .setHour(mHour)
            .setMinute(mMin)
            .setTimeFormat(0)
            .build()
        materialTimePicker.show(parentFragmentManager, "TimePicker")

        materialTimePicker.addOnPositiveButtonClickListener {
            mHour = materialTimePicker.hour
            mMin = materialTimePicker.minute
            val formattedLocalTime =
                LocalTime.of(materialTimePicker.hour, materialTimePicker.minute, 0, 0).format(DateTimeFormatter.ofPattern("h:mm a"))
            val timeInMilli = LocalTime.of(materialTimePicker.hour, materialTimePicker.minute, 0, 0).format(
                DateTimeFormatter.ofPattern(
                    "HH:mm"
                )
            )
            manualDoseRoomVM.timeText.setValue(timeInMilli)
            onClicked?.invoke(formattedLocalTime)
        }
        materialTimePicker.addOnCancelListener {
            manualDoseRoomVM.dateValid.setValue(manualDoseRoomVM.selectedTimeText.value != "")
        }
        // The dismiss listener runs after every close, including after confirm. So validity ends
        // up following whether the selected time text is non-empty at that moment.
        materialTimePicker.addOnDismissListener {
            manualDoseRoomVM.dateValid.setValue(manualDoseRoomVM.selectedTimeText.value != "")
        }
    }

    private fun initObservers() {
        // Only non-empty date text marks the date valid and copies it into the input field.
        // Clearing the text leaves both unchanged.
        manualDoseRoomVM.selectedDateText.observe(viewLifecycleOwner) {
            if (it != "") {
                manualDoseRoomVM.dateValid.setValue(true)
                binding?.doseInputLayout?.etData?.setText(it)
            }
        }

        manualDoseRoomVM.dateValid.observe(viewLifecycleOwner) {
            // don't activate continue button if the dose is a duplicate OR infusion is already logged
            val dosageScheduleType = injectionViewModel.liveDataBus.dosageScheduleType.value
            // The time field being in the ERROR state also keeps submit disabled.
            val result = it && dosageScheduleType != DosageScheduleTypes.DUPLICATE &&
                dosageScheduleType != DosageScheduleTypes.INFUSION_ALREADY_LOGGED &&
                manualDoseRoomVM.timeState.value != EditTextState.ERROR
            manualDoseRoomVM.setSubmitEnabled(result)
        }

        // Each save event reports the manual-dose success stage, tagged with the manual log type.
        manualDoseRoomVM.saveEvent.observe(viewLifecycleOwner) {
            injectionViewModel.postCaiResult(
                injectionViewModel.buildBundle(
                    arrayListOf(
                        "log_dose_success_screen" to CAISuccessType.MANUAL_DOSE_SUCCESS.successType
                    )
                ),
                CAIStage.STAGE_SUCCESS,
                LogType.LOG_MANUAL_TYPE
            )
        }

        manualDoseRoomVM.selectedDateTime.observe(viewLifecycleOwner) {
            // Every new date-time triggers a fresh dosage-schedule lookup in the shared view
            // model.
            injectionViewModel.getDosageScheduleInfo(it)
        }

        injectionViewModel.getInfoEvent().observe(viewLifecycleOwner) {
            // This sets submit directly from the info event. Whichever of this observer and the
            // dateValid observer emits last decides the button state.
            manualDoseRoomVM.setSubmitEnabled(it)
        }
        injectionViewModel.getLatestDoseResult().observe(viewLifecycleOwner) {
            // The latest-dose check requested by the confirm button leads here. Any emitted value
            // starts creating the medication administrations.
            manualDoseRoomVM.createMedicationAdministrations()
        }
        injectionViewModel.getErrorLiveData().observe(viewLifecycleOwner) { lorriDexEvent ->
            when (lorriDexEvent.lorriDexState) {
                // A device that is injecting or about to inject sends the flow to the waiting
                // room.
                LorriDexState.INJECTING_STATE, LorriDexState.PRE_INJECTION_STATE -> injectionViewModel.postCaiResult(
                    injectionViewModel.buildBundle(arrayListOf("waiting_room_screen" to CAIStage.WAITING_ROOM.value)),
                    CAIStage.WAITING_ROOM,
                )

                // Error states go to the waiting-room error stage with the injector serial number
                // and the message resolved by the injection view model. Other states are ignored.
                LorriDexState.INJECTION_ERROR_STATE, LorriDexState.DEVICE_ERROR_STATE, LorriDexState.API_FAILURE_STATE,
                LorriDexState.DECRYPTION_ERROR -> injectionViewModel.postCaiResult(
                    Bundle().also { bundle ->
                        bundle.putString("injectorSerialNumber", lorriDexEvent.serialNumber)
                    },
                    CAIStage.WAITING_ROOM_ERROR,
                    userMessageFromSdk = injectionViewModel.resolveUserMessage()
                )

                else -> Unit
            }
        }
    }

    private fun prepareManualDose() {
        injectionViewModel.setDialogFlags(false, false, true)
        // Submit starts enabled before any observer runs. Later dateValid or info events can turn
        // it off.
        manualDoseRoomVM.setSubmitEnabled(true)
    }

    private fun initDateTime(arguments: Bundle?) {
        if (arguments == null) {
            setDateTimeDisplay(Instant.now().toEpochMilli())
        } else {
            // A missing key makes getLong return 0, so a missing key and a stored 0 both fall back
            // to the current time.
            val dateTime = if (arguments.containsKey("log_dose_date_time") && arguments.getLong("log_dose_date_time") != 0L) {
                arguments.getLong("log_dose_date_time")
            } else {
                Instant.now().toEpochMilli()
            }
            setDateTimeDisplay(dateTime)
        }
    }

    /**
     * The field text is set at once. timeText and selectedDateTime use postValue, so they arrive
     * later on the main thread. The selectedDateTime observer, registered afterwards, still
     * receives the latest value when it becomes active, which starts the schedule lookup.
     */
    private fun setDateTimeDisplay(dateTime: Long?) {
        dateTime?.let { selectedDateTime ->
            binding?.doseInputLayout?.etData?.setText(
                selectedDateTime.formatMillisLocalized(manualDoseRoomVM.formatSelectedDate(selectedDateTime))
            )
            manualDoseRoomVM.timeText.postValue(selectedDateTime.toLocalTime2.format(DateTimeFormatter.ofPattern("HH:mm")))
            manualDoseRoomVM.selectedDateTime.postValue(dateTime)
        }
    }

    private fun initClickListeners() {
        // Confirm logs a continue tap for the current screen type, with no event for BLOCKED. It
        // then copies the manual selection into the shared view model before asking it to check
        // the latest dose.
        binding?.confirmButton?.let { confirmButton ->
            InstrumentationCallbacks.setOnClickListenerCalled(confirmButton) {
                when (injectionViewModel.getMedicationScreenType()) {
                    LogMedicationScreenType.WARNING ->
                        logScreenEvent(ScreenType.LOG_MANUAL_TIME_STAMP_WARNING, EventType.TAP_CONTINUE)

                    LogMedicationScreenType.BLOCKED -> Unit

                    else -> logScreenEvent(ScreenType.LOG_MANUAL_MED, EventType.TAP_CONTINUE)
                }
                injectionViewModel.setSelectedDate(manualDoseRoomVM.getSelectedDateTimeMillis())
                injectionViewModel.checkLatestDose()
            }
        }
        binding?.doseInputLayout?.etData?.let { etData ->
            InstrumentationCallbacks.setOnClickListenerCalled(etData) {
                when (injectionViewModel.getMedicationScreenType()) {
                    LogMedicationScreenType.WARNING ->
                        logScreenEvent(ScreenType.LOG_MANUAL_TIME_STAMP_WARNING, EventType.TAP_DATE_TIME)

                    LogMedicationScreenType.BLOCKED ->
                        logScreenEvent(ScreenType.LOG_INJECTION_TIMESTAMP_BLOCK, EventType.TAP_DATE_TIME)

                    else -> logScreenEvent(ScreenType.LOG_MANUAL_MED, EventType.TAP_DATE_TIME)
                }
                displayPickers()
            }
        }
    }

    fun buildDateConstraints(): CalendarConstraints {
        // The validator from the manual view model decides which days the date picker allows.
        return CalendarConstraints.Builder().setValidator(manualDoseRoomVM.buildDatePicker()).build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setManualViewModel(manualDoseRoomVM)
        binding?.setInjectionViewModel(injectionViewModel)
        binding?.setProfile(manualDoseRoomVM.logComponent)
        binding?.setLifecycleOwner(this)
        // initDateTime runs after the view models are bound. Observers are registered last, so the
        // values posted here reach them when they first become active.
        initDateTime(arguments)
        prepareManualDose()
        initClickListeners()
        initObservers()
    }
}
