/*
 * Logs foreground and background transitions and feeds them into the shared AppLifecycleLiveData.
 * Only onStart posts an event. onResume only logs.
 */
package com.priveren.vc.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import logging.Logger

class VCAppLifecycleListener : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Logger.log("##### APP ENTERING FOREGROUND #####")
        AppLifecycleLiveData.getOrCreateInstance().postValue(Lifecycle.Event.ON_START)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Logger.log("##### APP ENTERING BACKGROUND #####")
        // Nothing is posted on stop, so the value held stays ON_START; only the pending flag is
        // reset.
        AppLifecycleLiveData.getOrCreateInstance().clearPending()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Logger.log("##### APP ON_RESUME #####")
    }
}
