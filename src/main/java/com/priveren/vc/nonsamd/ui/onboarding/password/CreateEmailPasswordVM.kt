/*
 * Backs the account-creation step of onboarding: it tracks whether the e-mail and password fields
 * are filled, checks them against the configured regex and minimum length, and exposes field texts
 * for the screen's binding. register() starts a chain of suspend calls: sign-up, app settings,
 * condition, medication statement, legal consent and user data. Each step runs only if the
 * previous one succeeded, and any failure posts a UsageBlocker event. The chain reads
 * registrationData, which register() stores first. The submit button is enabled only while both
 * fields are non-empty.
 */
package com.priveren.vc.nonsamd.ui.onboarding.password

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.LegalContentInfo
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.common.ui.common.TextFieldConfigurator
import com.priveren.vc.networking.repository.LC3UsageBlockerType
import com.priveren.vc.nonsamd.enums.SupportServices
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingState
import consent.store.ConsentStore
import repository.ConditionsRepository
import contentful.ContentfulRepository
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import program.ProgramRepository

class CreateEmailPasswordVM(
    private val configurator: CreateEmailPasswordConfigurator,
    private val textFieldConfigurator: TextFieldConfigurator,
    private val conditionsRepository: ConditionsRepository,
    private val programRepository: ProgramRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val userRepository: UserRepository,
    private val contentfulRepository: ContentfulRepository,
    private val consentRepository: ConsentStore,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Posted true only when the whole registration chain succeeds and the user data has been
     * fetched and saved.
     */
    val userDataLoaded = SingleLiveEvent<Boolean?>()

    val passwordState: ObservableField<EditTextState> = ObservableField(EditTextState.DEFAULT)
    /**
     * The initial false is posted, not set, so it reaches observers asynchronously.
     */
    val submitEnabled = SingleLiveEvent<Boolean>().apply { postValue(false) }
    val showDialog = SingleLiveEvent<Boolean>().apply { postValue(false) }

    init {
        // Runs after the property initializers above, so the coroutines launched in register() and
        // syncAppSetting() use ioDispatcher.
        dispatcher = ioDispatcher
    }

    private var emailFilled = false

    private var passwordFilled = false

    // Entered password; checked by isPasswordLengthValid() and sent on register
    var password: String = ""
    val emailState: ObservableField<EditTextState> = ObservableField(EditTextState.DEFAULT)

    /**
     * Set only by register(); syncAppSetting() and the medication statement step read conditionId
     * and program from it later.
     */
    var registrationData: OnboardingState? = null
        private set

    /**
     * These three texts are read once at construction, while the get() properties below call their
     * configurator on every access.
     */
    val placeholder = configurator.getTitle()
    private val defaultMessage = configurator.getEmailBody()
    private val helperText = configurator.getPasswordRequirements()

    /**
     * Records whether this field is filled, then recomputes submit from both flags; e.g. email "a"
     * with an empty password disables submit, and typing "x" as the password enables it.
     */
    val _validateEmail: (String) -> Boolean = { strEmail ->
        setEmailFilled(strEmail.isNotEmpty())
        setSubmitEnabled(isEmailFilled && isPasswordFilled)
        isEmailFilled
    }

    val _validatePassword: (String) -> Boolean = { strPassword ->
        setPasswordFilled(strPassword.isNotEmpty())
        setSubmitEnabled(isEmailFilled && isPasswordFilled)
        isPasswordFilled
    }

    /**
     * Formats epoch millis as month-day-year text, then parses that text back to a LocalDate.
     * Whenever parseMonthDayYear returns null, it falls back to today's date in the system zone.
     */
    private fun parseBirthDate(date: Long?): LocalDate {
        val birthdateString = date?.let {
            DateUtils.formatEpochMillis(it, "MMMM d, yyyy")
        }.orEmpty()

        return DateUtils.parseMonthDayYear(birthdateString) ?: LocalDate.now(ZoneId.systemDefault())
    }

    val isEmailFilled: Boolean get() = emailFilled
    val isPasswordFilled: Boolean get() = passwordFilled

    val emailTitle: String get() = configurator.getEmailError()
    val emailSubtitle: String get() = configurator.getEmailTitle()
    /**
     * Returns the configured maximum length; getEmailMin() hands it on under a "min" name.
     */
    val emailMaxLength: Int get() = configurator.getEmailMaxLength()
    val emailHelperText: String get() = configurator.getEmailPlaceholder()
    /**
     * An empty configured regex becomes ".*", which matches any input, so validateEmail() then
     * always returns true.
     */
    val emailPattern: Regex get() = configurator.getEmailRegex().ifEmpty { ".*" }.toRegex()

    val textFieldHint: String get() = textFieldConfigurator.getPasswordTitle()
    val textFieldLabel: String get() = textFieldConfigurator.getPasswordErrorText()
    val textFieldMaxLength: Int get() = textFieldConfigurator.getPasswordMaxLength()
    val textFieldMinLength: Int get() = textFieldConfigurator.getPasswordMinLength()

    val passwordHelper: String get() = helperText

    /**
     * Last step of the register chain: the user data must be fetched and saved before
     * userDataLoaded fires; otherwise a UsageBlocker is posted.
     */
    private suspend fun getUserData() {
        if (userRepository.getAndSaveUserData().isRight) {
            userDataLoaded.postValue(true)
        } else {
            globalNetworkState.blockerTypeEvent.postValue(LC3UsageBlockerType.UsageBlocker)
        }
    }

    /**
     * Only syncs locally stored user events to LC3, and it runs while the coroutine launched by
     * syncAppSetting() may still be in progress.
     */
    private suspend fun navigateNext() {
        userEventsRepository.syncUserEventsLocalToLC3()
    }

    /**
     * Each flag is null when supportServices is null, and that null is written as the setting's
     * value.
     */
    private fun syncAppSetting(supportServices: List<String>?) {
        val isSharpsDisposalServiceSelected =
            supportServices?.contains(SupportServices.SHARPS_DISPOSAL.value)
        val isInjectionSupportSelected =
            supportServices?.contains(SupportServices.INJECTION_SUPPORT.value)
        val isSavingsProgramSelected = supportServices?.contains(SupportServices.SAVINGS_PROGRAM.value)

        // When the savings program is selected, this holds the ISO-8601 text of the current
        // instant; otherwise it holds an empty string.
        val savingsProgramExpireYear =
            if (isSavingsProgramSelected == true) Instant.now()
                .toString() else ""

        // Launched as a separate coroutine, so register() does not wait for it before calling
        // navigateNext().
        viewModelScope.launch(dispatcher) {
            val result = appSettingsRepository.updateAppSettingsFromMap(
                hashMapOf(
                    AppSettingsKey.ON_BOARDING_STAGE to NextOnBoardingStage.EMAIL_VERIFICATION,
                    AppSettingsKey.IS_SHARP_DISPOSAL_REQUESTED to isSharpsDisposalServiceSelected,
                    AppSettingsKey.IS_INJECTION_TRAINING_REQUESTED to isInjectionSupportSelected,
                    AppSettingsKey.IS_SAVING_CARD_REQUESTED to isSavingsProgramSelected,
                    AppSettingsKey.SAVINGS_CARD_ENROLLED_YEAR to savingsProgramExpireYear,
                ),
            )
            // The condition step runs only if a conditionId was captured at register(); the
            // onboarding stage is set to EMAIL_VERIFICATION in either case.
            if (result.isRight) {
                registrationData?.conditionId?.let {
                    callCreateCondition(it)
                }
            } else {
                loading.set(false)
                globalNetworkState.blockerTypeEvent.postValue(LC3UsageBlockerType.UsageBlocker)
            }
        }
    }

    /**
     * Fetches legal content, handing any disposable the callback supplies to addDisposable. It
     * clears the stored consents only on SUCCESS with a non-empty list; otherwise it does nothing.
     */
    suspend fun updateLegalConsent() {
        val resource = contentfulRepository.getLegalContentInfo {
            addDisposable(it!!)
        }
        if (resource.status == Resource.Status.SUCCESS && resource.data != null && resource.data!!.isNotEmpty()) {
            val legalContentInfo: LegalContentInfo = resource.data!!.first()
            consentRepository.clearConsents()
        }
    }

    /**
     * Returns quietly when the configurator has no condition for this id. On success, the
     * identifier returned by createCondition is passed on as a String.
     */
    suspend fun callCreateCondition(conditionId: String) {
        val condition = configurator.getCondition(conditionId) ?: return
        val result = conditionsRepository.createCondition(condition)
        if (result.isRight) {
            callCreateMedicationStatement(result.right() as String)
        } else {
            loading.set(false)
            globalNetworkState.blockerTypeEvent.postValue(LC3UsageBlockerType.UsageBlocker)
        }
    }

    /**
     * Needs the program chosen at register() and a product config for it; if either is missing, it
     * returns without further steps.
     */
    private suspend fun callCreateMedicationStatement(identifier: String) {
        val product = registrationData?.program ?: return
        val config = configurator.getProductConfig(product) ?: return

        val result = programRepository.callCreateMedicationStatement(config, identifier)
        // Loading is cleared here, before the consent and user data steps, whether the call
        // succeeded or failed.
        loading.set(false)
        if (result.isRight) {
            updateLegalConsent()

            getUserData()
        } else {
            globalNetworkState.blockerTypeEvent.postValue(LC3UsageBlockerType.UsageBlocker)
        }
    }

    /**
     * Checks `password` (the entered password) against the password minimum
     * length and drives passwordState, not emailState. The DEFAULT set before ERROR makes
     * observers see a change even when the state is already ERROR.
     */
    fun isPasswordLengthValid(): Boolean {
        // E.g. with a minimum of 8, "abc" (length 3) is invalid and "abcdefgh" (length 8) is
        // valid.
        val valid = password.length >= textFieldMinLength
        if (valid) {
            passwordState.set(EditTextState.COMPLETED)
        } else {
            passwordState.set(EditTextState.DEFAULT)
            passwordState.set(EditTextState.ERROR)
        }
        return valid
    }

    fun validateEmail(email: String): Boolean {
        // COMPLETED is always set first, so a mismatch shows observers COMPLETED followed by
        // ERROR.
        emailState.set(EditTextState.COMPLETED)
        return if (emailPattern.matches(email)) {
            true
        } else {
            emailState.set(EditTextState.ERROR)
            false
        }
    }

    /**
     * Shows the configurator's email body text as the error message.
     */
    fun showDefaultError() = this.errorMessage.postValue(defaultMessage)

    /**
     * Uses setValue, while the other events here use postValue.
     */
    fun triggerDialog() = this.showDialog.setValue(true)

    /**
     * Saves the form data before the request so the follow-up steps (condition and medication
     * statement) can read it. The `password` property, not result.email, is sent as the password;
     * result.email is the account address.
     */
    fun register(result: OnboardingState?) {
        // Stored before launching, because the later steps read it rather than receiving the form
        // as an argument.
        this.registrationData = result
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            val either = authorizeRepository
                .register(
                    firstName = result?.firstName.orEmpty(),
                    lastName = result?.lastName.orEmpty(),
                    email = result?.email.orEmpty(),
                    password = password.toCharArray(),
                    dateOfBirth = parseBirthDate(result?.date),
                )
            if (either.isRight) {
                // Only after a successful sign-up are the settings and the condition/medication
                // chain attempted; a failure clears loading and goes to handleFailure.
                syncAppSetting(result?.supportServices)
                navigateNext()
            } else {
                loading.set(false)
                handleFailure(either.left())
            }
        }
    }

    fun setSubmitEnabled(isEnable: Boolean) = submitEnabled.postValue(isEnable)
    /**
     * Kept separate from submit state; the validator lambdas call these and then recompute
     * submitEnabled.
     */
    fun setEmailFilled(isFilled: Boolean) {
        emailFilled = isFilled
    }

    fun setPasswordFilled(isFilled: Boolean) {
        passwordFilled = isFilled
    }

    fun screenName(): String? = "registration"

    // The account step's binding (CreateEmailPasswordBinding): the e-mail field (its rule, hint, label, error text
    // and length) and the password fields (their rule, title, hint, label, error text, helper and length); the
    // footer shows the info text, the step's title (the binding looks it up in the module it names, and a text that
    // is no key there shows as it is).
    fun getEmailValidator(): (String) -> Boolean = _validateEmail
    fun getEmailInfo(): String = emailHelperText
    fun getEmailHelper(): String = emailSubtitle
    fun getEmailLabel(): String = emailTitle
    fun getEmailMin(): Int = emailMaxLength
    fun getPasswordValidator(): (String) -> Boolean = _validatePassword
    fun getPasswordTitle(): String = placeholder
    /**
     * Returns the same configurator title as getPasswordTitle().
     */
    fun getPasswordInfo(): String = placeholder
    fun getPasswordHint(): String = textFieldHint
    fun getPasswordLabel(): String = textFieldLabel
    fun getPasswordHelperText(): String = passwordHelper
    fun getPasswordMax(): Int = textFieldMaxLength
}
