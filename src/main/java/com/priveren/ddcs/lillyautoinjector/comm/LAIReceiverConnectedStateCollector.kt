/*
 * Turns connection updates from the receiver into callback notices, but only for devices known by
 * address that have just connected.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects connected device states and forwards them to the registered scan callback.
 */
internal class LAIReceiverConnectedStateCollector(private val receiver: LAIReceiver) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; this suspends for as long as connectedStateData keeps
     * emitting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handler still running for an earlier value when a newer one
        // arrives.
        receiver.connectedStateData.distinctUntilChanged().collectLatest { deviceData ->
            val (deviceMac, isConnected) = deviceData
            // distinctUntilChanged above means two identical (mac, true) updates in a row reach
            // this point once.
            val device = receiver.getDeviceByAddress(deviceMac)
            // Unknown addresses and disconnect events are ignored; this reads the lateinit
            // callback directly and throws if it was never set.
            if (device != null && isConnected) {
                // The callback is given the device's uniqueElectronicIdentifier, not its address.
                receiver.scanRecordCallback.isConnectedDataReceived(device.uniqueElectronicIdentifier)
            }
        }
    }
}
