package com.priveren.vc.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import logging.AppLogger

class VCAppLifecycleListener : DefaultLifecycleObserver {
    /**
     * Publishing ON_START also clears the pending flag through the overridden m.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        AppLogger.log("##### APP ENTERING FOREGROUND #####")
        AppLifecycleLiveData.getOrCreateInstance().m(Lifecycle.Event.ON_START)
    }

    /**
     * Going to background clears pending without publishing an event.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        AppLogger.log("##### APP ENTERING BACKGROUND #####")
        AppLifecycleLiveData.getOrCreateInstance().clearPending()
    }

    override fun p(owner: LifecycleOwner) {
        super.p(owner)
        AppLogger.log("##### APP ON_RESUME #####")
    }
}
