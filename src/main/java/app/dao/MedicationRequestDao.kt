package app.dao

import com.priveren.vc.common.db.entity.MedicationRequest

interface MedicationRequestDao {

    /**
     * Blocking call, unlike the rest of this interface.
     */
    fun getAllMedicationRequests(): List<MedicationRequest>

    /**
     * Deletes the inactive requests and returns how many rows it removed.
     */
    suspend fun deleteInactiveMedicationRequests(): Int

    /**
     * Null when the table is empty.
     */
    suspend fun getLatestMedicationRequest(): MedicationRequest?

    suspend fun updateMedicationRequests(medicationRequests: List<MedicationRequest>): Int


    /**
     * date uses the same Long time units as the stored requests.
     */
    suspend fun getMedicationRequestsForDate(date: Long): List<MedicationRequest>

    /**
     * Deactivates the requests at or after date and returns how many rows it changed.
     */
    suspend fun deactivateMedicationRequestsFrom(date: Long): Int

    /**
     * Blocking insert of every request in the list.
     */
    fun insertMedicationRequests(medicationRequests: List<MedicationRequest>)


}
