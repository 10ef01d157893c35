/*
 * Declares how medication request records are created, updated, reset and cleared, keyed by an
 * adjusted date and an optional original date. createOrUpdateMedicationRequests returns a nullable
 * Either, so callers must handle null as well as a Failure.
 */
package app.medication

import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3MedicationRequest
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3PostMedicationRequestResponse
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure

interface MedicationRequestRepository {
    /**
     * originalDate defaults to 0L here, while createOrUpdateMedicationRequests defaults it to
     * null.
     */
    suspend fun updateMedicationRequestRecords(
        adjustedDate: Long,
        originalDate: Long = 0L
    )

    suspend fun createOrUpdateMedicationRequests(
        adjustedDate: Long,
        latestMedRequestDate: Long? = null,
        originalDate: Long? = null,
        medRequestList: MutableList<LC3MedicationRequest<Observation, SupportingInformation, Any>> = ArrayList()
    ): Either<Failure, LC3PostMedicationRequestResponse>?

    suspend fun resetMedicationRequestState()

    suspend fun clearMedicationRequests()
}
