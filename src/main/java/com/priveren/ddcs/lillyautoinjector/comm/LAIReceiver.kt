/*
 * Scans for Bluetooth LE advertisements that carry the injector service UUID and decodes each
 * one's manufacturer-specific data into injection state. Each injector is tracked in a device map
 * by its identifier, and the caller's callback hears only about state transitions. startScan must
 * run before any result or collector fires, because they all use the lateinit scanRecordCallback.
 * A connectable state starts a connection through injectorService, and the caller then supplies a
 * key to decryptConnectedData, which reports the connected data with a message picked by the
 * asset-derived message type. Bluetooth adapter state changes are observed from construction and
 * handed to LAIReceiverScanToggle.
 */
package com.priveren.ddcs.lillyautoinjector.comm

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.util.SparseArray
import com.priveren.ddcs.lillyautoinjector.comm.connection.ConnectionManager
import com.priveren.ddcs.lillyautoinjector.comm.exceptions.BluetoothDisabledException
import com.priveren.ddcs.lillyautoinjector.comm.models.InjectionStateData
import com.priveren.ddcs.lillyautoinjector.comm.utils.FileService
import com.priveren.ddcs.lillyautoinjector.comm.utils.LogMessage
import com.priveren.ddcs.lillyautoinjector.comm.utils.getLogger
import com.priveren.ddcs.lillyautoinjector.comm.utils.isBluetoothEnabled
import com.priveren.ddcs.lillyautoinjector.comm.utils.isLocationServiceEnabled
import com.priveren.ddcs.lillyautoinjector.comm.utils.registerReceiverAsFlow
import com.priveren.ddcs.lillyautoinjector.comm.utils.toBytes
import com.priveren.ddcs.lillyautoinjector.comm.utils.toParcelUuid
import kotlin.collections.arrayListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.SharedFlow
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import no.nordicsemi.android.support.v18.scanner.ScanCallback

/**
 * Primary interface for receiving injection data from LAI.
 */
class LAIReceiver(private val context: Context) {

    /**
     * Dispatcher for the parent coroutine that startScan launches to run the collectors.
     */
    private var dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Set to true by startScan just before the scanner starts, and set to false by stopScan.
     */
    private var isScanning = false
    private var scanJob: Job? = null

    /**
     * Reading this before startScan assigns it throws UninitializedPropertyAccessException, so
     * scan events and decryptConnectedData need startScan to have run first.
     */
    lateinit var scanRecordCallback: InjectorReceiverRecordCallback
    val injectorService = InjectorService()

    val injectionStateDataFlow: MutableSharedFlow<Pair<String, InjectionStateData>> by lazy(InjectionStateDataFlowFactory)
    private val incomingInjectorDataFlow: Flow<Pair<String, InjectionStateData>> = injectionStateDataFlow.distinctUntilChanged()
    val connectedStateData: SharedFlow<Pair<String, Boolean>> by lazy { injectorService.connectedDataReceived }
    /**
     * Keys are uniqueElectronicIdentifier.toString(), the same string decryptConnectedData expects
     * as its serial number.
     */
    val devices: MutableMap<String, LAIDevice> by lazy(DeviceMapFactory)

    /**
     * Defaults to Logbook and is overwritten by retrieveMessageType during init.
     */
    private var applicationMessageType: UserMessage.MessageType = UserMessage.MessageType.Logbook

    init {
        // The providers get the context before any file or settings access in this class.
        ContextProvider.init(context)
        FileService.init(context)

        // Reacts to Bluetooth adapter state changes
        MainScope().launch {
            // Registered on the application context so the receiver is not tied to a shorter-lived
            // context.
            val stateChanges = context.applicationContext.registerReceiverAsFlow(
                IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")
            )
            // distinctUntilChanged passes only real on/off transitions, and collectLatest cancels
            // an unfinished toggle when a newer state arrives.
            BluetoothEnabledFlow(stateChanges)
                .distinctUntilChanged()
                .collectLatest(LAIReceiverScanToggle(this@LAIReceiver))
        }

        retrieveMessageType()
    }

    private val scanner = BluetoothLeScannerCompat.getScanner()

    /***
     * BLE scan settings for low-latency scanning with hardware batching where supported.
     */
    private val scanSettings: ScanSettings =
        ScanSettings.Builder()
            .setLegacy(false)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setUseHardwareBatchingIfSupported(true)
            .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
            .build()

    /***
     * BLE scan filter matching the auto-injector service UUID.
     */
    private val scanFilters: ArrayList<ScanFilter> = arrayListOf(
        ScanFilter.Builder().setServiceUuid(ConnectionManager.LAIProfile.LorriDexService.uuid.toParcelUuid()).build(),
    )

    /**
     * Picks one of four messages from two inputs, for example a successful completion under
     * Feedback gives Feedback.Successful, and a failure under Logbook gives Logbook.Unsuccessful.
     */
    private fun createMessage(flags: LAIStatusFlags) =
        if (flags.isSuccessfulInjectionComplete) {
            if (applicationMessageType == UserMessage.MessageType.Feedback) {
                UserMessage.Feedback.Successful
            } else {
                UserMessage.Logbook.Successful
            }
        } else {
            if (applicationMessageType == UserMessage.MessageType.Feedback) {
                UserMessage.Feedback.Unsuccessful
            } else {
                UserMessage.Logbook.Unsuccessful
            }
        }

    /**
     * Handles scan events.
     */
    private val scanCallback = object : ScanCallback() {
        // Single results and batched results both go through processResult, so behaviour does not
        // depend on whether hardware batching is active.
        override fun onScanResult(callbackType: Int, result: ScanResult) = processResult(result)

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            for (result in results) {
                processResult(result)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            // Codes 1 to 6 are named, and any other code is embedded, for example 9 becomes
            // "SCAN_FAILED_UNKNOWN_ERROR[9]".
            val errorDesc = when (errorCode) {
                1 -> "SCAN_FAILED_ALREADY_STARTED"
                2 -> "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED"
                3 -> "SCAN_FAILED_INTERNAL_ERROR"
                4 -> "SCAN_FAILED_FEATURE_UNSUPPORTED"
                5 -> "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES"
                6 -> "SCAN_FAILED_SCANNING_TOO_FREQUENTLY"
                else -> "SCAN_FAILED_UNKNOWN_ERROR[$errorCode]"
            }
            scanRecordCallback.onScanFailed("Scan failed with $errorDesc error.")
        }
    }

    /**
     * Results without a scan record or without manufacturer data are ignored silently. Any
     * exception after that point is reported to the callback as a DataError.
     */
    private fun processResult(result: ScanResult) {
        val scRecord = result.scanRecord

        if (scRecord != null) {
            val payloadArray: SparseArray<ByteArray>? = scRecord.manufacturerSpecificData
            if (payloadArray != null) {
                try {
                    // SparseArrays have an index and one entry in them
                    val index = payloadArray.keyAt(0)
                    // The SparseArray key is passed to InjectionStateData together with the
                    // payload.
                    val payload = payloadArray.get(index)

                    if (payload != null) {
                        val injectionStateData = InjectionStateData(payload, index)
                        // The first advertisement for an identifier creates and stores an
                        // LAIDevice with that result's BluetoothDevice. Later advertisements reuse
                        // the stored object.
                        val laiDevice = devices[injectionStateData.uniqueElectronicIdentifier.toString()] ?: run {
                            LAIDevice(result.device, injectionStateData.uniqueElectronicIdentifier).also {
                                devices[injectionStateData.uniqueElectronicIdentifier.toString()] = it
                            }
                        }

                        // A shut-down device gets neither a flow emission nor a callback.
                        if (laiDevice.isShutdown()) return

                        // The emission comes before the transition check, so flow collectors see
                        // repeated states that the callbacks never receive.
                        injectionStateDataFlow.tryEmit(injectionStateData.uniqueElectronicIdentifier.toString() to injectionStateData)

                        // Callbacks fire only when moveTo reports that the state changed.
                        val moved = laiDevice.moveTo(injectionStateData.injectorState)

                        if (moved) {
                            when (injectionStateData) {
                                is InjectionStateData.PreInjection -> {
                                    scanRecordCallback.preInjectionState(injectionStateData)
                                }
                                is InjectionStateData.Injecting -> {
                                    scanRecordCallback.injectingState(injectionStateData)
                                }
                                is InjectionStateData.InjectionComplete -> {
                                    scanRecordCallback.injectionCompleteState(injectionStateData)
                                }
                                is InjectionStateData.InjectionError -> {
                                    scanRecordCallback.injectionErrorState(injectionStateData)
                                }
                                is InjectionStateData.DeviceError -> {
                                    scanRecordCallback.deviceErrorState(injectionStateData)
                                }
                                is InjectionStateData.NonAdvertised -> Unit
                            }
                            // The device is marked Connected before connecting, and no connection
                            // starts once connected data has been received for that device.
                            if (injectionStateData.injectorState.isConnectable && !laiDevice.isConnectedDataReceived()) {
                                laiDevice.moveTo(LAIInjectorState.Connected)
                                injectorService.connectToDevice(laiDevice.device)
                            }
                        }
                    }
                } catch (error: Exception) {
                    // Any failure while decoding, creating the device or running a callback ends
                    // here, and it is reported against the advertising device's address.
                    LogMessage().apply {
                        message = error.localizedMessage ?: InjectorError.DataError.description
                    }.also { logMessage ->
                        getLogger().tag
                        logMessage.toString()
                    }.also {
                        scanRecordCallback.injectorIssue(
                            result.device.address,
                            InjectorError.DataError,
                            error.localizedMessage
                                ?: InjectorError.DataError.description
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the message type from the bundled settings asset; anything but "feedback" means logbook.
     */
    private fun retrieveMessageType() {
        // Takes the text after the first "=" and trims it. "type = feedback" and a bare "feedback"
        // both give Feedback, since substringAfter returns the whole text when there is no "=".
        try {
            context.assets?.let { assets ->
                assets.open("message_settings.json")?.let { inputStream ->
                    inputStream.bufferedReader().use { reader ->
                        applicationMessageType = if (reader.readText().substringAfter("=").trim() == "feedback") {
                            UserMessage.MessageType.Feedback
                        } else {
                            UserMessage.MessageType.Logbook
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A missing asset or a read failure falls back to Logbook.
            applicationMessageType = UserMessage.MessageType.Logbook
            LogMessage().apply {
                message = "Unable to retrieve UserMessage type"
            }.also { logMessage ->
                getLogger().tag
                logMessage.toString()
            }
        }
    }

    /**
     * serialNumber must be the identifier string used as the devices key. Inside run, address
     * refers to the found LAIDevice.
     */
    fun decryptConnectedData(serialNumber: String, decryptionKey: String) {
        val keyBytes = decryptionKey.toBytes()
        devices[serialNumber].run {
            if (this != null) {
                try {
                    val connectedData = injectorService.loadConnectedStateData(
                        address,
                        keyBytes
                    )
                    scanRecordCallback.connectedState(connectedData, createMessage(connectedData.statusFlags))
                    // Reached only if loading and the connectedState callback both succeed.
                    // Otherwise the catch reports a DecryptError.
                    setConnectedDataReceived()
                } catch (ex: Exception) {
                    scanRecordCallback.injectorIssue(
                        address,
                        InjectorError.DecryptError,
                        ex.message ?: "Error decrypting ciphertext"
                    )
                }
            } else {
                // With no matching device, the serial number is reported in place of an address.
                scanRecordCallback.injectorIssue(
                    serialNumber,
                    InjectorError.ReadError,
                    "Device not found"
                )
            }
        }
    }

    fun disconnectDevice(macAddress: String) {
        injectorService.disconnectFromDevice(macAddress)
    }

    /**
     * Linear search over the stored devices that returns the first one with that address, or null.
     */
    fun getDeviceByAddress(macAddress: String): LAIDevice? =
        devices.values.find {
            it.address == macAddress
        }

    /**
     * Start scanner for injection data.
     * @param scanRecordCallback The callback for scan events.
     */
    fun startScan(scanRecordCallback: InjectorReceiverRecordCallback) {
        this.scanRecordCallback = scanRecordCallback
        // On API 30 and below the location check runs first. Each failing check notifies the
        // callback and then throws.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && !isLocationServiceEnabled(context)) {
            scanRecordCallback.injectorIssue("None", InjectorError.LocationNotEnabledError, InjectorError.LocationNotEnabledError.description)
            throw BluetoothDisabledException(InjectorError.LocationNotEnabledError.description)
        } else if (!isBluetoothEnabled(context)) {
            scanRecordCallback.injectorIssue("None", InjectorError.BleNotEnabled, InjectorError.BleNotEnabled.description)
            throw BluetoothDisabledException(InjectorError.BleNotEnabled.description)
        } else {
            isScanning = true
            scanner.startScan(scanFilters, scanSettings, scanCallback)
            // The four collectors are children of one job, so cancelling scanJob in stopScan stops
            // all of them.
            scanJob = CoroutineScope(dispatcher).launch {
                launch(block = LAIReceiverConnectedStateCollector(this@LAIReceiver))
                launch(block = LAIReceiverShutdownCollector(this@LAIReceiver, scanRecordCallback))
                launch(block = LAIReceiverFirmwareRevisionCollector(this@LAIReceiver))
                launch(block = LAIReceiverConnectionErrorCollector(this@LAIReceiver, scanRecordCallback))
            }
        }
    }

    /**
     * Stop scanner for injection data.
     */
    fun stopScan() {
        isScanning = false
        // The scan is stopped with the same callback object passed to startScan.
        scanner.stopScan(scanCallback)
        scanJob?.cancel()
        scanJob = null
    }
}
