package app.symptoms

import androidx.lifecycle.LiveData

import com.priveren.ddcs.lillycloud.models.observations.LC3BatchPostPair
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationPutBatchId
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.networking.models.Observation

import java.time.Instant
import java.time.ZonedDateTime

/**
 * Symptom storage and sync operations; timestamps are Instant or ZonedDateTime, while some date
 * arguments are passed as strings.
 */
interface SymptomRepository {
    // Symptom Operations
    suspend fun saveSymptoms(symptomsList: List<SymptomRecord>)
    fun observeSymptoms(): LiveData<List<SymptomRecord>>
    suspend fun getSymptomsToUpload(): List<SymptomRecord>
    suspend fun getLastSyncedDate(): String?
    /**
     * With no argument, uses the current moment.
     */
    suspend fun getSymptomRecordsByTimestamp(date: Instant = Instant.now()): List<SymptomRecord>
    suspend fun getSymptomCount(): Int
    suspend fun clearSymptoms()
    suspend fun getSymptomsForDate(dateString: String): List<SymptomRecord>
    suspend fun mapToObservations(
        symptomsList: List<SymptomRecord>
    ): List<LC3Observation<Observation>>

    suspend fun importObservations(
        observationList: List<LC3Observation<Observation>>,
        trackCorruptedData: (type: String, errorMessage: String) -> Unit
    ): List<SymptomRecord>

    suspend fun getPendingSymptoms(): List<SymptomRecord>
    /**
     * Takes the batch pair with the symptom list it was built from; the list may be null.
     */
    suspend fun saveBatchResult(
        lC3BatchPostPair: LC3BatchPostPair,
        symptomsList: List<SymptomRecord>
    )

    /**
     * Decides from the given logged list, timestamp, offset and mode flag whether symptoms should
     * be logged at that time.
     */
    suspend fun shouldLogSymptomsAtTime(
        loggedSymptomsList: List<SymptomRecord>?,
        createdTimeStamp: Instant,
        offset: Int,
        logSymptomMode: Boolean
    ): Boolean

    /**
     * With no argument, uses the current moment; the emitted list may be null.
     */
    fun getSymptomRecordsForDayLiveData(
        date: Instant = Instant.now()
    ): LiveData<List<SymptomRecord>>

    suspend fun getSymptomRecords(): List<SymptomRecord>?
    suspend fun getLatestSymptom(): SymptomRecord?
    fun observeAllSymptoms(): LiveData<List<SymptomRecord>>
    suspend fun getFirstSymptom(): SymptomRecord?
    fun hasSymptomsOn(date: String): Boolean
    suspend fun getSymptomsBetween(startDate: String, endDate: String): List<SymptomRecord>
    suspend fun getRecordIdFor(symptomConfigId: String, dateTime: String): String?
    suspend fun getSymptomsToSync(): List<SymptomRecord>
    suspend fun updateLastSyncedDate(latestObservationSyncedDate: ZonedDateTime?)
    suspend fun getAllSymptoms(): List<SymptomRecord>
    /**
     * Deletes the entry logged at the given instant (its records made inactive and unsynced, so the deletion syncs).
     */
    suspend fun deleteSymptomsLoggedAt(createdTimestamp: Instant)
    suspend fun getLastSyncTimestamp(): Instant?
    suspend fun putSymptomBatch(lC3BatchPostPair: LC3ObservationPutBatchId, symptomsList: List<SymptomRecord>)

    /** Creation time of the first symptom logged, as "yyyy-MM-dd'T'HH:mm:ss'Z'" in UTC; null when none is. */
    suspend fun getFirstSymptomDate(): String?

    /** Whether an active symptom is logged on the day, given as "yyyy-MM-dd". */
    fun hasSymptomLoggedOn(date: String): Boolean = hasSymptomsOn(date)

    /** Creation time of the newest baseline symptom, as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in UTC; null without a baseline. */
    suspend fun getSymptomBaselineDateString(): String?

    /** Symptoms deleted here whose deletion is not yet synced. */
    fun getUpdatedSymptoms(): LiveData<List<SymptomRecord>>
}
