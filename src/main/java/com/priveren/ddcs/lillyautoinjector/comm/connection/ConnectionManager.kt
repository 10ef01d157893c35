/*
 * Wraps one Bluetooth LE device in a Nordic BleManager that connects, checks the device's services
 * and reads and stores a signed data blob and the firmware revision. The inner GATT callback looks
 * up the required characteristics during service discovery, keeps them in fields and clears them
 * when services are invalidated. readSignedData and getFirmwareRevision depend on those fields
 * being set. Results are published as (device address, success) pairs on connectedDataReceived.
 * The expected order is connectToDevice, then readSignedData, which saves the data, then
 * loadSignedData with a token.
 */
package com.priveren.ddcs.lillyautoinjector.comm.connection

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log

import com.priveren.ddcs.lillyautoinjector.comm.ContextProvider
import com.priveren.ddcs.lillyautoinjector.comm.InjectorError
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.CipherException
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.ConnectionServiceException
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.CryptoServiceException
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.InjectorReadException
import com.priveren.ddcs.lillyautoinjector.comm.models.ConnectedStateData
import com.priveren.ddcs.lillyautoinjector.comm.utils.BluetoothUuid
import com.priveren.ddcs.lillyautoinjector.comm.utils.FileService
import com.priveren.ddcs.lillyautoinjector.comm.utils.LogMessage
import logging.Logger
import com.priveren.ddcs.lillyautoinjector.comm.utils.getLogger
import com.priveren.ddcs.lillyautoinjector.comm.utils.toBytes

import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.error.GattError

import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.time.Instant
import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.ReadRequest
import no.nordicsemi.android.ble.exception.RequestFailedException
import no.nordicsemi.android.ble.ktx.suspend

internal class ConnectionManager(private val device: BluetoothDevice) : BleManager(
    ContextProvider.instance.context
) {
    /**
     * Built lazily by the factory, but the property below reads it while the object is
     * constructed, so the flow exists from construction on.
     */
    val connectedDataReceived: MutableSharedFlow<Pair<String, Boolean>> by lazy(
        ConnectedDataReceivedFlowFactory
    )
    val isConnectedDataReceived: SharedFlow<Pair<String, Boolean>> = connectedDataReceived.asSharedFlow()

    private var commandChar: BluetoothGattCharacteristic? = null
    private var signedDataChar: BluetoothGattCharacteristic? = null
    /**
     * Cache for getFirmwareRevision; only a non-null value short-circuits later reads.
     */
    internal var _firmwareRevision: String? = null
    internal var firmwareRevisionChar: BluetoothGattCharacteristic? = null

    /**
     * Dispatcher on which initialize launches its coroutine; only this class can reassign it.
     */
    internal var dispatcher: CoroutineDispatcher = Dispatchers.IO
        private set
    private val bleLogger = Logger(BleManager::class.java.simpleName)

    /**
     * Routes every library log line through LogMessage under the tag of a Logger named after
     * BleManager; with VERBOSE as the minimum priority below, no library message is filtered out.
     */
    override fun log(priority: Int, message: String) {
        Log.println(priority, bleLogger.tag, LogMessage().apply { this.message = message }.toString())
    }

    override fun getMinLogPriority(): Int {
        return Log.VERBOSE
    }

    override fun getGattCallback(): BleManager.BleManagerGattCallback = ConnectionBleManagerGattCallback()

    // Public, so the initialize closure outside this class can read the firmware revision.
    public override fun readCharacteristic(characteristic: BluetoothGattCharacteristic?): ReadRequest =
        super.readCharacteristic(characteristic)

    /**
     * Turns a request failure status into readable text: the library's negative reason codes map
     * to fixed names, for example -5 gives "REASON_TIMEOUT". Any other value is passed to
     * GattError.parse and prefixed with "Failure Status Code: ".
     */
    private fun getFailureStatus(status: Int): String = when (status) {
        -100 -> "REASON_BLUETOOTH_DISABLED"
        -7 -> "REASON_CANCELLED"
        -6 -> "REASON_VALIDATION"
        -5 -> "REASON_TIMEOUT"
        -4 -> "REASON_REQUEST_FAILED"
        -3 -> "REASON_NULL_ATTRIBUTE"
        -2 -> "REASON_DEVICE_NOT_SUPPORTED"
        -1 -> "REASON_DEVICE_DISCONNECTED"
        else -> "Failure Status Code: " + GattError.parse(status)
    }

    @SuppressLint("MissingPermission")
    suspend fun connectToDevice(): Boolean {
        // An existing connection returns true at once and emits nothing. A failed connect emits
        // (address, false) and returns false. A successful connect emits nothing here, because
        // only saveSignedData reports success.
        if (isConnected()) return true
        return runCatching {
            connect(device)
                .useAutoConnect(true)
                .usePreferredPhy(7)
                .retry(3, 1000)
                .suspend()
        }.onFailure { exception ->
            // Debug message is built but not printed
            getLogger().tag
            LogMessage().apply {
                message = if (exception is RequestFailedException) "Request Failed: ${getFailureStatus(exception.status)}" else exception.message ?: "Connection Exception: ${exception::class.java.simpleName}"
            }.toString()
            connectedDataReceived.tryEmit(device.address to false)
        }.isSuccess
    }

    /**
     * Each call requests the MTU, writes the command, then reads the signed data and saves it. Any
     * failure, including one raised while saving, is rethrown as ConnectionServiceException with
     * the read error description, so callers see only one exception type.
     */
    suspend fun readSignedData() {
        try {
            // Builds a 9-byte command: byte 0 is 1 and bytes 1 to 8 hold the current epoch
            // milliseconds from toBytes. If toBytes returned more than 8 bytes, put would throw
            // BufferOverflowException, which the generic catch wraps.
            val command = ByteBuffer.allocate(1 + 8).put(1.toByte()).put(Instant.now().toEpochMilli().toBytes()).array()
            requestMtu(81).suspend()
            writeCharacteristic(commandChar, command, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).suspend()

            val readResult = readCharacteristic(signedDataChar).suspend()
            saveSignedData(readResult)
        } catch (e: RequestFailedException) {
            getLogger().tag
            LogMessage().apply { message = "Request Failed: ${getFailureStatus(e.status)}" }.toString()
            throw ConnectionServiceException(InjectorError.ReadError.description, e)
        } catch (e: Throwable) {
            getLogger().tag
            LogMessage().apply {
                message = e.localizedMessage
                    ?: "Read Signed Data Exception: ${e::class.java.simpleName}"
            }.toString()
            throw ConnectionServiceException(InjectorError.ReadError.description, e)
        }
    }

    /**
     * A read with a null value saves nothing and emits nothing. A failed save emits (address,
     * false) and throws an IOException without the original cause.
     */
    @Throws(IOException::class)
    fun saveSignedData(data: Data) {
        data.value?.let {
            try {
                FileService.instance.saveConnectedStateDataBytes(device.address, it)
                connectedDataReceived.tryEmit(device.address to true)
                getLogger().tag
                LogMessage().apply { message = "connectedDataReceived[${device.address}]: true" }.toString()
            } catch (e: Exception) {
                getLogger().tag
                LogMessage().apply { message = "Exception saving data" }.toString()
                connectedDataReceived.tryEmit(device.address to false)
                throw IOException(InjectorError.SaveError.description)
            }
        }
    }

    @Throws(
        CipherException::class,
        CryptoServiceException::class,
        InjectorReadException::class,
        IOException::class,
        ClassNotFoundException::class,
        GeneralSecurityException::class
    )
    /**
     * Checks that stored data exists for this address before loading it, so a device that was
     * never read fails with InjectorReadException.
     */
    fun loadSignedData(token: ByteArray): ConnectedStateData =
        if (FileService.instance.connectedDataExists(device.address)) {
            FileService.instance.loadConnectedStateData(device.address, token)
        } else {
            throw InjectorReadException(InjectorError.ReadError.description)
        }

    /**
     * A cached revision is returned even while disconnected. Without a cache it returns null if
     * the device is not connected or the characteristic was not found. A null result is stored as
     * well, so the next call reads again.
     */
    suspend fun getFirmwareRevision(): String? {
        _firmwareRevision?.let { return it }
        if (!isConnected()) return null
        return firmwareRevisionChar?.let {
            readCharacteristic(it).suspend().getStringValue(0)
        }.also { firmwareRevision ->
            _firmwareRevision = firmwareRevision
        }
    }

    /**
     * onDisconnect runs right after the disconnect request is queued, not after it completes. When
     * the device is not connected, neither happens.
     */
    fun disconnectDevice(onDisconnect: () -> Unit = NoOpOnDisconnect) {
        if(isConnected()){
            disconnect().enqueue()
            onDisconnect()
        }
    }

    private inner class ConnectionBleManagerGattCallback : BleManager.BleManagerGattCallback() {
        /**
         * The two checks are joined with &&, so the device info service is not examined when the
         * first check fails. Instead of returning false to the library, a missing service throws
         * ConnectionServiceException.
         */
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean =
            (isLorriDexServiceSupported(gatt) && isDeviceInfoServiceSupported(gatt)).also {
                if(!it) throw ConnectionServiceException("LorriDexService not supported")
            }

        /**
         * Drops the characteristic handles so that stale ones from an earlier discovery are never
         * reused.
         */
        override fun onServicesInvalidated() {
            commandChar = null
            signedDataChar = null
            firmwareRevisionChar = null
        }

        /**
         * Launches the block in a new scope on dispatcher and returns before it finishes, so
         * initialization does not wait for it.
         */
        override fun initialize() {
            CoroutineScope(dispatcher).launch(
                block = FirmwareRevisionRead(this@ConnectionManager)
            )
        }

        @Throws(ConnectionServiceException::class)
        private fun isLorriDexServiceSupported(gatt: BluetoothGatt): Boolean {
            gatt.getService(LAIProfile.LorriDexService.uuid)?.run {
                commandChar = getCharacteristic(LAIProfile.CommandCharacteristic.uuid) ?: run { disconnectDevice(); throw ConnectionServiceException("Error getting command characteristic") }
                signedDataChar = getCharacteristic(LAIProfile.SignedDataCharacteristic.uuid) ?: run { disconnectDevice(); throw ConnectionServiceException("Error getting signed data characteristic") }
            } ?: return false
            return true
        }

        @Throws(ConnectionServiceException::class)
        private fun isDeviceInfoServiceSupported(gatt: BluetoothGatt): Boolean {
            gatt.getService(LAIProfile.DeviceInfoService.uuid)?.run {
                firmwareRevisionChar = getCharacteristic(LAIProfile.FirmwareRevisionCharacteristic.uuid) ?: run { disconnectDevice(); throw ConnectionServiceException("Error getting firmware revision characteristic") }
            } ?: return false
            return true
        }
    }

    /**
     * Raw identifiers are either 16-bit short forms or full 128-bit strings; 180A and 2A26 are the
     * standard Device Information service and Firmware Revision String characteristic.
     */
    enum class LAIProfile(private val rawValue: String) {
        LorriDexService("FDC6"), CommandCharacteristic("2339F43A-061B-D8AE-7847-695D6D6F602D"), SignedDataCharacteristic(
            "45476552-118B-42B8-0841-71D22D8B9552"
        ),
        DeviceInfoService("180A"), FirmwareRevisionCharacteristic("2A26");

        /**
         * A new UUID is built from rawValue by BluetoothUuid on every access.
         */
        val uuid: UUID
            get() = BluetoothUuid(rawValue)
    }

    private companion object
}
