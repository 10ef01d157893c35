package com.priveren.vc.nonsamd.ui.onboarding.userinformation

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Onboarding user information name view model class
 */

class UpdateUserNameVM(
    private val onboardingConfigurator: OnboardingConfigurator,
    private val userInformationUpdateConfigurator: UserInformationUpdateConfigurator,
    private val userRepository: UserRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val cspRepository: CspRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    init {
        dispatcher = ioDispatcher
    }

    /**
     * Observable field for first name
     */
    val firstNameField = ObservableField<String>()

    /**
     * Observable field for last name
     */
    val lastNameField = ObservableField<String>()

    /**
     * Observable field of EditTextState for first name
     */
    val firstNameState = ObservableField<EditTextState>()

    /**
     * Observable field of EditTextState for last name
     */
    val lastNameState = ObservableField<EditTextState>()

    /**
     * Single live event for first name valid checking
     */
     val firstNameValid = SingleLiveEvent<Boolean>().apply { value = false }

    /**
     * Single live event for last name valid checking
     */
    val lastNameValid = SingleLiveEvent<Boolean>().apply { value = false }

    /**
     * Single live event for first name and last name valid checking.To enable next buttton
     */
    val namesFilled = SingleLiveEvent<Boolean>().apply { postValue(false) }

    /**
     * Checking whether the first name is changing from previous state.
     */
    private val firstNameChanged = SingleLiveEvent<Boolean>().apply { value = false }

    /**
     * Checking whether the last name is changing from previous state.
     */
    private val lastNameChanged = SingleLiveEvent<Boolean>().apply { value = false }

    /**
     * To enable or disable update saving button
     */
    val updateEnabled = SingleLiveEvent<Boolean>().apply { postValue(false) }

    /**
     * success event
     */
    val successEvent = SingleLiveEvent<Void?>()
    var updateMode = false

    /**
     * Whether existing names are being edited
     */
    var updateModeCheck = false
        private set
    private var initialFirstName: String? = null
    private var initialLastName: String? = null

    /** User entity single live event class*/
    val userEntity = SingleLiveEvent<UserEntity?>()

    /**
     * first name validation method
     */
    val validateFirstName: (String) -> Boolean = { firstName ->
        updateFirstNameValid(firstName)

        if (updateModeCheck) {
            // Change tracking runs only in update mode, because onboarding has no earlier names to
            // compare against.
            updateFirstNameChanged(firstName)
        }
        firstNameValid.value ?: false
    }

    /**
     * last name validation method
     */
    val validateLastName: (String) -> Boolean = { lastName ->
        updateLastNameValid(lastName)

        if (updateModeCheck) {
            updateLastNameChanged(lastName)
        }
        lastNameValid.value ?: false
    }

    /**
     * fetch first name hint string from configurator
     */
    fun getFirstNameHint() = onboardingConfigurator.firstNameTitle()

    /**
     * fetch first name maximum length
     */
    fun getFirstNameMaxLength() = onboardingConfigurator.firstNameMaxLength()

    /**
     * fetch first name errortext string from configurator
     */
    fun getFirstNameErrorText() = onboardingConfigurator.firstNameRegex()

    /**
     * fetch last name hint string from configurator
     */
    fun getLastNameHint() = onboardingConfigurator.lastNameTitle()

    /**
     * fetch last name maximum length
     */
    fun getLastNameMaxLength() = onboardingConfigurator.lastNameMaxLength()

    /**
     * fetch last name errortext string from configurator
     */
    fun getLastNameErrorText() = onboardingConfigurator.lastNameRegex()

    /**
     * update the view with configurator texts
     */
    fun getFirstNameText() = when {
        // In update mode the first-name title is empty, and the last-name title shows the combined
        // name heading from the update configurator.
        updateMode -> ""
        else -> onboardingConfigurator.nameEntryTitle()
    }

    /**
     * update the view with configurator texts
     */
    fun getLastNameText() = when {
        updateMode -> userInformationUpdateConfigurator.getNameTitle()
        else -> onboardingConfigurator.nameEntryTitle()
    }

    /**
     * checking both name fields valid
     */
    fun updateNamesValid() {
        // This posts rather than sets, so observers see the combined result only after the main
        // thread processes the post.
        namesFilled.postValue(firstNameValid.value == true && lastNameValid.value == true)
    }

    /**
     * Function to enable the button if all the fields are valid and value changed
     *
     */
    fun updateSubmitEnabled() {
        // Saving needs both names valid and at least one of them different from its initial value,
        // so resubmitting the unchanged names stays disabled.
        updateEnabled.postValue(
            firstNameValid.value == true &&
                    lastNameValid.value == true && (firstNameChanged.value == true ||
                    lastNameChanged.value == true)
        )
    }

    /**
     * firstname change checking method
     */
    fun updateFirstNameChanged(firstName: CharSequence) {
        // This compares the typed text with the name stored by setInitialValues. When the initial
        // name is null, any text counts as changed.
        firstNameChanged.value = firstName != initialFirstName
        updateSubmitEnabled()
    }

    /**
     * first name validation method
     */
    fun updateFirstNameValid(firstName: CharSequence?) {
        // A null name leaves the valid flag null, not false, and both null and blank text count as
        // invalid in the checks that follow. For example, "  " trims to empty and is invalid.
        firstNameValid.value = firstName?.let { firstName.trim().isNotEmpty() }
        updateNamesValid()
    }

    /**
     * last name change checking method
     */
    fun updateLastNameChanged(lastName: CharSequence) {
        lastNameChanged.value = lastName != initialLastName
        updateSubmitEnabled()
    }

    /**
     * last name validation method
     */
    fun updateLastNameValid(lastName: CharSequence?) {
        lastNameValid.value = lastName?.let { lastName.trim().isNotEmpty() }
        updateNamesValid()
    }

    /**
     * Method to get user profile details
     */
    fun getUserProfileDetails() {
        viewModelScope.launch(dispatcher) {
            // The user is loaded on the injected dispatcher and posted back, because setting the
            // value directly is only allowed from the main thread.
            userEntity.postValue(userRepository.getUser())
        }
    }

    /**
     * Stores the update mode and the initial names, validating them in update mode
     */
    fun setInitialValues(
        isUpdateModeCheck: Boolean,
        firstName: String?,
        lastName: String?
    ) {
        // This must run before the validators are used, since they read updateModeCheck and
        // compare against the initial names stored here.
        updateModeCheck = isUpdateModeCheck
        initialFirstName = firstName
        initialLastName = lastName
        // In update mode the stored names are validated at once, so the flags reflect the existing
        // names before the user types anything.
        if (updateModeCheck) {
            updateFirstNameValid(firstName)
            updateLastNameValid(lastName)
        }
    }

    /**
     * Method for edit userinformation first name last name updation
     */
    fun updateFirstNameLastName(firstName: String, lastName: String) {
        // The loading flag is raised before the coroutine starts and is cleared on every branch
        // that finishes, except when the updated user cannot be reloaded, where the coroutine
        // returns with loading still set.
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            val response = userRepository.updateName(firstName, lastName)
            // The name update is sent first; once it went through and no enrollment update is
            // needed, success is posted. A refused update goes to the bus below.
            if (response.isRight && !accountRepository.checkEnrollmentStatus()) {
                loading.set(false)
                successEvent.postValue(null)
                return@launch
            }
            // The enrollment update runs only after the name update succeeded, so it is built from
            // the user record that already holds the new names.
            if (response.isRight) {
                // The user is read back from the repository rather than built from the arguments,
                // so the enrollment request carries the stored phone number and address.
                val user = userRepository.getUser() ?: return@launch
                val phoneNumber = user.phoneNumber
                val phoneType = appSettingsRepository.getPhoneType()
                val enrollmentRequest = accountRepository.buildCspEnrollmentRequest(
                    user = user,
                    phoneNumber = phoneNumber,
                    phoneType = phoneType,
                    address = user.address,
                    isPhoneTypeUpdated = false
                )
                val cspResponse = cspRepository.submitEnrollmentUpdate(enrollmentRequest)
                loading.set(false)
                if (cspResponse.isRight) {
                    successEvent.postValue(null)
                } else {
                    // A failed enrollment update is published on the bus and no success event is
                    // posted, even though the name update itself went through.
                    liveDataBus.postFailure(cspResponse.left())
                }
            } else {
                liveDataBus.postFailure(response.left())
                loading.set(false)
            }
        }
    }

    /** The profile screen's name for [getUserProfileDetails]. */
    fun loadUserProfileDetails() = getUserProfileDetails()

    // The name-entry binding's names for the validators and the screen title.
    fun getFirstNameValidator() = validateFirstName

    fun getLastNameValidator() = validateLastName

    fun getLastNameInfoText() = getLastNameText()
}
