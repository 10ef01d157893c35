/*
 * Backs the reset-email success screen with its description, the resend-success alert and an
 * email-registration check. onResendClicked sets alertEvent at once, while resetPassword runs in
 * viewModelScope on dispatcher and posts either the result to emailSentEvent or the failure to
 * liveDataBus.
 */
package com.priveren.vc.nonsamd.ui.resetemailsuccess

import androidx.lifecycle.viewModelScope
import app.data.SingleLiveEvent
import app.events2.EventDialog
import com.priveren.vc.common.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ResetEmailSuccessVM(
    private val configurator: ResetEmailSuccessConfigurator,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    init {
        // Set before any call to resetPassword, whose coroutine launches on dispatcher.
        dispatcher = ioDispatcher
    }

    val emailSentEvent = SingleLiveEvent<Boolean>()

    val alertEvent = SingleLiveEvent<EventDialog>()

    fun getDescription(): String = configurator.getDescription()

    fun onResendClicked() {
        // Assigned directly, and a null alert from the configurator is assigned as is.
        alertEvent.value = configurator.getResendSuccessAlert()
    }

    fun resetPassword(email: String) {
        viewModelScope.launch(dispatcher) {
            val either = authorizeRepository.isEmailRegistered(email)
            // A Right carries isEmailRegistered's Boolean to emailSentEvent; a Left goes to
            // liveDataBus as a failure.
            if (either.isRight) {
                emailSentEvent.postValue(either.right())
            } else {
                liveDataBus.postFailure(either.left())
            }
        }
    }
}
