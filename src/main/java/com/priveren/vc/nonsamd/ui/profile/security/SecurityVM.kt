/*
 * Exposes the security screen's texts and runs the password-reset check. The texts are copied from
 * SecurityConfig once, at construction, while the alert is parsed again on each read.
 * resetPassword looks up the logged-in user, asks the authorisation repository whether that email
 * is registered, and posts either the Boolean result or the failure to the shared bus.
 */
package com.priveren.vc.nonsamd.ui.profile.security

import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.events2.EventDialog

class SecurityVM(private val configurator: SecurityConfig,
    private val ioDispatcher: CoroutineDispatcher) : BaseViewModel() {

    /**
     * This is set before anything is launched, so resetPassword runs on the injected dispatcher.
     */
    init {
        dispatcher = ioDispatcher
    }

    val resetPasswordEvent = SingleLiveEvent<Void?>()
    val resetPasswordResult = SingleLiveEvent<Boolean>()
    val returnToLoginEvent = SingleLiveEvent<Void?>()
    val title = configurator.title
    val textTitle = configurator.textTitle
    val btnResetPassword = configurator.btnResetPassword
    val subtitle = configurator.subtitle

    val textSubtitle = configurator.textSubtitle
    val btnReturnToLogin = configurator.btnReturnToLogin
    val passwordResetAlert: EventDialog?
        get() = configurator.getPasswordResetAlert()


    fun emitResetPassword() {
        resetPasswordEvent.clear()
    }

    fun emitReturnToLogin() {
        returnToLoginEvent.clear()
    }

    fun resetPassword() {
        viewModelScope.launch(dispatcher) {
            val email = accountRepository.getLoggedInUser()
            val isEmailRegisteredUseCase = authorizeRepository.isEmailRegistered(email)
            // The result is Either-style: right holds the Boolean answer and left holds the
            // failure. Values are posted because this runs on the background dispatcher.
            if (isEmailRegisteredUseCase.isRight) {
                resetPasswordResult.postValue(isEmailRegisteredUseCase.right())
            } else {
                liveDataBus.postFailure(isEmailRegisteredUseCase.left())
            }
        }
    }

    // The security screen's texts (component.security.text).
    fun getTitleText() = textTitle

    fun getSubTitleText() = textSubtitle

    fun getResetText() = btnResetPassword
}
