/*
 * Declares infusion storage with suspend reads and writes, blocking reads for unsynced rows and
 * oldest timestamps, and LiveData streams. observeInfusionsAsLiveData is a default method that
 * wraps observeAllInfusions with distinctLiveData, so implementations supply only the raw stream.
 */
package app.dao

import androidx.lifecycle.LiveData
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.extensions.distinctLiveData

/**
 * Data Access Object for the Infusion entity.
 */
interface InfusionDao {

    fun observeAllInfusions(): LiveData<List<Infusion>>

    suspend fun getAllInfusions(): List<Infusion>

    suspend fun getInfusionById(id: Long): Infusion?

    suspend fun getUpcomingInfusions(): List<Infusion>

    fun observeUpcomingInfusions(): LiveData<List<Infusion>>

    fun getUnsyncedInfusions():List<Infusion>

    fun getOldestInfusionTimestamp(): Long?

    fun getOldestUnsyncedInfusionTimestamp(): Long?

    fun getOldestActiveInfusionTimestamp(): Long?

    fun getInfusionsForTimestamp(selectedTimeStamp: Long): List<Infusion>?

    suspend fun getInfusionsInRange(startDate: Long, endDate: Long): List<Infusion>

    /**
     * Blocking bulk insert with no return value, whereas insertInfusion below suspends and returns
     * a Long.
     */
    fun insertInfusions(infusions: List<Infusion>)

    suspend fun insertInfusion(infusion: Infusion): Long

    suspend fun updateInfusion(infusion: Infusion)

    /**
     * Non-null Long, so callers need no null check here, unlike the nullable oldest-timestamp
     * reads above.
     */
    suspend fun getLatestInfusionDate(): Long

    fun observeInfusionsAsLiveData(): LiveData<List<Infusion>> {
        return observeAllInfusions().distinctLiveData()
    }
}
