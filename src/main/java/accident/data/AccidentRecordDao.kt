/*
 * Declares storage operations for accident records in three styles: blocking calls for single-row
 * insert, update, delete and lookup; LiveData streams for watching the table; and suspend
 * functions for one-off reads, sync timestamps and bulk deletion. Only the two default methods
 * have bodies. They pass a raw stream through distinctLiveData, so callers normally observe
 * through those methods rather than through the raw streams.
 */
package accident.data

import androidx.lifecycle.LiveData
import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.extensions.distinctLiveData
import java.time.Instant

/**
 * Storage contract for accident records; the observe methods return LiveData, while the suspend
 * methods return one-off results.
 */
interface AccidentRecordDao {
    /**
     * Returns the Long result of the insert.
     */
    fun insertRecord(accident: AccidentRecord): Long
    fun updateRecord(accident: AccidentRecord)
    fun deleteRecord(id: Int)
    fun getRecordById(id: Int): AccidentRecord?
    fun insertRecords(accidents: List<AccidentRecord>)
    /**
     * Wraps the raw stream with distinctLiveData so observers see the list of all records through
     * that filter.
     */
    fun observeAllRecords(): LiveData<List<AccidentRecord>> {
        return observeRecords().distinctLiveData()
    }
    /**
     * Returns the date-ordered stream of deactivated, unsynced rows from observeRecordsByDate,
     * wrapped with distinctLiveData.
     */
    fun observeUnsyncedRecords(): LiveData<List<AccidentRecord>> {
        return observeRecordsByDate().distinctLiveData()
    }
    /**
     * This is the raw stream behind observeUnsyncedRecords. Observing it directly skips the
     * distinctLiveData wrapping.
     */
    fun observeRecordsByDate(): LiveData<List<AccidentRecord>>
    fun observeRecords(): LiveData<List<AccidentRecord>>
    suspend fun getAllRecords(): List<AccidentRecord>
    suspend fun getRecordsBySyncStatus(isSynced: Boolean): List<AccidentRecord>
    suspend fun getRecordsByDateString(dateString: String): List<AccidentRecord>
    suspend fun getLastSyncTime(): Instant
    suspend fun getLastUpdateTime(): Instant
    suspend fun getLatestRecord(): AccidentRecord?
    suspend fun getAllRecordsSnapshot(): List<AccidentRecord>
    /**
     * Takes a list of ids so that several rows are removed in one call, unlike deleteRecord, which
     * takes a single id.
     */
    suspend fun deleteByIds(idList: List<Int>)
    suspend fun getRecordCount(): Int
    fun hasRecordForDate(date: String): Boolean
}
