/*
 * Holds the LiveData streams that separate parts of the app post to and observe. Some are public
 * fields; others are private but handed out by getters that return the same mutable object. Any
 * holder can therefore both observe and post.
 */
package bus

import androidx.lifecycle.MutableLiveData
import app.data.SingleLiveEvent
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.enums.ScannerServiceState
import com.priveren.vc.networking.utils.Failure

/**
 * App-wide bus of LiveData shared by activities, view models, the notification manager and the
 * LorriDex service. One instance lives for the whole app (provided by AppModule).
 */
class LiveDataBus {

    /** Failures reported by view models; each one reaches a single observer once. */
    val failure = SingleLiveEvent<Failure>()

    /** Whether the offline dialog should be shown. */
    val offlineDialogEvent = MutableLiveData<Boolean>()

    /** Latest known network connectivity. */
    val connectionStatus = MutableLiveData<Boolean>()

    /** Dosage schedule status of the dose being logged; null when nothing is being logged. */
    val dosageScheduleType = MutableLiveData<DosageScheduleTypes?>()

    /** Time of the injection received from the auto-injector, epoch millis. */
    val injectionTime = MutableLiveData<Long?>()

    /** Requested state of the LorriDex scanner service. */
    val scannerServiceState = MutableLiveData<ScannerServiceState>()

    private val lorriDexScanEvent = MutableLiveData<Boolean>()

    /**
     * Held as a SingleLiveEvent, but its getter hands it out typed as MutableLiveData; it is still
     * the same object.
     */
    private val serialNumberEvent = SingleLiveEvent<String>()

    /** Whether the LorriDex service is scanning for the auto-injector. */
    fun getLorriDexScanEvent(): MutableLiveData<Boolean> = lorriDexScanEvent

    /** Serial number of the auto-injector a notification was raised for. */
    fun getSerialNumberEvent(): MutableLiveData<String> = serialNumberEvent

    private val waitingRoomActive = MutableLiveData<Boolean>()

    /** Whether the connected-dose waiting room is on screen. */
    fun getWaitingRoomActive(): MutableLiveData<Boolean> = waitingRoomActive

    /** Logbook time of the dose being logged (the injection time), epoch millis. */
    fun getLogbookDateTime(): MutableLiveData<Long?> = injectionTime

    fun postFailure(failure: Failure) {
        // postValue may be called from any thread. Observers get the value later on the main
        // thread, and several posts before dispatch leave only the last.
        this.failure.postValue(failure)
    }

    /**
     * Sync errors share the failure event, so a failure observer receives them too.
     */
    fun postSyncError(error: Failure.SyncError) = postFailure(error)
}
