/*
 * Supplies the failure screen with a title and body built from the error dose stored for a serial
 * number, a watch-video label and a count of error doses. Repository reads run on the dispatcher
 * in viewModelScope, and results reach observers through posted values.
 */
package com.priveren.vc.samd.ui.logdose.cai.waitingRoomError

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.samd.ui.logdose.cai.InjectionConfig
import content.DisplayText
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import app.layouts.UserMessage2

class WaitingRoomErrorVM(private val configurator: InjectionConfig) : BaseViewModel() {

    val errorData: DisplayText? by lazy { configurator.getFailureText() }

    val userMessage = MutableLiveData<UserMessage2>()
    val watchVideoLabel = SingleLiveEvent<String>()
    val instructionVideoCount = SingleLiveEvent<Int>()

    fun getScreenName(): String {
        return "evveZa"
    }

    fun getErrorMessageBySerialNumberFromDB(serialNumber: String) {
        viewModelScope.launch(dispatcher) {
            // The title comes from the stored error dose and falls back to the configured failure
            // title. The body always comes from the configured failure text.
            userMessage.postValue(UserMessage2(medicationRepository.getErrorDoseBySerialNumber(serialNumber)?.userMessage?.title ?: errorData?.title, configurator.getFailureText()?.body))
        }
    }

    fun loadWatchVideoLabel() {
        watchVideoLabel.postValue(configurator.getReviewInjectionVideoId())
    }

    fun handleWatchInstructionVideoOnClick() {
        viewModelScope.launch(dispatcher) {
            val errorDosesReceived = medicationRepository.getErrorDosesReceived()
            instructionVideoCount.postValue(errorDosesReceived?.size)
        }
    }
}
