/*
 * Stand-in for Nordic's ble-ktx suspend() extensions (no.nordicsemi.android:ble-ktx is not served here).
 * Built on the served ble library: the request is enqueued and the coroutine resumes when it completes,
 * or fails with the exception ble's await() would throw.
 */
package no.nordicsemi.android.ble.ktx

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import no.nordicsemi.android.ble.ConnectRequest
import no.nordicsemi.android.ble.MtuRequest
import no.nordicsemi.android.ble.ReadRequest
import no.nordicsemi.android.ble.Request
import no.nordicsemi.android.ble.WriteRequest
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.exception.BluetoothDisabledException
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException

/** Connects; returns once the device is connected and initialized. */
suspend fun ConnectRequest.suspend() {
    suspendCancellableCoroutine { continuation ->
        enqueueFor(continuation) { continuation.resume(Unit) }
    }
}

/** Requests the MTU; returns the MTU negotiated. */
suspend fun MtuRequest.suspend(): Int = suspendCancellableCoroutine { continuation ->
    var mtu = 0
    with { _, value -> mtu = value }
    enqueueFor(continuation) { continuation.resume(mtu) }
}

/** Reads the characteristic; returns the value read. */
suspend fun ReadRequest.suspend(): Data = suspendCancellableCoroutine { continuation ->
    var data = Data()
    with { _, value -> data = value }
    enqueueFor(continuation) { continuation.resume(data) }
}

/** Writes the characteristic; returns the data sent. */
suspend fun WriteRequest.suspend(): Data = suspendCancellableCoroutine { continuation ->
    var data = Data()
    with { _, value -> data = value }
    enqueueFor(continuation) { continuation.resume(data) }
}

private fun <T> Request.enqueueFor(continuation: CancellableContinuation<T>, onDone: () -> Unit) {
    done { if (continuation.isActive) onDone() }
    fail { _, status ->
        if (continuation.isActive) {
            continuation.resumeWithException(
                when (status) {
                    FailCallback.REASON_DEVICE_DISCONNECTED -> DeviceDisconnectedException()
                    FailCallback.REASON_BLUETOOTH_DISABLED -> BluetoothDisabledException()
                    else -> RequestFailedException(this, status)
                }
            )
        }
    }
    invalid { if (continuation.isActive) continuation.resumeWithException(InvalidRequestException(this)) }
    enqueue()
}
