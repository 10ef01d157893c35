/*
 * Stand-in for Nordic's ble-ktx ConnectionState (no.nordicsemi.android:ble-ktx is not served here; ble 2.7.5 is).
 * The states stateAsFlow() reports, one for each step the served ble library's ConnectionObserver tells of; the
 * app waits for Ready (LAIReceiverFirmwareRevisionCollector) and hands the others on unread.
 */
package no.nordicsemi.android.ble.ktx.state

sealed class ConnectionState {
    object Connecting : ConnectionState()
    object Initializing : ConnectionState()
    object Ready : ConnectionState()
    object Disconnecting : ConnectionState()
    /**
     * A plain object here, unlike ble-ktx, where Disconnected carries a reason.
     */
    object Disconnected : ConnectionState()
}
