/*
 * Runs as a foreground service that scans for autoinjectors and turns the receiver's callbacks
 * into repository events, status notifications and dose records. onStartCommand puts the service
 * in the foreground, then starts a fresh scan only when both the feature flag and the repository's
 * enabled switch allow it, and publishes the scan state on the bus. Receiver callbacks post events
 * built from status flags or injector states, and connected-data callbacks launch handler blocks
 * on one main-thread scope that onDestroy cancels. Observers registered in onCreate send
 * background device-detail results to decryption or failure handling, and a network that comes
 * back triggers a check for data received offline.
 */
package com.priveren.vc.common.service.lorridex

import android.app.Notification
import android.content.Intent
import bus.LiveDataBus
import com.priveren.ddcs.lillyautoinjector.comm.InjectorError
import com.priveren.ddcs.lillyautoinjector.comm.InjectorReceiverRecordCallback
import com.priveren.ddcs.lillyautoinjector.comm.LAIInjectorState
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver
import com.priveren.ddcs.lillyautoinjector.comm.LAIStatusFlags
import com.priveren.ddcs.lillyautoinjector.comm.UserMessage
import com.priveren.ddcs.lillyautoinjector.comm.models.ConnectedStateData
import com.priveren.ddcs.lillyautoinjector.comm.models.InjectionStateData
import com.priveren.ddcs.lillyautoinjector.comm.models.UniqueElectronicIdentifier
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.ddcs.lillycloud.enums.LC3MedicationAdministrationStatus
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CaiDeviceDetailsResponse
import com.priveren.vc.common.base.NetworkConnectivityLiveData
import com.priveren.vc.common.db.entity.LorriDexData
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.ErrorDosesReceived
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.common.extensions.isAppInForeground
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.notification.AppNotificationManager
import com.priveren.vc.common.service.sync.LC3SyncService
import app.injector.events.LorriDexEvent
import app.injector.events.DeviceDetailsResult
import app.repository.LorriDexRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger2
import app.medication.DosageRepository
import javax.inject.Inject

class LorriDexForegroundService : BaseLorriDexService() {

    /**
     * Every injected field is lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException; initObservers guards only connectionStatusManager this
     * way.
     */
    @Inject
    lateinit var lorriDexRepo: LorriDexRepository

    @Inject
    lateinit var medicationRepository: DosageRepository

    @Inject
    lateinit var lC3SyncService: LC3SyncService

    @Inject
    lateinit var connectionStatusManager: NetworkConnectivityLiveData

    @Inject
    lateinit var appNotificationManager: AppNotificationManager

    @Inject
    lateinit var lillyLorriDexReceiver: LAIReceiver

    @Inject
    lateinit var liveDataBus: LiveDataBus

    @Inject
    lateinit var featureFlagManager: FeatureAvailabilityChecker

    /**
     * With a SupervisorJob, one launched block that fails does not cancel the others; cancelling
     * this job in onDestroy cancels all of them.
     */
    private val job = SupervisorJob()
    /**
     * Blocks launched here start on the main thread, so blocking work must switch dispatchers, as
     * insertDosage does.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Used only as the notification that onStartCommand passes to startForeground.
     */
    private fun buildNotification(): Notification = appNotificationManager.buildLorriDexScannerNotification()

    private fun initObservers() {

        // The observer is bound to the service's lifecycle and acts only while the app is in the
        // background; results that arrive while it is in the foreground are ignored here.
        this.lorriDexRepo.errors.observe(this) { deviceDetailsResponseEventBackground: DeviceDetailsResult? ->
            if (!isAppInForeground()) {
                Logger2.debug("CAI-LOG: initObservers.deviceDetailsResponseEventBackground: isFailure: ${(deviceDetailsResponseEventBackground?.isFailure ?: false)}")
                // On a failed result for serial "X", an error dose for "X" is forwarded with a
                // null second field, an API_FAILURE_STATE notification is requested, and the same
                // state is posted to the repository.
                if (deviceDetailsResponseEventBackground?.isFailure == true) {
                    val received = ErrorDosesReceived(deviceDetailsResponseEventBackground.serialNumber, null)
                    coroutineScope.launch(
                        block = LorriDexErrorDoseForward(this, received),
                    )

                    val lorriDexState = LorriDexState.API_FAILURE_STATE
                    this.showNotification(lorriDexState, serialNumber = deviceDetailsResponseEventBackground.serialNumber)
                    this.lorriDexRepo.onScanResult(
                        LorriDexEvent(
                            serialNumber = deviceDetailsResponseEventBackground.serialNumber,
                            lorriDexState = lorriDexState,
                        ),
                    )
                } else if (deviceDetailsResponseEventBackground != null) {
                    // A non-null result that is not a failure goes on to decryption; a null result
                    // does nothing.
                    this.setDecryptionKeyForConnectedData(deviceDetailsResponseEventBackground)
                }
            }
        }

        // The network status is only observed once the manager has been injected
        if (this::connectionStatusManager.isInitialized) {
            // Only a true value triggers the offline check; a lost connection is ignored.
            this.connectionStatusManager.observe(this) { isNetworkConnected: Boolean ->
                if (isNetworkConnected) {
                    this.checkIfDataReceivedOffline()
                }
            }
        }
    }

    /**
     * Reuses the first dosage stored for the serial number, or a new Dosage when none exists, sets
     * the SDK user message on it, and logs it as an auto-injector dose. The administered time is
     * the event's injection timestamp, or now when the event has none. Because async runs in the
     * service scope, the write is tied to the service job rather than to the caller; await
     * suspends the caller until the write ends and rethrows any failure.
     */
    internal suspend fun insertDosage(event: LorriDexEvent) {
        // The dose is written on the IO threads: the service's scope runs on the main thread.
        val result = coroutineScope.async(Dispatchers.IO) {
            val dosage =
                medicationRepository.getDosagesBySerialNumber(event.serialNumber)?.firstOrNull() ?: Dosage()
            val injectorAdministeredTimestamp = event.injectionDataTimestamp?.toEpochMilli() ?: DateUtils.nowMillis()
            dosage.userMessageFromSdk = event.userMessage

            medicationRepository.logDetectedDose(
                injectorAdministeredTimestamp,
                LC3DosageLogType.AUTO_INJECTOR,
                dosage,
                event.serialNumber,
                DateUtils.nowMillis(),
                false,
            )
        }
        // The log line may appear before the write has finished, since only the await below waits
        // for it.
        Logger2.log("CAI-LOG: insertDosage. Logging Dose: $event")
        result.await()
    }

    /**
     * True only if a dosage with COMPLETED status exists for this serial number; the status is
     * matched by the enum's string form, and the query runs on the caller's dispatcher.
     */
    internal suspend fun isDosageEntryAlreadyPresent(serialNumber: String): Boolean {
        val queryData: Dosage? = medicationRepository.getDosageByStatus(
            serialNumber,
            LC3MedicationAdministrationStatus.COMPLETED.toString(),
        )
        Logger2.log("CAI-LOG: isDosageObjectPresent: $queryData")
        return queryData != null
    }

    /**
     * Does nothing when the result carries no device details; otherwise it hands the private key
     * to the receiver so that it can decrypt the connected data for this serial number.
     */
    internal fun setDecryptionKeyForConnectedData(caiDeviceDetailResponse: DeviceDetailsResult) {
        val response: LC3CaiDeviceDetailsResponse? = caiDeviceDetailResponse.deviceDetails
        if (response != null) {
            Logger2.log("CAI-LOG: setDecryptionKeyForConnectedData: Decrypting data for device: ${caiDeviceDetailResponse.serialNumber}")
            lillyLorriDexReceiver.decryptConnectedData(
                caiDeviceDetailResponse.serialNumber,
                response.privateKey,
            )
        }
    }

    internal fun showNotification(
        lorriDexState: LorriDexState,
        userMessage: UserMessage? = null,
        serialNumber: String? = null,
    ) {
        // OFFLINE always builds a status notification; the three injection outcomes build one only
        // when a user message is given; API failure and decryption error need only the serial
        // number; every other state builds nothing.
        when (lorriDexState) {
            LorriDexState.OFFLINE ->
                this.appNotificationManager.buildCAIStatusNotification(
                    lorriDexState,
                )

            LorriDexState.SUCCESS_STATE,
            LorriDexState.INJECTION_ERROR_STATE,
            LorriDexState.DEVICE_ERROR_STATE,
            -> if (userMessage != null) {
                this.appNotificationManager.buildCAIStatusNotification(lorriDexState, userMessage, serialNumber)
            }

            LorriDexState.API_FAILURE_STATE,
            LorriDexState.DECRYPTION_ERROR,
            -> this.appNotificationManager.buildCAIStatusNotification(lorriDexState, serialNumber = serialNumber)

            else -> Unit
        }
    }

    /**
     * The state comes from the status flags, and the event also carries the completion timestamp
     * and whether the internet is reachable at this moment.
     */
    internal fun updateOnScanResult(data: ConnectedStateData) {
        Logger2.log("CAI-LOG: updateOnScanResult: data: $data")
        this.lorriDexRepo.onScanResult(
            LorriDexEvent(
                data.uniqueElectronicIdentifier.toString(),
                this.toLorriDexStateFromFlags(data.statusFlags),
                statusFlags = data.statusFlags,
                injectionDataTimestamp = data.injectionCompleteTimestamp,
                networkConnectionAvailable = hasInternetConnection(),
            ),
        )
    }

    internal fun disconnectDevice2(macAddress: String) {
        lillyLorriDexReceiver.disconnectDevice(macAddress)
        Logger2.log("CAI-LOG: currentDeviceMacAddress: $macAddress")
    }

    /**
     * The device-details worker is enqueued only when the repository reports that a sync and CAI
     * check is needed.
     */
    internal fun checkIfDataReceivedOffline() {
        coroutineScope.launch {
            if (lorriDexRepo.shouldSyncAndCheckCAIFlow()) {
                Logger2.log("CAI-LOG: checkIfDataReceivedOffline: Syncing CAI")
                lC3SyncService.enqueueDeviceDetailsWorker()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initObservers()
    }

    /**
     * The job is cancelled first, so no launched block keeps running after scanning stops; setting
     * the bus value to false tells observers the scan has ended.
     */
    override fun onDestroy() {
        Logger2.log("CAI-LOG: onDestroy")
        job.cancel()
        lillyLorriDexReceiver.stopScan()
        liveDataBus.getLorriDexScanEvent().value = false
        super.onDestroy()
    }

    /**
     * startForeground is called before any path that stops the service. START_NOT_STICKY on every
     * return means the system does not recreate the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger2.log("CAI-LOG: onStartCommand")
        super.onStartCommand(intent, flags, startId)
        startForeground(
            EventLogged.LORRIDEX_SCAN.value,
            buildNotification(),
        )
        // With the feature disabled, the service stops and reports that no scan is running.
        if (!featureFlagManager.isFeatureEnabled(ProgramFeature.LorriDex)) {
            this.stopSelf()
            liveDataBus.getLorriDexScanEvent().value = false
            return START_NOT_STICKY
        }
        // Stopping first means repeated start commands restart the scan instead of starting a
        // second one.
        lillyLorriDexReceiver.stopScan()
        if (lorriDexRepo.isEnabled) {
            lillyLorriDexReceiver.startScan(injectorReceiverRecordCallBack)
            liveDataBus.getLorriDexScanEvent().value = true
        } else {
            stopSelf()
            liveDataBus.getLorriDexScanEvent().value = false
        }
        return START_NOT_STICKY
    }

    internal fun createLorriDexData(serialNumber: String): LorriDexData {
        return LorriDexData(
            serialNumber = serialNumber,
            injectorState = LorriDexState.IS_CONNECTED_DATA_RECEIVED_STATE.type,
        )
    }

    /**
     * Success takes precedence over device error: flags with both set give SUCCESS_STATE. Flags
     * with neither set give INJECTION_ERROR_STATE.
     */
    fun toLorriDexStateFromFlags(statusFlags: LAIStatusFlags): LorriDexState =
        if (statusFlags.isSuccessfulInjectionComplete) {
            LorriDexState.SUCCESS_STATE
        } else if (statusFlags.isDeviceError) {
            LorriDexState.DEVICE_ERROR_STATE
        } else {
            LorriDexState.INJECTION_ERROR_STATE
        }

    /**
     * Only PreInjection and Injecting have matching states; every other injector state becomes
     * UnKnown.
     */
    fun toLorriDexState(laiInjectorState: LAIInjectorState): LorriDexState =
        when (laiInjectorState) {
            LAIInjectorState.PreInjection -> LorriDexState.PRE_INJECTION_STATE
            LAIInjectorState.Injecting -> LorriDexState.INJECTING_STATE
            else -> {
                LorriDexState.UnKnown
            }
        }

    /**
     * The single callback object passed to startScan; its methods run the service's handling
     * through explicit this@ references.
     */
    private val injectorReceiverRecordCallBack = object : InjectorReceiverRecordCallback() {
        override fun preInjectionState(data: InjectionStateData.PreInjection) {
            Logger2.log("CAI-LOG: preInjectionState: $data")
            // Progress is posted when the app is in the foreground, or when it is in the
            // background with no internet; a background app that is online gets no event here.
            if (isAppInForeground() || (!isAppInForeground() && !this@LorriDexForegroundService.hasInternetConnection())) {
                this@LorriDexForegroundService.lorriDexRepo.onScanResult(
                    LorriDexEvent(
                        serialNumber = data.uniqueElectronicIdentifier.toString(),
                        lorriDexState = this@LorriDexForegroundService.toLorriDexState(data.injectorState),
                    ),
                )
            }
        }

        override fun injectingState(data: InjectionStateData.Injecting) {
            Logger2.log("CAI-LOG: injectingState: $data")
            // Uses the same foreground-or-offline rule as preInjectionState.
            if (isAppInForeground() || (!isAppInForeground() && !this@LorriDexForegroundService.hasInternetConnection())) {
                this@LorriDexForegroundService.lorriDexRepo.onScanResult(
                    LorriDexEvent(
                        serialNumber = data.uniqueElectronicIdentifier.toString(),
                        lorriDexState = this@LorriDexForegroundService.toLorriDexState(data.injectorState),
                    ),
                )
            }
        }

        // Completion, injection errors and device errors are only logged; their outcome is handled
        // through connectedState.
        override fun injectionCompleteState(data: InjectionStateData.InjectionComplete) {
            Logger2.log("CAI-LOG: injectionCompleteState: data: $data")
        }

        override fun injectionErrorState(data: InjectionStateData.InjectionError) {
            Logger2.log("CAI-LOG: injectionErrorState: data: $data")
        }

        // The notification is requested first, then exactly one block is launched: a success
        // record when the flags report a completed injection, otherwise an error dose store.
        override fun connectedState(data: ConnectedStateData, message: UserMessage) {
            Logger2.log("CAI-LOG: onConnectedState: data: $data | message: $message")
            this@LorriDexForegroundService.showNotification(
                this@LorriDexForegroundService.toLorriDexStateFromFlags(data.statusFlags),
                message,
                data.uniqueElectronicIdentifier.toString(),
            )
            if (data.statusFlags.isSuccessfulInjectionComplete) {
                coroutineScope.launch(
                    block = LorriDexSuccessDoseRecord(
                        this@LorriDexForegroundService,
                        data,
                        message,
                    ),
                )
            } else {
                coroutineScope.launch(
                    block = LorriDexErrorDoseStore(
                        data,
                        message,
                        this@LorriDexForegroundService,
                    ),
                )
            }
        }

        // The device is looked up by the identifier's string form and disconnected only if the
        // receiver knows it.
        override fun isConnectedDataReceived(data: UniqueElectronicIdentifier) {
            Logger2.log("CAI-LOG: isConnectedDataReceived: $data")
            var currentDeviceMacAddress = lillyLorriDexReceiver.devices[data.toString()]?.address
            if (currentDeviceMacAddress != null) {
                this@LorriDexForegroundService.disconnectDevice2(currentDeviceMacAddress)
            }
            // Foreground and network status are captured now and passed to the handler, so later
            // changes do not alter its decision.
            val isAppInForeground = isAppInForeground()
            val isNetworkConnected = this@LorriDexForegroundService.hasInternetConnection()
            Logger2.log("CAI-LOG: isConnectedDataReceived: isAppInForeground: $isAppInForeground | isNetworkConnected: $isNetworkConnected")

            coroutineScope.launch(
                block = LorriDexConnectedDataHandler(
                    this@LorriDexForegroundService,
                    data,
                    isAppInForeground,
                    isNetworkConnected,
                ),
            )
        }

        override fun deviceErrorState(data: InjectionStateData.DeviceError) {
            Logger2.log("CAI-LOG: deviceErrorState: data: $data")
        }

        // Every reported issue disconnects the device; only DecryptError leads to more handling.
        override fun injectorIssue(macAddress: String, errorType: InjectorError, reason: String) {
            Logger2.log("CAI-LOG: injectorIssue: macAddress: $macAddress | errorType: $errorType | reason: $reason")
            this@LorriDexForegroundService.disconnectDevice2(macAddress)
            when (errorType) {
                InjectorError.DecryptError -> {
                    val connectedData = lillyLorriDexReceiver.getDeviceByAddress(macAddress)
                    this@LorriDexForegroundService.showNotification(
                        LorriDexState.DECRYPTION_ERROR,
                        serialNumber = connectedData?.uniqueElectronicIdentifier.toString(),
                    )
                    // Null when the receiver has no device for this address; the report block is
                    // launched with that null value.
                    val received = connectedData?.uniqueElectronicIdentifier?.let {
                        ErrorDosesReceived(it.toString(), null)
                    }
                    coroutineScope.launch(
                        block = LorriDexDecryptionErrorReport(
                            received,
                            this@LorriDexForegroundService,
                        ),
                    )
                }
                else -> Unit
            }
        }

        // Scanning and the service are stopped before the base handler runs.
        override fun onScanFailed(error: String) {
            Logger2.log("CAI-LOG: injectionCompleteState: error: $error")
            lillyLorriDexReceiver.stopScan()
            this@LorriDexForegroundService.stopSelf()
            super.onScanFailed(error)
        }
    }
}
