/*
 * Declares storage for dosages and dosage profiles through blocking reads, suspend reads and
 * LiveData streams. Most dosage reads take a dosageType string that defaults to
 * DosageType.INJECTION.type, so calls that omit it query with the injection type. Two default
 * methods pass raw LiveData queries through the distinctLiveData extension, so implementations
 * supply only the raw queries.
 */
package app.dao

import androidx.lifecycle.LiveData
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.DosageProfile
import com.priveren.vc.common.enums.DosageType
import com.priveren.vc.common.extensions.distinctLiveData

interface DosageDao {
    fun getCurrentDosageProfile(): DosageProfile?

    fun getUnsyncedDosages(): List<Dosage>

    suspend fun getAllDosagesForDate(currentDate: Long, dosageType: String = DosageType.INJECTION.type): List<Dosage>

    suspend fun getAllDosages(dosageType: String = DosageType.INJECTION.type): List<Dosage>

    suspend fun getDosagesByTypeAsync(dosageType: String): List<Dosage>

    suspend fun getDosagesForDateRangeAsync(startDate: Long, endDate: Long, dosageType: String = DosageType.INJECTION.type): List<Dosage>

    fun observeDosagesByType(dosageType: String): LiveData<List<Dosage>>


    /**
     * Default method that returns observeDosagesByType(dosageType) wrapped by distinctLiveData;
     * implementations need not override it.
     */
    fun observeDosagesByTypeDistinct(dosageType: String): LiveData<List<Dosage>> {
        return observeDosagesByType(dosageType).distinctLiveData()
    }

    fun getDosageProfiles(): List<DosageProfile>

    fun deleteDosage(id: Long)

    fun getAllDosagesSync(): List<Dosage>

    fun observeAllDosages(): LiveData<List<Dosage>>

    suspend fun insertDosage(dosageProduct: Dosage): Long

    suspend fun getLatestDosage(dosageType: String = DosageType.INJECTION.type): Dosage?

    /**
     * Gets the date of the oldest dosage of [dosageType].
     */
    fun getOldestDosageTimestamp(dosageType: String = DosageType.INJECTION.type): Long?

    /**
     * Gets the date of the oldest active dosage of [dosageType].
     */
    fun getOldestActiveDosageTimestamp(dosageType: String = DosageType.INJECTION.type): Long?

    suspend fun updateDosage(dosageProduct: Dosage)

    fun insertDosageProfiles(dosageProduct: List<DosageProfile>)

    /**
     * Takes a whole list and returns nothing, so callers get no count back, unlike updateDosages
     * below, which returns an Int.
     */
    fun replaceDosages(dosageProduct: List<Dosage>)

    fun updateDosageProfile(dosageProfile: DosageProfile)

    fun observeDosagesInRange(startDate: Long, endDate: Long): LiveData<List<Dosage>>

    suspend fun getReminderTime(): String?

    suspend fun getDosageById(dosageId: String?): Dosage?

    suspend fun updateDosages(dosages: List<Dosage>): Int

    suspend fun getDosageLogType(): LC3DosageLogType?

    fun observeLatestDosages(): LiveData<List<Dosage>> {
        // Same wrapping as observeDosagesByTypeDistinct, but over observeAllDosages, which takes
        // no type argument.
        return observeAllDosages().distinctLiveData()
    }

    fun getOldestUnsyncedDosageDate(): Long?

    suspend fun getAllDosagesList(): List<Dosage>?

    fun observeActiveReminderTime(): LiveData<String?>

    /**
     * Non-null Long, unlike the nullable oldest-timestamp reads, so callers never receive null
     * from this call.
     */
    suspend fun getLatestDosageDate(): Long

    /**
     * Pairs the lastTimeVisited bound with the same injection default as the one-shot reads, so
     * observers see the injection type unless they pass another.
     */
    fun observeDosagesSinceVisit(lastTimeVisited: Long, dosageType: String = DosageType.INJECTION.type): LiveData<List<Dosage>>

    fun getDosageBySerialAndStatus(serialNumber: String, dosageStatus: String): Dosage?

    fun getDosagesForSerial(serialNumber: String): List<Dosage>
}
