/*
 * Declares the storage contract for accident records: live streams of all records and of unsynced
 * ones, suspend calls to read, save, delete and update them, and conversion between records and
 * LC3Observation lists. The two batch methods each pair a record list with a batch post pair or a
 * put batch id. saveLastSyncedDate accepts a null ZonedDateTime.
 */
package accident.repository

import androidx.lifecycle.LiveData
import com.priveren.ddcs.lillycloud.models.observations.LC3BatchPostPair
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationPutBatchId
import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.networking.models.Observation
import java.time.ZonedDateTime

/**
 * Only getUpdatedAccidents has a body, and it returns the same LiveData as
 * observeUnsyncedAccidents unless an implementation overrides it.
 */
interface AccidentRepository {
    /**
     * Unlike most lookups here it is not suspend, so callers need no coroutine to use it.
     */
    fun hasAccidentOnDate(date: String): Boolean

    fun observeAccidents(): LiveData<List<AccidentRecord>>

    fun observeUnsyncedAccidents(): LiveData<List<AccidentRecord>>

    suspend fun importObservations(
        observationList: List<LC3Observation<Observation>>,
        trackCorruptedData: (String, String) -> Unit
    ): List<AccidentRecord>

    /**
     * Its types are the inverse of importObservations: records in, observations out.
     */
    suspend fun toObservations(accidentList: List<AccidentRecord>): List<LC3Observation<Observation>>

    suspend fun getAllAccidents(): List<AccidentRecord>

    suspend fun getLatestAccident(): AccidentRecord?

    suspend fun getAccidentById(id: Int): AccidentRecord?

    suspend fun saveAccident(loggedAccident: AccidentRecord, logAccidentMode: Boolean): Boolean

    suspend fun deleteAccident(id: Int)

    suspend fun getUnsyncedAccidents(): List<AccidentRecord>

    suspend fun getUnsyncedCount(): Int

    suspend fun updateAccidents(accidentList: List<AccidentRecord>)

    suspend fun markBatchPosted(lC3BatchPostPair: LC3BatchPostPair, accidentList: List<AccidentRecord>)

    suspend fun markBatchSynced(observationPutBatchId: LC3ObservationPutBatchId, accidentList: List<AccidentRecord>)

    suspend fun saveLastSyncedDate(latestObservationSyncedDate: ZonedDateTime?)

    suspend fun getAccidentsByDate(dateString: String): List<AccidentRecord>

    /** Accidents deleted here whose deletion is not yet synced. */
    fun getUpdatedAccidents(): LiveData<List<AccidentRecord>> = observeUnsyncedAccidents()
}
