/*
 * Reacts to the service's per-address shutdown signals: a known device is moved to the Shutdown
 * state and the callback is told its identifier.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects shutdown signals from the service, marks the device as shutdown
 * and forwards them to the injector callback.
 */
internal class LAIReceiverShutdownCollector(
    private val receiver: LAIReceiver,
    private val injectorCallback: InjectorReceiverRecordCallback,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The callback comes from the constructor, not from the receiver's lateinit
     * scanRecordCallback, so this collector never throws for an unset callback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // With collectLatest, a newer shutdown signal cancels handling of the previous one if it
        // is still suspended.
        receiver.injectorService
            .devicesShutdown
            .distinctUntilChanged()
            .collectLatest { deviceData ->
                val (deviceMac, shouldShutDown) = deviceData
                // distinctUntilChanged drops repeated pairs, so a second (mac, true) in a row does
                // not shut the device down twice.
                val device = receiver.getDeviceByAddress(deviceMac)
                // Devices not in the map and false signals are ignored, and the state moves to
                // Shutdown before the callback so listeners see it already applied.
                if (device != null && shouldShutDown) {
                    device.moveTo(LAIInjectorState.Shutdown)
                    // The callback is given the device's uniqueElectronicIdentifier, not its
                    // address.
                    injectorCallback.isDeviceShutdown(device.uniqueElectronicIdentifier)
                }
            }
    }
}
