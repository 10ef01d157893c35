package app.dao

import com.priveren.vc.common.db.entity.MedicationRequest

interface MedicationRequestDao {

    /**
     * Blocking call, unlike the rest of this interface.
     */
    fun getAllMedicationRequests(): List<MedicationRequest>

    /**
     * Zero when no requests are stored.
     */
    suspend fun getMedicationRequestCount(): Int

    /**
     * Null when the table is empty.
     */
    suspend fun getLatestMedicationRequest(): MedicationRequest?

    suspend fun insertMedicationRequests(medicationRequests: List<MedicationRequest>): Int


    /**
     * date uses the same Long time units as the stored requests.
     */
    suspend fun getMedicationRequestsForDate(date: Long): List<MedicationRequest>

    /**
     * Count form of getMedicationRequestsForDate.
     */
    suspend fun countMedicationRequestsForDate(date: Long): Int

    /**
     * Blocking update of every request in the list.
     */
    fun updateMedicationRequests(medicationRequests: List<MedicationRequest>)


}
