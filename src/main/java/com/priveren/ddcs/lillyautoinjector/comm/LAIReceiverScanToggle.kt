/*
 * Turns a Boolean request into a start or a stop of the receiver's scan, depending on whether a
 * scan callback has been set.
 */
package com.priveren.ddcs.lillyautoinjector.comm

/**
 * Starts scanning when the flag is set and a scan callback exists, otherwise stops scanning.
 */
internal class LAIReceiverScanToggle(private val receiver: LAIReceiver) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isScanOn: Boolean) {
        // The callback is lateinit; an uninitialized one counts as missing
        val scanRecordCallback = try {
            receiver.scanRecordCallback
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // A missing callback stops scanning even when the flag asks for it, so scanning never
        // starts without a place to deliver records.
        if (scanRecordCallback != null && isScanOn) {
            receiver.startScan(scanRecordCallback)
        } else {
            // Runs on every false request and whenever the callback is missing, including when no
            // scan is running.
            receiver.stopScan()
        }
    }
}
