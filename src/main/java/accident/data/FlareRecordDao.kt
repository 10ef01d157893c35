/*
 * Declares storage for flare records in the same shape as the accident-record contract. Blocking
 * calls handle single-row changes and lookups, LiveData streams handle observation, and suspend
 * calls handle one-off reads and sync timestamps. Dates pass through as strings, either as single
 * days, as start and end bounds, or as an oldestDate lower limit, and getEntriesExcluding returns
 * stored entries as DateRange values. Only the two default methods have bodies, and both wrap a
 * raw stream with distinctLiveData.
 */
package accident.data

import androidx.lifecycle.LiveData
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.extensions.distinctLiveData
import com.priveren.vc.nonsamd.repository.symtomRecord.InstantWithOffset
import dates.DateRange
import java.time.Instant

/**
 * Storage contract for flare records; several queries take an oldestDate string that limits
 * results to that date and later.
 */
interface FlareRecordDao {
     /**
      * insertFlare returns a Long, while insertFlares returns nothing, so only the single insert
      * reports a result to its caller.
      */
     fun insertFlare(flare: FlareRecord): Long
    fun insertFlares(flares: List<FlareRecord>)
     fun updateFlare(flare: FlareRecord)
     fun deleteFlare(id: Int)
     fun getFlareById(id: Int): FlareRecord?
     fun observeFlares(): LiveData<List<FlareRecord>>
     /**
      * Wraps observeFlares with distinctLiveData.
      */
     fun observeAllFlares(): LiveData<List<FlareRecord>> {
        return observeFlares().distinctLiveData()
    }
    /**
     * Returns the date-ordered stream of deactivated, unsynced rows from observeFlaresByDate,
     * wrapped with distinctLiveData.
     */
    fun observeFlaresUnsynced(): LiveData<List<FlareRecord>> {
        return observeFlaresByDate().distinctLiveData()
    }
     suspend fun getFlareCount(): Int
     suspend fun getLastUpdateTime(): Instant
     suspend fun getAllFlares(): List<FlareRecord>
     suspend fun getFlaresBySyncStatus(isSynced: Boolean): List<FlareRecord>
     /**
      * Unlike hasFlareOnDate, this method takes a non-null oldestDate, so the lower bound is
      * always supplied.
      */
     suspend fun getFlaresSince(oldestDate: String): List<FlareRecord>
     suspend fun getLastSyncTime(): Instant
     suspend fun getFirstSyncTime(): Instant
     /**
      * A null oldestDate is allowed, so the lower date bound is optional here.
      */
     fun hasFlareOnDate(date: String, oldestDate: String?): Boolean
     /**
      * A null excludeEntryId is allowed; when an id is given, that entry is left out of the
      * returned date ranges.
      */
     fun getEntriesExcluding(excludeEntryId: String?): List<DateRange<String>>
     fun hasFlareInRange(startDate: String, endDate: String): Boolean
     fun existsBeforeDate(oldestDate: String): Boolean
     suspend fun deleteByIds(idList: List<Int>)
     suspend fun getLastSyncTimeSince(oldestDate: String): Instant
    suspend fun getLastCreatedTime(): Instant
    /**
     * Returns null when no flare matches the date.
     */
    fun getFlareByDate(oldestDate: String): FlareRecord?
    suspend fun getFlareSnapshot(oldestDate: String): InstantWithOffset?

    fun observeFlaresByDate(): LiveData<List<FlareRecord>>

    fun getLatestFlare(): FlareRecord?
}
