package com.priveren.vc.common.ui.dashboard

import androidx.lifecycle.r_2

/**
 * Hides the badge whenever a value is received.
 */
internal class DashboardVMShowBadgeOnProgressTabClosure1x2(private val liveData: r_2<Boolean>) : (Long?) -> Unit {
    /**
     * The received value is ignored; any emission hides the badge.
     */
    fun hideBadge(second: Long?) {
        liveData.m(false)
    }

    override fun invoke(p1: Long?) {
        hideBadge(p1)
    }
}
