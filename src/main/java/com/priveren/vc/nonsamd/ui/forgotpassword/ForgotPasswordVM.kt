package com.priveren.vc.nonsamd.ui.forgotpassword

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.events2.EventDialog
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.enums.EditTextState
import com.priveren.vc.common.ui.common.TextFieldConfigurator
import com.priveren.vc.networking.utils.Failure
import kotlinx.coroutines.launch

/**
 * Forgot-password flow: takes the e-mail address, asks the backend to send the reset e-mail and
 * sends it again on request from the e-mail-sent screen. A malformed address shows the field's
 * error and sends nothing; a request the backend refuses or fails ends in errorEvent.
 */
class ForgotPasswordVM(
    textFieldConfigurator: TextFieldConfigurator,
    private val configurator: ForgotPasswordConfigurator
) : BaseViewModel() {

    val title = configurator.getTitle()
    val description = configurator.getDescription()
    val sendEmailLabel = configurator.getSendEmailLabel()
    val label = textFieldConfigurator.getEmailTitle()
    val placeholder = textFieldConfigurator.getEmailPlaceholder()
    val errorMessage2 = textFieldConfigurator.getEmailErrorText()
    val maxLength = textFieldConfigurator.getEmailMaxLength()
    private val emailRegex = textFieldConfigurator.getEmailRegex().ifEmpty { ".*" }.toRegex()

    /** The text typed into the e-mail field. */
    val email = ObservableField("")
    val emailState = ObservableField(EditTextState.DEFAULT)
    val emailValidFlag = MutableLiveData(false)

    /** The address the reset e-mail went to, shown on the e-mail-sent screen. */
    val emailAddress = ObservableField<String>()

    val resetSuccess = SingleLiveEvent<Boolean>()
    val resendSuccessEvent = SingleLiveEvent<EventDialog?>()

    /**
     * The send button is enabled once an address is typed; its format is checked on submit, as on
     * the sign-in screen.
     */
    val emailValidator: (String) -> Boolean = { input ->
        val valid = input.isNotBlank()
        email.set(input)
        emailValidFlag.value = valid
        valid
    }

    fun getPasswordResetTitle() = configurator.getPasswordResetTitle()

    fun getPasswordResetDescription() = configurator.getPasswordResetDescription()

    fun getReturnToLoginLabel() = configurator.getReturnToLoginLabel()

    fun getResendEmailLabel() = configurator.getResendEmailLabel()

    fun onSubmit() {
        val address = email.get().orEmpty().trim()
        if (!emailRegex.matches(address)) {
            emailState.set(EditTextState.ERROR)
            return
        }
        emailState.set(EditTextState.COMPLETED)
        emailAddress.set(address)
        loading.set(true)
        sendResetEmail(address) { resetSuccess.postValue(true) }
    }

    fun resendEmail() {
        sendResetEmail(emailAddress.get().orEmpty()) {
            loading.set(false)
            resendSuccessEvent.postValue(configurator.getResendSuccessAlert())
        }
    }

    /** [onSent] runs only when the backend accepted the request (Right(true)). */
    private fun sendResetEmail(address: String, onSent: () -> Unit) {
        viewModelScope.launch(dispatcher) {
            val result = authorizeRepository.isEmailRegistered(address)
            if (result.isRight && result.right()) {
                onSent()
            } else {
                loading.set(false)
                handleFailure(if (result.isRight) Failure.GenericError() else result.left())
            }
        }
    }
}
