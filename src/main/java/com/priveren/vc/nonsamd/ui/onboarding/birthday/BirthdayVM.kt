package com.priveren.vc.nonsamd.ui.onboarding.birthday

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import androidx.databinding.ObservableBoolean
import app.data.SingleLiveEvent
import com.google.android.material.datepicker.CalendarConstraints
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.extensions.createDateValidator
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * View model for the birthday screen.
 *
 * Exposes the date of birth and handles validation and persistence.
 *
 */
class BirthdayVM(
    private val onboardingConfigurator: OnboardingConfigurator,
    private val userRepository: UserRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val cspRepository: CspRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Starts false, so nothing is valid until validateDate sees non-empty input.
     */
    val dateValid: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>().apply {
        postValue(false)
    }

    val titleText: SingleLiveEvent<String> = SingleLiveEvent<String>().apply { postValue("") }

    val descriptionText: SingleLiveEvent<String> = SingleLiveEvent<String>().apply { postValue("") }

    /**
     * Null means no date has been picked yet.
     */
    val selectedDateMillis: SingleLiveEvent<Long?> = SingleLiveEvent<Long?>().apply {
        setValue(null)
    }

    val saveSuccess = SingleLiveEvent<Void?>()

    var formattedDob: String = ""

    val displayedDob = ObservableField<String>()

    var birthDate: SingleLiveEvent<LocalDate> = SingleLiveEvent()
        private set

    val headerTitle: String = onboardingConfigurator.updateBirthdayTitle
    private val defaultTitle: String = onboardingConfigurator.dobEntryTitle
    private val defaultDescription: String = onboardingConfigurator.dobEntryBody

    /** The registration's title of the step (the fragment shows it as its title). */
    val buttonLabel: String = onboardingConfigurator.dobEntryTitle

    val dateHint: String = onboardingConfigurator.dateOfBirthTitle

    val datePattern: String = onboardingConfigurator.dateOfBirthParsingFormat

    /** The day the date picker opens on (the screen parses it with [maxDateString], the parsing format). */
    val placeholder: String = onboardingConfigurator.dateOfBirthInitialDate

    private val minDateString: String = onboardingConfigurator.dateOfBirthMinimumDate

    val maxDateString: String = onboardingConfigurator.dateOfBirthParsingFormat

    val dateFormat: String = onboardingConfigurator.dateOfBirthDateFormat

    /**
     * Any non-empty string counts as valid; range limits are enforced by dateConstraints in the
     * picker, not here.
     */
    val validateDate: (String) -> Boolean = { date ->
        if (date.isNotEmpty()) {
            // The result is posted, so observers see it asynchronously, while the return value is
            // immediate.
            dateValid.postValue(true)
            true
        } else {
            dateValid.postValue(false)
            false
        }
    }

    /**
     * Recomputed on every read, so the upper bound tracks the current time: the latest selectable
     * birth date is exactly 18 years before now.
     */
    val dateConstraints: CalendarConstraints.DateValidator
        get() = createDateValidator(
            startDate = DateUtils.parseEpochMillis(minDateString, maxDateString),
            endDate = ZonedDateTime.now().minusYears(18).toInstant().toEpochMilli()
        )

    init {
        dispatcher = ioDispatcher
    }

    /**
     * Loads the current user's birth date and formats it for display.
     */
    fun fetchDOBFromDBAndSetOnUI() {
        // Runs on the injected dispatcher; with no stored user, all displayed fields keep their
        // current values.
        viewModelScope.launch(dispatcher) {
            val user = userRepository.getUser()
            user?.let {
                birthDate.postValue(user.birthDate)
                // formattedDob is kept alongside displayedDob so callers can read the text without
                // observing.
                formattedDob = DateUtils.formatLocalDate(user.birthDate, dateFormat)
                displayedDob.set(formattedDob)
            }
        }
    }

    /**
     * Restores the default title and description and loads the stored date of birth.
     */
    fun resetTexts() {
        titleText.postValue(defaultTitle)
        descriptionText.postValue(defaultDescription)
        fetchDOBFromDBAndSetOnUI()
    }

    /**
     * Updates the date of birth in the user repository and submits enrollment if allowed.
     */
    fun updateDOB(localDate: LocalDate?) {
        loading.set(true)
            localDate?.let {
                viewModelScope.launch(dispatcher) {
                    val result = userRepository.updateDateOfBirth(localDate)
                    // Once the update went through and enrollment is not allowed, success is
                    // posted; a refused update goes to the bus below.
                    if(result.isRight && !accountRepository.checkEnrollmentStatus()) {
                        loading.set(false)
                        saveSuccess.postValue(null)
                    } else if (result.isRight) {
                        // The user is read again after the update, so the request is built from
                        // the stored record that now holds the new birth date.
                        val user = userRepository.getUser() ?: return@launch
                        val phoneNumber = user.phoneNumber
                        val phoneType = appSettingsRepository.getPhoneType()
                        val request = accountRepository.buildCspEnrollmentRequest(
                            user,
                            phoneNumber,
                            phoneType,
                            address = user.address,
                            isPhoneTypeUpdated = false
                        )
                        val enrollmentResult = cspRepository.submitEnrollmentUpdate(request)
                        // Loading is cleared before the result is posted, in both the success and
                        // failure branches.
                        loading.set(false)

                        if (enrollmentResult.isRight) {
                            saveSuccess.postValue(null)
                        } else {
                            // Enrollment failures go to the shared bus instead of saveSuccess, so
                            // the screen stays open.
                            liveDataBus.postFailure(enrollmentResult.left())
                        }
                    } else {
                        // A failed update skips enrollment entirely.
                        liveDataBus.postFailure(result.left())
                        loading.set(false)
                    }
                }
            }
    }

    // The date field's binding (BirthdayBindingImpl): its rule, placeholder, label and the running request.
    fun isAnyRequestActive(): ObservableBoolean = loading
    fun getPersonalInfoRestriction(): (String) -> Boolean = validateDate
    fun getBirthdayInputMask(): String = onboardingConfigurator.dateOfBirthPlaceholder
    fun getInputHintText(): String = dateHint
    /** The profile screen's name for [updateDOB]. */
    fun updateDob(localDate: LocalDate?) = updateDOB(localDate)
}
