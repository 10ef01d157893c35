/*
 * Shares one LiveData of app lifecycle events, plus a pending flag that callers set and read.
 * VCAppLifecycleListener posts ON_START and clears the flag on stop.
 */
package com.priveren.vc.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData

class AppLifecycleLiveData : MutableLiveData<Lifecycle.Event>() {

    companion object {
        private var sInstance: AppLifecycleLiveData? = null

        /**
         * Creates the shared instance on first call and returns that same instance afterwards.
         */
        fun getOrCreateInstance(): AppLifecycleLiveData {
            if (sInstance == null)
                sInstance = AppLifecycleLiveData()
            return sInstance!!
        }
    }

    /**
     * Set only through setPending. Cleared by clearPending or by any postValue.
     */
    private var pending = false
    private var currentEvent = Lifecycle.Event.ON_ANY

    // Publishing a new event clears the pending flag.
    override fun postValue(value: Lifecycle.Event) {
        pending = false
        super.postValue(value)
    }

    fun isPending() = pending

    fun clearPending() {
        pending = false
    }

    fun setPending(boolean: Boolean) {
        pending = boolean
    }
}
