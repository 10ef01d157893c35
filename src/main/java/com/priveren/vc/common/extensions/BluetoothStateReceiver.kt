/*
 * Routes Bluetooth adapter state-change broadcasts to a subclass hook; register instances with the
 * companion's filter.
 */
package com.priveren.vc.common.extensions

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

abstract class BluetoothStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Other actions and a null intent are ignored, so a broader filter stays harmless.
        if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            onBluetoothStateChanged(intent)
        }
    }

    /**
     * Reached only after the action matched, so intent is never null here.
     */
    abstract fun onBluetoothStateChanged(intent: Intent?)

    companion object {
        fun createIntentFilter(): IntentFilter {
            // Filter for Bluetooth state change broadcasts
            return IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        }

        /** [createIntentFilter] under the name the auto-logging settings screen calls. */
        fun intentFilter(): IntentFilter = createIntentFilter()
    }
}
