/*
 * A view model for picking the first dose date during plan setup. It exposes configurator texts
 * and builds date picker validators whose past and future limits differ for new and existing
 * users. initialize loads the first-time flag and any stored start date, and setSelectedDate
 * publishes the chosen date. saveInitialDoseDate stores that date and, when the active program
 * maps the dose-date action to the medication statement API, sends the statement with the last
 * logged dose time.
 */
package com.priveren.vc.samd.ui.setupplan.firsttime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.CalendarConstraints
import com.priveren.digh.ltshared.constant.PlanSetupActions
import com.priveren.digh.ltshared.constant.PlanSetupApis
import com.priveren.digh.ltshared.medical.ActionsToApiMap
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.samd.enums.InfusionAppointmentAlert
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import app.events2.DateConstraint
import program.ProgramRepository

class FirstDoseSelectionVM constructor(
    private val configurator: FirstDoseSelectionConfigurator,
    private val appSettingsRepository: AppSettingsRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val programRepository: ProgramRepository,
    private var firstTimeConfirmationConfigurator: FirstTimeConfirmationConfigurator
) : BaseViewModel() {

    val isFirstTime = MutableLiveData<Boolean>(true)

    val dateSelected = SingleLiveEvent<Boolean>()
    val selectedDate: LiveData<Long> = MutableLiveData()

    val startDoseDateText = SingleLiveEvent<String?>().apply { value = "" }

    val inputLabel: String = configurator.doseDateText()

    init {
        // dispatcher is inherited, so every launch below that uses dispatcher runs on the injected
        // ioDispatcher.
        dispatcher = ioDispatcher
    }

    val titleText: String = configurator.takenDoseTitle()
    val subtitleText: String = configurator.takenDoseBody()
    val alternateTitleText: String = configurator.planDoseTitle()
    val alternateSubtitleText: String = configurator.planDoseBody()
    val primaryButtonDescription: String = configurator.btnContinue()
    val secondaryButtonDescription: String = configurator.btnNotSure()
    val inputHint: String = configurator.placeholder
    val dateFormat: String = configurator.dateFormat
    val initialDate: String = configurator.dateOfBirthInitialDate
    /**
     * return the constraints value for the date picker
     *
     * @param isFirstTime is it the first time user
     * @return constraints for the date picker
     */
    fun getCalendarConstraints(isFirstTime: Boolean?): CalendarConstraints.DateValidator {
        var startDate: Long
        val maxDate: Long
        // Both null and true take the new-user branch, because only an explicit false selects the
        // existing-user limits.
        if (isFirstTime != false) {
            // A null range from the configurator yields a null DateConstraint, which is passed
            // unchanged to futureDateToMillis.
            val pickerDate = configurator.newUserRange()?.let { DateConstraint(it.futureLimit, it.interval) }
            startDate = DateUtils.parseEpochMillis(configurator.pastLimitNew(), "yyyy-MM-dd")
            maxDate = DateUtils.futureDateToMillis(pickerDate)
        } else {
            startDate = DateUtils.parseEpochMillis(configurator.pastLimitExisting(), "yyyy-MM-dd")
            val pickerDate = configurator.existingUserRange()?.let { DateConstraint(it.futureLimit, it.interval) }
            maxDate = DateUtils.futureDateToMillis(pickerDate)
        }
        // Selectable days are bounded by the parsed past limit at the start and the computed
        // future limit at the end.
        return DateUtils.createDateValidator(startDate, maxDate)
    }

    /**
     * The setter is private so other classes can observe alerts but cannot replace the event.
     */
    var alertEvent = SingleLiveEvent<InfusionAppointmentAlert>()
        private set

    /**
     * Check if the medication is already logged
     * * @param selectedDateLongValue The selected date in milliseconds
     *
     */

    fun checkIfMedicationAlreadyLogged(selectedDateLongValue: Long) {
        viewModelScope.launch(dispatcher) {
            val injectionEntities =
                medicationRepository.getDosagesForDay(selectedDateLongValue)
            // Injections take priority: infusions are queried only when the day has no dosages, so
            // a day with both reports INJECTION_ALREADY_LOGGED and a day with neither posts no
            // alert.
            if (injectionEntities.isNullOrEmpty()) {
                val infusionEntities =
                    medicationRepository.getInfusionsForDate(selectedDateLongValue)
                if (!infusionEntities.isNullOrEmpty()) {
                    alertEvent.postValue(InfusionAppointmentAlert.INFUSION_ALREADY_LOGGED)
                }
            } else {
                alertEvent.postValue(InfusionAppointmentAlert.INJECTION_ALREADY_LOGGED)
            }
        }
    }

    /**
     *  return the list of apis to call for the given plan setup action
     *
     *  @param actionId Action enum for which list is required
     *  @return List<PlanSetupApis> list of apis for give action enum
     * */

    suspend fun getAPIList(actionId: PlanSetupActions): List<PlanSetupApis>? {
        // This starts as an empty list, so no active program returns empty rather than null; null
        // comes back only if ActionsToApiMap.getList returns it.
        var apiList: List<PlanSetupApis>? = emptyList()
        programRepository.getActiveProgramId()?.let {
            apiList = ActionsToApiMap.getList(it, actionId)
        }
        return apiList
    }

     fun getLastDoseTime(): Long {
        return medicationRepository.getLastLoggedDoseTime()
    }

    /**
     * set the date selected to the VM
     *
     * @param date Date selected
     */
    fun setSelectedDate(date: Long) {
        // Only Long.MIN_VALUE is rejected; any other value, including zero or a negative number,
        // is posted.
        if (date > Long.MIN_VALUE) {
            (selectedDate as MutableLiveData<Long>).postValue(date)
            dateSelected.postValue(true)
        }
    }

    fun initialize() {
        viewModelScope.launch(dispatcher) {
            isFirstTime.postValue(appSettingsRepository.getFirstTime())

            // A stored start date is published through setSelectedDate, which also fires
            // dateSelected.
            medicationRepository.getDosageStartDate()?.let {
                setSelectedDate(it)
            }
        }
    }
    fun saveInitialDoseDate() {
        // The preference is written before the coroutine starts; with no selected date, null is
        // stored under dosageStartDate.
        preferenceManager.putValue(
            "dosageStartDate",
            selectedDate.value?.let { DateUtils.normalizeDateMillis(it) }
        )
        viewModelScope.launch(dispatcher) {
            val apiList = getAPIList(PlanSetupActions.ON_DOSE_DATE_SELECTION)
            val date = selectedDate.value
            // The statement is sent only for a positive date whose API list contains
            // MEDICATION_STATEMENT, so a date of 0 or an empty list skips it.
            if (date != null && date > 0 && apiList != null && apiList.contains(PlanSetupApis.MEDICATION_STATEMENT)) {
                updateMedicationStatement()
            }
        }
    }

    fun setStartDoseDate() {
        viewModelScope.launch(ioDispatcher) {

            // Posts null when there is no program or no effective date; otherwise the date is
            // formatted with the full month name, the unpadded day and the four-digit year.
            startDoseDateText.postValue(
                programRepository.getProgram()
                    ?.second?.effectiveDate?.let {
                        DateUtils.formatInstantWith(
                            it,
                            "MMMM d, yyyy"
                        )
                    }
            )
        }
    }

    fun updateMedicationStatement() {
        viewModelScope.launch(dispatcher) {
            loading.set(true)
            // A missing selected_program preference becomes an empty string. If no product config
            // matches, nothing is sent, but loading is still cleared.
            val product = firstTimeConfirmationConfigurator.findProductConfig(
                getPreferenceValue("selected_program") ?: ""
            )

                product?.let {
                    programRepository.callUpdateMedicationStatement(it, getLastDoseTime())
                    clearBlockingError()
                }
            loading.set(false)
        }
    }
}
