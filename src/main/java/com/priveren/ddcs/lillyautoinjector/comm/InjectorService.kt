/*
 * Manages Bluetooth connections to injector devices, keyed by MAC address, with one
 * ConnectionManager and at most one coroutine Job per address. connectToDevice checks the location
 * and Bluetooth preconditions, reuses or creates the manager, and launches a parent job with three
 * children: the first connect and signed-data read, a collector that reconnects when connected
 * data comes back false, and a collector that forwards connection state. Results reach callers
 * only through the shared flows. loadConnectedStateData and getFirmwareRevision look up a manager
 * that connectToDevice must already have created.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import android.bluetooth.BluetoothDevice
import android.os.Build
import com.priveren.ddcs.lillyautoinjector.comm.connection.ConnectionManager
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.BluetoothDisabledException
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.CipherException
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.CryptoServiceException
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.InjectorReadException
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.MissingDataException
import com.priveren.ddcs.lillyautoinjector.comm.models.ConnectedStateData
import com.priveren.ddcs.lillyautoinjector.comm.utils.isBluetoothEnabled
import com.priveren.ddcs.lillyautoinjector.comm.utils.isLocationServiceEnabled
import java.io.IOException
import java.security.GeneralSecurityException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.ktx.state.ConnectionState
import no.nordicsemi.android.ble.ktx.stateAsFlow

class InjectorService {

    /**
     * Each connection job runs in a new CoroutineScope built on this dispatcher, so it is not tied
     * to any caller's lifecycle and keeps running until it is cancelled here or fails.
     */
    private var dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Managers stay in this map after disconnectFromDevice, so a later connect to the same address
     * reuses the existing manager. Neither map uses any locking.
     */
    internal val connectionManagers: MutableMap<String, ConnectionManager> by lazy { mutableMapOf() }

    /**
     * Holds at most one job per address, because connectToDevice cancels the previous job before
     * it stores a new one.
     */
    private val connectionJobs: MutableMap<String, Job> by lazy { mutableMapOf() }

    /**
     * Buffered with DROP_OLDEST, so tryEmit always succeeds; with no collectors the state change
     * is dropped rather than suspending the emitter.
     */
    internal val isConnectedFlow: MutableSharedFlow<Pair<String, ConnectionState>> by lazy {
        MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST)
    }
    val isDeviceConnected = isConnectedFlow.asSharedFlow()

    private val connectedDataFlow: MutableSharedFlow<Pair<String, Boolean>> by lazy {
        MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST)
    }
    val connectedDataReceived = connectedDataFlow.asSharedFlow()

    private val exceptionInConnectionFlow: MutableSharedFlow<String> by lazy {
        MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST)
    }
    val exceptionInConnection = exceptionInConnectionFlow.asSharedFlow()

    /**
     * Unlike the flows above, this one has no buffer and no replay, so emit suspends until every
     * current subscriber has received the value.
     */
    private val shutdownDataFlow: MutableSharedFlow<Pair<String, Boolean>> by lazy { MutableSharedFlow() }
    val devicesShutdown = shutdownDataFlow.asSharedFlow()

    @Throws(BluetoothDisabledException::class)
    fun connectToDevice(device: BluetoothDevice) {
        //if location service not enabled for version <= 30
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && !isLocationServiceEnabled(ContextProvider.instance.context)) {
            // Both precondition failures throw the same exception type and differ only in the
            // message description.
            throw BluetoothDisabledException(InjectorError.LocationNotEnabledError.description)
        }
        //if Bluetooth is not enabled
        if (!isBluetoothEnabled(ContextProvider.instance.context)) {
            throw BluetoothDisabledException(InjectorError.BleNotEnabled.description)
        }
        val connectionManager = connectionManagers[device.address] ?: ConnectionManager(device).also {
            connectionManagers[device.address] = it
        }

        // Failures from any of the three child coroutines reach this handler and are emitted by
        // message only; exceptionInConnectionFlow has no replay, so with no subscriber the message
        // is lost.
        connectionJobs[device.address]?.cancel()
        // The handler sits on the parent job. A failure in one child cancels its siblings and the
        // parent, so a single exception stops all three children. The cancelled job stays in
        // connectionJobs until the next connect or disconnect.
        connectionJobs[device.address] = CoroutineScope(dispatcher).launch(CoroutineExceptionHandler { _, throwable ->
            exceptionInConnectionFlow.tryEmit(throwable.message.toString())
        }) {
            launch {
                if (connectionManager.connectToDevice()) {
                    connectionManager.readSignedData()
                }
            }

            launch {
                // Forward the connected data status and reconnect when it was not received
                connectionManager.isConnectedDataReceived.collectLatest { (macAddress, isConnected) ->
                    connectedDataFlow.tryEmit(macAddress to isConnected)
                    // collectLatest cancels the block still running for the previous value. For
                    // example, if true arrives while a reconnect triggered by false is in
                    // progress, that reconnect is aborted.
                    if (!isConnected) {
                        if (connectionManager.connectToDevice()) {
                            connectionManager.readSignedData()
                        }
                    }
                }
            }

            launch { // forward connection state changes
                connectionManager.stateAsFlow().collectLatest {
                    // Each state is tagged with the address so subscribers can tell devices apart
                    // on the single shared flow.
                    isConnectedFlow.tryEmit(device.address to it)
                }
            }
        }
    }

    fun disconnectFromDevice(macAddress: String) {
        // The job is cancelled first so that the reconnect collector cannot start a new connection
        // after the device is disconnected.
        connectionJobs.remove(macAddress)?.cancel()
        connectionManagers[macAddress]?.disconnectDevice()
    }

    @Throws(
        CipherException::class,
        CryptoServiceException::class,
        InjectorReadException::class,
        MissingDataException::class,
        IOException::class,
        ClassNotFoundException::class,
        GeneralSecurityException::class
    )
    fun loadConnectedStateData(macAddress: String, token: ByteArray): ConnectedStateData {
        // An address with no manager, or a null result, throws MissingDataException with the
        // read-error description. Exceptions from loadSignedData propagate to the caller
        // unchanged.
        return connectionManagers[macAddress]?.loadSignedData(token) ?: throw MissingDataException(
            InjectorError.ReadError.description)
    }

    suspend fun getFirmwareRevision(macAddress: String?): String? {
        // A null address, or one that was never passed to connectToDevice, returns null without
        // calling the device.
        return connectionManagers[macAddress]?.getFirmwareRevision()
    }
}
