/*
 * Base receiver for system location-mode changes. Register it with the filter from
 * createIntentFilter, and subclasses receive only LocationManager.MODE_CHANGED_ACTION intents
 * through onLocationModeChanged.
 */
package com.priveren.vc.common.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

/**
 * Listens for changes to the system location mode.
 */
abstract class LocationModeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action is ignored, so the subclass never sees it.
        if (intent?.action == LocationManager.MODE_CHANGED_ACTION) {
            onLocationModeChanged(intent)
        }
    }

    companion object {
        fun createIntentFilter(): IntentFilter {
            return IntentFilter(LocationManager.MODE_CHANGED_ACTION)
        }
    }

    abstract fun onLocationModeChanged(intent: Intent)
}
