/*
 * Stand-in for Nordic's ble-ktx BleManager.stateAsFlow() (no.nordicsemi.android:ble-ktx is not served here).
 * Built on the served ble library: the manager's ConnectionObserver feeds a StateFlow of ConnectionState.
 */
package no.nordicsemi.android.ble.ktx

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.ktx.state.ConnectionState
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * Sets the manager's connection observer (replacing any other) and returns the states it reports.
 */
fun BleManager.stateAsFlow(): StateFlow<ConnectionState> {
    val state = MutableStateFlow(
        when {
            isReady -> ConnectionState.Ready
            isConnected -> ConnectionState.Initializing
            else -> ConnectionState.Disconnected
        }
    )
    connectionObserver = object : ConnectionObserver {
        override fun onDeviceConnecting(device: BluetoothDevice) {
            state.value = ConnectionState.Connecting
        }

        override fun onDeviceConnected(device: BluetoothDevice) {
            state.value = ConnectionState.Initializing
        }

        // The reason code is dropped here, so a failed connection and every kind of disconnect
        // give the same Disconnected, whereas ble-ktx's Disconnected carries the reason.
        override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
            state.value = ConnectionState.Disconnected
        }

        override fun onDeviceReady(device: BluetoothDevice) {
            state.value = ConnectionState.Ready
        }

        override fun onDeviceDisconnecting(device: BluetoothDevice) {
            state.value = ConnectionState.Disconnecting
        }

        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            state.value = ConnectionState.Disconnected
        }
    }
    return state.asStateFlow()
}
