/*
 * Backs the sign-in screen. The constructor loads field texts and limits from
 * TextFieldConfigurator and starts reading the stored email ids. The view feeds typed text through
 * emailValidator and passwordValidator, which store it, set the validity flags and recompute
 * loginEnabled. validateInputs then checks the regex and the minimum length before reaching
 * submitEvent, and loginUser sends the stored credentials and routes the result to loginSuccess,
 * the global network state or handleFailure. The remember-me flag is kept in preferences under
 * "pref_key_remember_me".
 */
package com.priveren.vc.nonsamd.ui.signin

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.ui.common.TextFieldConfigurator
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator
import contentful.ContentfulRepository
import app.events2.EventDialog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent

class SignInVM(
    private val configurator: SignInConfigurator,
    private val legalConfigurator: LegalConfigurator,
    textFieldConfigurator: TextFieldConfigurator,
    private val ioDispatcher: CoroutineDispatcher,
    private val appSettingsRepository: AppSettingsRepository,
    private val contentfulRepository: ContentfulRepository
) : BaseViewModel() {

    val email = SingleLiveEvent<String?>()
    val emailHint = SingleLiveEvent<String>()
    val emailMaxLength = SingleLiveEvent<Int>()
    val emailTitle = SingleLiveEvent<String>()
    val emailState = ObservableField<EditTextState>(EditTextState.DEFAULT)
    val rememberedEmail = SingleLiveEvent<String>()
    val loginSuccess = SingleLiveEvent<Boolean>()
    val originalEmail = SingleLiveEvent<String?>()
    val password = SingleLiveEvent<String?>()
    val passwordHint = SingleLiveEvent<String>()
    val passwordTitle = SingleLiveEvent<String>()
    val passwordMaxLength = SingleLiveEvent<Int>()
    val passwordState = ObservableField<EditTextState>(EditTextState.DEFAULT)
    val rememberMe = SingleLiveEvent<Boolean>()
    val updatedEmail = SingleLiveEvent<String?>()
    val loginEnabled = SingleLiveEvent<Boolean>()
    private val emailErrorText = SingleLiveEvent<String>()
    private val emailRegexPattern = SingleLiveEvent<String?>()
    private val passwordMinLength = SingleLiveEvent<Int>()
    private val submitEvent = SingleLiveEvent<Void>()
    val emailValid = MutableLiveData<Boolean?>(false)
    val passwordValid = MutableLiveData<Boolean?>(false)

    init {
        updatedEmail.value = ""
        originalEmail.value = ""
        rememberMe.value = false
        rememberedEmail.value = ""
        // This must run before fetchEmailAddresses, which launches on dispatcher. Placed later,
        // that launch would not run on ioDispatcher.
        dispatcher = ioDispatcher
        // The values arrive later through postValue, so observers first see the empty strings set
        // above.
        fetchEmailAddresses()
        emailHint.value = textFieldConfigurator.getEmailTitle()
        emailTitle.value = textFieldConfigurator.getEmailPlaceholder()
        emailErrorText.value = textFieldConfigurator.getEmailErrorText()
        emailRegexPattern.value = textFieldConfigurator.getEmailRegex()
        emailMaxLength.value = textFieldConfigurator.getEmailMaxLength()
        passwordTitle.value = textFieldConfigurator.getPasswordTitle()
        passwordHint.value = textFieldConfigurator.getPasswordErrorText()
        passwordMaxLength.value = textFieldConfigurator.getPasswordMaxLength()
        passwordMinLength.value = textFieldConfigurator.getPasswordMinLength()
    }

    private fun setFieldsCompleted() {
        emailState.set(EditTextState.COMPLETED)
        passwordState.set(EditTextState.COMPLETED)
    }

    fun getEmailLabel(): SingleLiveEvent<String> {
        return emailErrorText
    }

    fun getLegalTexts(): List<String?> {
        return legalConfigurator.getConsentIds()
    }

    fun getMultipleLoginAlert(): EventDialog? {
        return configurator.multipleLoginAlert
    }

    /**
     * Validity here only means non-blank after trimming; the regex is checked later in
     * validateInputs. The untrimmed text is what gets stored and sent at login. For example, "  "
     * gives emailValid false and posts loginEnabled false.
     */
    val emailValidator: (String) -> Boolean = { email ->
        emailValid.value = email.trim().isNotEmpty()
        this@SignInVM.email.value = email
        updateLoginEnabled()
        emailValid.value ?: false
    }

    val passwordValidator: (String) -> Boolean = { password ->
        passwordValid.value = password.trim().isNotEmpty()
        this@SignInVM.password.value = password
        updateLoginEnabled()
        passwordValid.value ?: false
    }

    val emailRegex: Regex
        get() = emailRegexPattern.value?.ifEmpty { ".*" }?.toRegex() ?: "".toRegex()

    fun getSubmitTrigger(): SingleLiveEvent<Void> {
        return submitEvent
    }

    fun cacheLegals(legals: List<String?>) {
        viewModelScope.launch(dispatcher) {
            // Null consent ids are dropped before fetching. A non-null disposable handed back by
            // the repository is registered through addDisposable.
            contentfulRepository.fetchAndSaveLegalStatements(legals.filterNotNull()) { disposable -> disposable?.let { addDisposable(it) } }
        }
    }

    fun fetchEmailAddresses() {
        viewModelScope.launch(dispatcher) {
            // postValue is used because this runs on dispatcher rather than necessarily on the
            // main thread.
            updatedEmail.postValue(appSettingsRepository.getUpdatedEmailId())
            originalEmail.postValue(appSettingsRepository.getOriginalEmailId())
        }
    }

    fun loginUser() {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            // The password is passed as a CharArray built from the stored string.
            val login = authorizeRepository.login(
                email.value.toString(),
                password.value.toString().toCharArray()
            )
            // Right(true) is a good login; Right(false) means another device is the primary one, raised
            // through the global network state.
            if (login.isRight) {
                if (login.right()) {
                    loginSuccess.postValue(true)
                } else {
                    clearBlockingError()
                    globalNetworkState.booleanEvent.postValue(true)
                }
            } else {
                // Left carries the failure, which is handled by the base class.
                handleFailure(login.left())
            }
        }
    }

    fun toggleRememberMe() {
        // A null flag counts as false, so the first toggle turns remember-me on.
        rememberMe.value = !(rememberMe.value ?: false)
        // setRememberMeCredential reads this same key on a later visit.
        preferenceManager.put("pref_key_remember_me", rememberMe.value)
    }

    fun validateInputs() {
        setFieldsCompleted()
        val email = email.value
        val password = password.value
        // Only the first failing check is applied. If the email fails the regex, the password
        // keeps COMPLETED even when it is too short. A null field skips its check.
        when {
            email != null && !emailRegex.matches(email) -> emailState.set(EditTextState.ERROR)
            // A missing minimum becomes 0, so any length passes. With a minimum of 8, "secret1" (7
            // chars) sets ERROR.
            password != null && password.length < (passwordMinLength.value
                ?: 0) -> passwordState.set(EditTextState.ERROR)
            else -> {
                // Reached only when both checks pass.
                submitEvent.clear()
            }
        }
    }

    /**
     * The new address is stored under ORIGINAL_EMAIL_ID, then settings are synced, and only then
     * sent to the account repository when it is non-null. A null address is still written to the
     * map.
     */
    suspend fun saveUpdatedEmailAddress(updatedEmailAddress: String?) {
        val emailMap = hashMapOf(AppSettingsKey.ORIGINAL_EMAIL_ID to updatedEmailAddress)
        appSettingsRepository.updateAppSettingsFromMap(emailMap)
        appSettingsRepository.syncAppSettings()
        updatedEmailAddress?.let { accountRepository.updateEmailToCsp(it) }
    }

    fun setRememberMeCredential() {
        viewModelScope.launch(dispatcher) {
            val rememberLoginKey =
                preferenceManager.getBoolean("pref_key_remember_me")
            rememberMe.postValue(rememberLoginKey)
            // The stored username is posted only when remember-me is on and the name is non-blank.
            // Otherwise rememberedEmail keeps the "" set in init.
            if (rememberLoginKey) {
                val loggedInUsername =
                    preferenceManager.getString("logged_in_user")
                loggedInUsername
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        rememberedEmail.postValue(it)
                    }
            }
        }
    }

    fun updateLoginEnabled() {
        // Both flags must be exactly true, and null counts as false. Because postValue delivers
        // later, loginEnabled can lag the validator call that triggered it.
        loginEnabled.postValue(passwordValid.value == true && emailValid.value == true)
    }
}
