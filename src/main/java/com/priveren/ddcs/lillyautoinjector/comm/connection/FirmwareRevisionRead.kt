/*
 * Suspends until the firmware revision characteristic has been read, then stores its text, read
 * from offset 0, on the manager. If the characteristic is absent, the stored revision becomes null
 * without any read.
 */
package com.priveren.ddcs.lillyautoinjector.comm.connection

import kotlinx.coroutines.CoroutineScope
import no.nordicsemi.android.ble.ktx.suspend

internal class FirmwareRevisionRead(
    private val manager: ConnectionManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager._firmwareRevision = manager.firmwareRevisionChar?.let { characteristic ->
            manager.readCharacteristic(characteristic).suspend().getStringValue(0)
        }
    }
}
