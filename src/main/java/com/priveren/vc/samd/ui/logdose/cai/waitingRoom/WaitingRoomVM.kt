/*
 * Hands waiting-room text from the injection configuration to observers as one-shot messages, and
 * records whether the primary message has been posted.
 */
package com.priveren.vc.samd.ui.logdose.cai.waitingRoom

import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.samd.ui.logdose.cai.InjectionConfig
import app.data.SingleLiveEvent

class WaitingRoomVM(private val configurator: InjectionConfig) : BaseViewModel() {

    /**
     * Fetched from the configurator once, on first access.
     */
    val waitingRoomData by lazy { configurator.getWaitingRoomText() }

    val message = SingleLiveEvent<String>()
    fun getIsDataLoaded() = dataLoaded

    private var dataLoaded = false

    fun getWaitingTime() = configurator.getWaitingPeriod()

    fun showPrimaryMessage() {
        message.postValue(waitingRoomData?.primaryMessage)
        // Only the primary message sets the flag read by getIsDataLoaded.
        dataLoaded = true
    }

    fun showSecondaryMessage() {
        message.postValue(waitingRoomData?.secondaryMessage)
    }
}
