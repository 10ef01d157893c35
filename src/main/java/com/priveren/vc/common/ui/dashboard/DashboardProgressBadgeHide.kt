/*
 * Function object that sets a MediatorLiveData to false on every Long it receives, null included.
 */
package com.priveren.vc.common.ui.dashboard

import androidx.lifecycle.MediatorLiveData

/**
 * Hides the badge whenever a value is received.
 */
internal class DashboardProgressBadgeHide(private val liveData: MediatorLiveData<Boolean>) : (Long?) -> Unit {
    /**
     * The received value is ignored; any emission hides the badge.
     */
    fun hideBadge(second: Long?) {
        // postValue can be called off the main thread; the false reaches observers later, on the
        // main thread.
        liveData.postValue(false)
    }

    override fun invoke(p1: Long?) {
        hideBadge(p1)
    }
}
