/*
 * Watches the service's per-address connection states and, when a known device reaches Ready,
 * reads its firmware revision from the service and stores it on the device.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import no.nordicsemi.android.ble.ktx.state.ConnectionState

/**
 * Collects connection state updates and updates the firmware revision
 * once the device reports the matching connection state.
 */
internal class LAIReceiverFirmwareRevisionCollector(private val receiver: LAIReceiver) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged compares the whole pair, so Connecting then Ready for one address
        // reaches Ready once, and a repeated Ready is dropped.
        receiver.injectorService
            .isDeviceConnected
            .distinctUntilChanged()
            .collectLatest { mac ->
                val (deviceMac, connectionState) = mac
                // Unknown addresses are skipped without touching the service.
                val device = receiver.getDeviceByAddress(deviceMac) ?: return@collectLatest
                // Every other state, disconnects included, leaves the stored revision as it is.
                if (connectionState is ConnectionState.Ready) {
                    // The read may suspend; a newer connection update cancels it under
                    // collectLatest, leaving the old revision unchanged.
                    device.setFirmwareRevision(receiver.injectorService.getFirmwareRevision(deviceMac))
                }
            }
    }
}
