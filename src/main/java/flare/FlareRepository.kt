/*
 * Declares the storage and sync operations for flare records. It covers local reads, saves and
 * deletes, live observation, and conversion to and from platform observations. Converting from
 * observations takes a callback that receives two strings. markFlaresPosted and markFlaresSynced
 * each take a batch result together with the list of flare records it covers. Every member is a
 * suspend function except isDateLogged and the members that return LiveData, so isDateLogged and
 * the LiveData members can be called without a coroutine.
 */
package flare

import androidx.lifecycle.LiveData
import com.priveren.ddcs.lillycloud.models.observations.LC3BatchPostPair
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationPutBatchId
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.networking.models.Observation
import java.time.Instant
import java.time.LocalDate
import java.time.ZonedDateTime
import dates.DateRange

interface FlareRepository {
    suspend fun getFlareRecords(): List<FlareRecord>

    suspend fun getFlareById(id: Int): FlareRecord?

    suspend fun getFlareCount(): Int

    suspend fun getFirstFlare(): FlareRecord?

    suspend fun getLatestFlare(): FlareRecord?

    suspend fun saveFlare(loggedFlare: FlareRecord, logFlareMode: Boolean): Boolean

    suspend fun deleteFlare(id: Int)

    suspend fun deleteFlares(flareList: List<FlareRecord>)

    suspend fun hasFlaresStartingFrom(startDate: String?): Boolean

    fun observeFlares(): LiveData<List<FlareRecord>>

    fun observeLoggedFlares(): LiveData<List<FlareRecord>>

    fun isDateLogged(
        date: String
    ): Boolean

    suspend fun getLoggedDatesExcluding(entryIdToExclude: String): List<DateRange<LocalDate>>

    suspend fun convertToObservations(flareList: List<FlareRecord>): List<LC3Observation<Observation>>

    suspend fun convertFromObservations(
        observationList: List<LC3Observation<Observation>>,
        trackCorruptedData: (String, String) -> Unit
    ): List<FlareRecord>

    /**
     * Pairs the put batch identifier with the local records it covers.
     */
    suspend fun markFlaresSynced(
        observationPutBatchId: LC3ObservationPutBatchId,
        flareList: List<FlareRecord>
    )

    suspend fun updateLatestSyncedDate(latestObservationSyncedDate: ZonedDateTime?)

    suspend fun getLastSyncTime(): Instant?

    suspend fun hasUnsyncedFlares(): Boolean

    suspend fun getUnsyncedFlares(): List<FlareRecord>

    /**
     * Has the same shape as markFlaresSynced, but takes a post batch pair instead of a put batch
     * identifier.
     */
    suspend fun markFlaresPosted(
        lc3BatchPostPair: LC3BatchPostPair,
        flareList: List<FlareRecord>
    )

    /** Flares logged here and not yet synced. */
    fun getAllFlares(): LiveData<List<FlareRecord>>

    /** Flares deleted here whose deletion is not yet synced. */
    fun getUpdatedFlares(): LiveData<List<FlareRecord>>

    /** Start of the newest active flare; null when none is stored. */
    suspend fun getLatestFlareDate(): Instant?
}
