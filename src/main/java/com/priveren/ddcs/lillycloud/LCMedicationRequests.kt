package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3MedicationRequest
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3MedicationRequestResponse
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3PostMedicationRequestResponse

import java.io.IOException

import io.reactivex.rxjava3.core.Observable

/**
 * ## What it is
 * The LCMedicationRequests interface is utilized to create and retrieve prescription information.
 *
 * ## When to use it
 * Use LCMedicationRequests when you need to upload or retrieve prescription information.
 */
@Suppress("TooManyFunctions")
public interface LCMedicationRequests<O, M, R> : LCBase {

    /**
     * ### What it is
     * Create a record of one or more medication prescriptions.
     *
     * ### When to use it
     * Use createMedicationRequests() when you need to catalog prescription information for medication,
     * dosages and refills.
     */
    public fun createMedicationRequests(
        medicationRequestList: List<LC3MedicationRequest<O, M, R>>,
    ): Observable<LC3PostMedicationRequestResponse>

    /**
     * ### What it is
     * Retrieve medication prescription records.
     *
     * ### When to use it
     * Use getMedicationRequests() when you need to retrieve medication prescription information.
     */
    public fun getMedicationRequests(
        limit: Int? = null,
        page: Int? = null,
    ): Observable<LC3MedicationRequestResponse<O, M, R>>

    /**
     * ### What it is
     * Retrieve medication prescription records.
     *
     * ### When to use it
     * Use getMedicationRequests() when you need to retrieve medication prescription information.
     */
    public fun getMedicationRequests(
        limit: Int? = null,
        page: Int? = null,
        startTimeAuthoredOn: String? = null,
        endTimeAuthoredOn: String? = null,
    ): Observable<LC3MedicationRequestResponse<O, M, R>>

    /**
     * ### What it is
     * Retrieve medication prescription records.
     *
     * ### When to use it
     * Use getMedicationRequests() when you need to retrieve medication prescription information.
     */
    public fun getMedicationRequests(
        limit: Int? = null,
        page: Int? = null,
        sourceClientInstanceId: String? = null,
        sourceEntityId: String? = null,
        sourceClientApplication: String? = null,
    ): Observable<LC3MedicationRequestResponse<O, M, R>>

    /**
     * ### What it is
     * Retrieve medication prescription records.
     *
     * ### When to use it
     * Use getMedicationRequests() when you need to retrieve medication prescription information.
     */
    public fun getMedicationRequests(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = true,
        startTimeAuthoredOn: String? = null,
        endTimeAuthoredOn: String? = null,
        sourceClientInstanceId: String? = null,
        sourceEntityId: String? = null,
        sourceClientApplication: String? = null,
    ): Observable<LC3MedicationRequestResponse<O, M, R>>

    /**
     * ### What it is
     * Parses the serialized details of a medication request.
     */
    @Throws(IOException::class)
    public fun deserializeDetails(
        medicationRequest: LC3MedicationRequest<O, M, R>,
    )
}
