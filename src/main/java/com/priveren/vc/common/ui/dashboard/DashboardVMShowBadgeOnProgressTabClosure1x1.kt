package com.priveren.vc.common.ui.dashboard

import androidx.lifecycle.r_2

/**
 * Passes each received value on to the badge live data.
 */
internal class DashboardVMShowBadgeOnProgressTabClosure1x1(private val liveData: r_2<Boolean>) : (Boolean?) -> Unit {

    /**
     * A null value is passed through unchanged.
     */
    fun setBadgeVisible(visible: Boolean?) {
        liveData.m(visible)
    }

    override fun invoke(p1: Boolean?) {
        setBadgeVisible(p1)
    }
}
