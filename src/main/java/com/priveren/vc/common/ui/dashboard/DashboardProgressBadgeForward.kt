/*
 * Function object that copies each received Boolean, null included, into a MediatorLiveData.
 */
package com.priveren.vc.common.ui.dashboard

import androidx.lifecycle.MediatorLiveData

/**
 * Passes each received value on to the badge live data.
 */
internal class DashboardProgressBadgeForward(private val liveData: MediatorLiveData<Boolean>) : (Boolean?) -> Unit {

    /**
     * A null value is passed through unchanged.
     */
    fun setBadgeVisible(visible: Boolean?) {
        // postValue can be called from any thread; if several values are posted before the main
        // thread runs, only the last is delivered.
        liveData.postValue(visible)
    }

    override fun invoke(p1: Boolean?) {
        setBadgeVisible(p1)
    }
}
