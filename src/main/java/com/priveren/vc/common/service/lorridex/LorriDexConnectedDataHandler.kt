/*
 * A suspend function object, run in a coroutine scope, that routes one injector's connected data
 * using foreground and network flags fixed at construction. The identifier's string form is the
 * serial number that keys both the duplicate check and the emitted event. All work goes through
 * the service: its dosage lookup, its repositories, its notification and its sync service. There
 * are four outcomes: in the background and online, it saves and enqueues a worker; in the
 * background and offline, it notifies and emits; in the foreground, it emits, and notifies first
 * when offline.
 */
package com.priveren.vc.common.service.lorridex

import com.priveren.ddcs.lillyautoinjector.comm.models.UniqueElectronicIdentifier
import com.priveren.vc.common.enums.LorriDexState
import app.injector.events.LorriDexEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Handles connected data for an injector that has no dosage entry yet, depending on
 * whether the app is in the foreground and the network is available.
 */
internal class LorriDexConnectedDataHandler(
    private val service: LorriDexForegroundService,
    private val identifier: UniqueElectronicIdentifier,
    private val isAppInForeground: Boolean,
    private val isNetworkConnected: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val injectorSerialNumber = identifier.toString()
        // An injector that already has a dosage entry is ignored, so repeated connected data does
        // not create duplicates.
        if (service.isDosageEntryAlreadyPresent(injectorSerialNumber)) return
        // In the background with a network, data is saved and synced directly and no event is
        // emitted; without a network, the user gets an offline notification plus an event.
        if (isAppInForeground.not()) {
            if (isNetworkConnected) {
                // The saved data is built by the service from the serial number alone, and the
                // device-details worker is enqueued only after the save returns.
                service.lorriDexRepo.saveLorriDexData(service.createLorriDexData(injectorSerialNumber))
                service.lC3SyncService.enqueueDeviceDetailsWorker()
            } else {
                service.showNotification(LorriDexState.OFFLINE)
                // The event's network flag is fixed at false because this branch is reached only
                // when there is no network.
                service.lorriDexRepo.onScanResult(
                    LorriDexEvent(
                        serialNumber = injectorSerialNumber,
                        lorriDexState = LorriDexState.IS_CONNECTED_DATA_RECEIVED_STATE,
                        networkConnectionAvailable = false
                    )
                )
            }
        } else {
            // In the foreground an event is always emitted, carrying the real network flag; the
            // offline notification is only added when there is no network.
            if (isNetworkConnected.not()) service.showNotification(LorriDexState.OFFLINE)
            service.lorriDexRepo.onScanResult(
                LorriDexEvent(
                    serialNumber = injectorSerialNumber,
                    lorriDexState = LorriDexState.IS_CONNECTED_DATA_RECEIVED_STATE,
                    networkConnectionAvailable = isNetworkConnected
                )
            )
        }
    }
}
