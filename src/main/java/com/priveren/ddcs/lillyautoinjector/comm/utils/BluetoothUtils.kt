package com.priveren.ddcs.lillyautoinjector.comm.utils

import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.ParcelUuid
import androidx.core.location.LocationManagerCompat
import java.util.UUID
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

private const val BLUETOOTH_BASE_UUID_SUFFIX = "-0000-1000-8000-00805F9B34FB"

/**
 * Full UUID of a raw value: a 4- or 8-digit short Bluetooth UUID is placed in the Bluetooth base
 * UUID, anything else is parsed as a full UUID string.
 */
internal fun BluetoothUuid(rawValue: String): UUID = when (rawValue.length) {
    4 -> UUID.fromString("0000$rawValue$BLUETOOTH_BASE_UUID_SUFFIX")
    8 -> UUID.fromString("$rawValue$BLUETOOTH_BASE_UUID_SUFFIX")
    else -> UUID.fromString(rawValue)
}

internal fun UUID.toParcelUuid(): ParcelUuid = ParcelUuid(this)

/** True when the device has a Bluetooth adapter and it is on. */
internal fun isBluetoothEnabled(context: Context): Boolean {
    val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
    return manager?.adapter?.isEnabled == true
}

/** True when location services are on. */
internal fun isLocationServiceEnabled(context: Context): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    return LocationManagerCompat.isLocationEnabled(manager)
}

/** The broadcasts matching the filter while the flow is collected; the receiver is unregistered when collection ends. */
internal fun Context.registerReceiverAsFlow(filter: IntentFilter): Flow<Intent> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            trySend(intent)
        }
    }
    registerReceiver(receiver, filter)
    awaitClose { unregisterReceiver(receiver) }
}
