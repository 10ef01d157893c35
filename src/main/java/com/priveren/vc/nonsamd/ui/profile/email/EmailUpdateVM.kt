/*
 * Backs a screen where the user changes the account email address, with all screen texts, the
 * length limit and the format pattern read from the configurator. Each field's validator stores
 * the typed text, marks the field valid when it is not blank, and recomputes whether submit is
 * enabled. validateForm then checks the format, whether the address matches the logged-in user,
 * and whether the two entries match. Only after that does updateEmail save the old and new
 * addresses to app settings around the repository call. resendVerificationEmail sends another
 * verification mail to newEmail.
 */
package com.priveren.vc.nonsamd.ui.profile.email

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.repository.user.UserRepository
import app.data.SingleLiveEvent
import app.events2.EventDialog
import kotlinx.coroutines.launch

class EmailUpdateVM(
    private val configurator: EmailUpdateConfigurator,
    private val userRepository: UserRepository,
    private val appSettingsRepository: AppSettingsRepository
) : BaseViewModel() {

    /**
     * Other classes can read this, but only setNewEmail writes it; verifyDescription and both
     * network calls use the stored value.
     */
    var newEmail: String = ""
        private set
    private var confirmEmail: String = ""

    val title: String = configurator.title

    val newEmailHint: String = configurator.description

    val confirmEmailHint: String = configurator.currentEmail

    val saveText: String = configurator.newEmail

    val newEmailLabel: String = configurator.confirmEmail

    val confirmEmailLabel: String = configurator.updateButton

    val invalidEmailText: String = configurator.emailLabel

    private val sameEmailMessage: String = configurator.sameAddressError

    private val mismatchMessage: String = configurator.mismatchError

    val maxLength: Int = configurator.maxLength

    val placeholderText: String = configurator.placeholder

    /**
     * This is recomputed on every read, so it always shows the latest newEmail.
     */
    val verifyDescription: String
        get() = configurator.getVerifyDescription(newEmail)

    val verifyTitle: String
        get() = configurator.verifyTitle

    val verifyDialog: EventDialog
        get() = configurator.verifyDialog

    val newEmailErrorText = ObservableField("")

    val confirmEmailErrorText = ObservableField("")

    private val invalidFormatMessage: String = configurator.error

    val resendMessage: String = configurator.verifyDescription3

    val newEmailValid = SingleLiveEvent<Boolean>().apply { value = false }

    val confirmEmailValid = SingleLiveEvent<Boolean>().apply { value = false }

    /**
     * The validator stores the value, refreshes hasInput, and returns the non-blank result. For
     * example, "  " trims to empty, so it returns false.
     */
    val newEmailValidator: (String) -> Boolean = { value ->
        setNewEmail(value)
        updateInputState()
        newEmailValid.value == true
    }

    val confirmEmailValidator: (String) -> Boolean = { value ->
        setConfirmEmail(value)
        updateInputState()
        confirmEmailValid.value == true
    }

    val newEmailError = SingleLiveEvent<String>().apply { postValue("") }

    val confirmEmailError = SingleLiveEvent<String>().apply { postValue("") }

    val newEmailState = ObservableField(EditTextState.DEFAULT)

    val confirmEmailState = ObservableField(EditTextState.DEFAULT)

    /**
     * This is true only when both fields are non-blank. It is posted rather than set, so observers
     * see it after a later main-thread pass.
     */
    val submitEnabled = SingleLiveEvent<Boolean>().apply { value = false }

    val validationPassed = SingleLiveEvent<Boolean>().apply { value = false }

    private val loading3 = ObservableField(false)

    val updateResult = SingleLiveEvent<Boolean>()

    val resendResult = SingleLiveEvent<EventDialog>()

    private val hasInput = ObservableField(false)

    private fun markStatesCompleted() {
        newEmailState.set(EditTextState.COMPLETED)
        confirmEmailState.set(EditTextState.COMPLETED)
    }

    fun updateSubmitState() {
        val newOk = newEmailValid.value == true
        val confirmOk = confirmEmailValid.value == true
        submitEnabled.postValue(newOk && confirmOk)
    }

    fun setConfirmEmail(input: CharSequence) {
        // This only checks that the text is not blank after trimming; the format is checked in
        // validateForm. The untrimmed text is what gets stored.
        confirmEmailValid.setValue(input.trim().length > 0)
        confirmEmail = input.toString()
        updateSubmitState()
    }

    fun setNewEmail(input: CharSequence) {
        newEmailValid.setValue(input.trim().length > 0)
        newEmail = input.toString()
        updateSubmitState()
    }

    fun updateInputState() {
        // When both fields are blank, only the confirm field's state goes back to DEFAULT;
        // newEmailState is left unchanged.
        if (newEmail.trim().isEmpty() && confirmEmail.trim().isEmpty()) {
            hasInput.set(false)
            confirmEmailState.set(EditTextState.DEFAULT)
        } else {
            hasInput.set(true)
        }
    }

    fun validateForm() {
        // Both states are reset first, so ERROR results from an earlier run do not carry over. The
        // checks below can only move a state to ERROR.
        markStatesCompleted()

        if (!Regex(configurator.regex).containsMatchIn(newEmail)) {
            newEmailState.set(EditTextState.ERROR)
            newEmailError.value = invalidFormatMessage
        }

        // This is an exact, case-sensitive comparison. If the format check also failed, this
        // message replaces the format message.
        if (newEmail == accountRepository.getLoggedInUser()) {
            newEmailState.set(EditTextState.ERROR)
            newEmailError.value = sameEmailMessage
        }

        if (newEmail != confirmEmail) {
            confirmEmailState.set(EditTextState.ERROR)
            confirmEmailError.value = mismatchMessage
        }

        // This only ever sets true; a failing run leaves any earlier true value in place.
        if (newEmailState.get() != EditTextState.ERROR && confirmEmailState.get() != EditTextState.ERROR) {
            validationPassed.value = true
        }
    }

    fun resendVerificationEmail() {
        loading.set(true)
        // loading is cleared after either outcome; a failure goes to handleFailure, not to
        // resendResult.
        viewModelScope.launch(dispatcher) {
            val result = userRepository.sendEmailVerification(newEmail)
            if (result.isRight) {
                resendResult.postValue(configurator.resendSuccessDialog)
            } else {
                handleFailure(result.left() as Failure)
            }
            loading.set(false)
        }
    }

    fun updateEmail() {
        loading.set(true)
        viewModelScope.launch(dispatcher) {
            // Remember the current address before requesting the change
            appSettingsRepository.updateAppSettingsFromMap(
                hashMapOf<AppSettingsKey, Any?>(
                    AppSettingsKey.ORIGINAL_EMAIL_ID to accountRepository.getLoggedInUser()
                )
            )

            val result = userRepository.updateEmail(newEmail)
            if (result.isRight) {
                // UPDATED_EMAIL_ID is written only on success, and it is synced together with the
                // earlier ORIGINAL_EMAIL_ID entry.
                appSettingsRepository.updateAppSettingsFromMap(
                    hashMapOf<AppSettingsKey, Any?>(
                        AppSettingsKey.UPDATED_EMAIL_ID to newEmail
                    )
                )
                appSettingsRepository.syncAppSettings()
                // updateResult receives the repository's success value, and only on the success
                // path.
                updateResult.postValue(result.right())
            } else {
                handleFailure(result.left() as Failure)
            }
            loading.set(false)
        }
    }

    // The texts of the screen after the change (component.profile.component.updateEmail.text.*).
    /** The verify description, with the new address in place of {userEmail}. */
    fun getMaskedNewEmail() = verifyDescription

    /**
     * This returns the same resend text that resendMessage holds.
     */
    fun getInstructionText() = resendMessage

    /** The support text, with the no-reply address in place of {emailFromNoReply}. */
    fun getSupportText() = configurator.verifyDescriptionWithDomain
}
