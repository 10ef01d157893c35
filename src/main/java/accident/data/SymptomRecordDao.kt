/*
 * Declares how symptom records are written, observed and read: blocking inserts and updates,
 * LiveData queries, and suspending one-shot reads and deletes. Dates and timestamps are passed as
 * strings, and the Room implementation compares them as text with the stored values, so callers
 * must use that same text form.
 */
package accident.data

import androidx.lifecycle.LiveData
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.distinctLiveData
import com.priveren.vc.nonsamd.repository.symtomRecord.InstantWithOffset
import java.time.Instant

/**
 * Storage contract for symptom records; dates are passed as strings.
 */
interface SymptomRecordDao {
     /**
      * Blocking. It returns the row id that the insert reports for the new or replacing row.
      */
     fun insertSymptom(symptom: SymptomRecord): Long
     fun insertSymptoms(symptoms: List<SymptomRecord>)
     fun updateSymptom(symptom: SymptomRecord)
     fun observeAllSymptoms(): LiveData<List<SymptomRecord>>
    /**
     * Wraps observeAllSymptoms with distinctLiveData.
     */
    fun observeSymptoms(): LiveData<List<SymptomRecord>> {
        return observeAllSymptoms().distinctLiveData()
    }
     fun observeRecentSymptoms(): LiveData<List<SymptomRecord>>
    /**
     * Wraps observeRecentSymptoms with distinctLiveData, so the name differs from the source
     * query.
     */
    fun observeSymptomsByDate(): LiveData<List<SymptomRecord>> {
        return observeRecentSymptoms().distinctLiveData()
    }
     fun observeSymptomsOnDate(dateString: String): LiveData<List<SymptomRecord>>

     fun observeLatestSymptoms(): LiveData<List<SymptomRecord>>

     fun observeSymptomList(): LiveData<List<SymptomRecord>>

    /** Symptoms deleted here (inactive) and not yet synced. */
    fun observeDeletedSymptoms(): LiveData<List<SymptomRecord>>

     suspend fun getAllSymptoms(): List<SymptomRecord>

     suspend fun getSymptomsSnapshot(): List<SymptomRecord>
     suspend fun getBaselineSymptoms(): List<SymptomRecord>

     /**
      * Filters on the sync flag alone, so inactive and corrupt rows are included.
      */
     suspend fun getSymptomsBySyncStatus(isSynced: Boolean): List<SymptomRecord>

     suspend fun getSymptomsByDate(dateString: String): List<SymptomRecord>

     /**
      * In the Room implementation both ends are inclusive and are compared as text.
      */
     suspend fun getSymptomsInRange(startDate: String, endDate: String): List<SymptomRecord>

     fun hasSymptomOnDate(date: String): Boolean

     /**
      * The Room implementation returns the earliest created time, or the current time when no
      * record exists.
      */
     suspend fun getLastSyncTime(): Instant
    /**
     * Finds the id for a config at one time; null when there is none.
     */
    suspend fun getSymptomId(symptomConfigId: String, dateTime: String) : String?

     suspend fun getSymptomSnapshot(): InstantWithOffset?

     suspend fun getLatestSymptom(): SymptomRecord?

     suspend fun getFirstSymptom(): SymptomRecord?

     suspend fun getSymptomCount(): Int

     /**
      * Returns null when no symptom is stored.
      */
     suspend fun getLatestSymptomDate(): String?

     suspend fun getAllSymptomsSnapshot(): List<SymptomRecord>

     /**
      * Unlike getAllSymptoms, this may return null instead of a list.
      */
     suspend fun getSymptomsList(): List<SymptomRecord>?

    suspend fun deleteSymptomsLoggedAt(createdTimestamp: Instant)

     suspend fun clearSymptoms()

     /**
      * An empty list returns at once and touches nothing.
      */
     suspend fun deleteByIds(idList: List<Int>)
}
