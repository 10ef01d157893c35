/*
 * Lets app lifecycle events reach a BaseActivity only while AppLifecycleLiveData is not pending.
 * The first such event sets the shared flag; if the activity accepts it, the activity's LorriDex
 * state is refreshed and then its handler runs. The event value is ignored, so every kind of event
 * is treated alike.
 */
package com.priveren.vc.base

import androidx.lifecycle.Lifecycle

import com.priveren.vc.common.utils.AppLifecycleLiveData

internal class BaseActivityAppLifecycleObserver(
    private val appLifecycleLiveData: AppLifecycleLiveData,
    private val activity: BaseActivity<*>
) : (Lifecycle.Event) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") event: Lifecycle.Event) {
        // The isPending flag makes only the first event act until something resets it.
        if (!appLifecycleLiveData.isPending()) {
            appLifecycleLiveData.setPending(true)
            // The flag is already set here, so a refused event is still consumed.
            if (!activity.canHandleAppLifecycleEvent()) return
            // The refresh comes first, so handleAppLifecycleEvent always runs after the LorriDex
            // state has been refreshed.
            activity.refreshLorriDexState()
            activity.handleAppLifecycleEvent()
        }
    }
}
