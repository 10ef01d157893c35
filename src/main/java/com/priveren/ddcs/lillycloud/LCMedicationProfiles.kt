package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.enums.OrderBy
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3GetMedicationProfileDosageResponse
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3GetMedicationProfileRefillResponse
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileRequest
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileUpdate
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationRefillProfileRequest
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationRefillProfileUpdate

import io.reactivex.rxjava3.core.Observable

/**
 * ## What it is
 * The LCMedicationProfiles interface is utilized to create and manage dosage and refill profiles for
 * medications.
 *
 * ## When to use it
 * Use LCMedicationProfiles when you need to manage the profile information for a medication.
 */
@Suppress("TooManyFunctions")
public interface LCMedicationProfiles : LCBase {

    /**
     * ### What it is
     * Create a medication dosage profile.
     *
     * ### When to use it
     * Use createMedicationProfileDosage() when you need to create a MedicationProfileDosage record.
     */
    public fun createMedicationProfileDosage(
        request: LC3MedicationDosageProfileRequest,
    ): Observable<String>

    /**
     * ### What it is
     * Create a medication refill profile.
     *
     * ### When to use it
     * Use createMedicationProfileRefill() when you need to create a Medication RefillProfile record.
     */
    public fun createMedicationProfileRefill(
        request: LC3MedicationRefillProfileRequest,
    ): Observable<String>

    /**
     * ### What it is
     * Get medication dosage profiles.
     *
     * ### When to use it
     * Use getMedicationProfileDosages() when you need to retrieve the medications dosage profile information.
     */
    public fun getMedicationProfileDosages(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = null,
        orderBy: OrderBy? = null,
        sort: Sort? = null,
        id: String? = null,
        sourceClientInstanceId: String? = null,
        sourceEntityId: String? = null,
        sourceClientApplication: String? = null,
        includeDeleted: Boolean? = null,
    ): Observable<LC3GetMedicationProfileDosageResponse>

    /**
     * ### What it is
     * Get medication refill profiles.
     *
     * ### When to use it
     * Use getMedicationProfileRefills() when you need to retrieve the medications refill profile information.
     */
    public fun getMedicationProfileRefills(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = null,
        orderBy: OrderBy? = null,
        sort: Sort? = null,
        id: String? = null,
        sourceClientInstanceId: String? = null,
        sourceEntityId: String? = null,
        sourceClientApplication: String? = null,
        includeDeleted: Boolean? = null,
    ): Observable<LC3GetMedicationProfileRefillResponse>

    /**
     * ### What it is
     * Update medications profile dosage for the given id.
     *
     * ### When to use it
     * Use updateMedicationProfilesDosage() when you need to update the medication profile dosage
     * information.
     */
    public fun updateMedicationProfilesDosage(
        id: String,
        update: LC3MedicationDosageProfileUpdate,
    ): Observable<Boolean>

    /**
     * ### What it is
     * Update medications profile refill for the given id.
     *
     * ### When to use it
     * Use updateMedicationProfilesRefill() when you need to update the medication profile refill
     * information.
     */
    public fun updateMedicationProfilesRefill(
        id: String,
        update: LC3MedicationRefillProfileUpdate,
    ): Observable<Boolean>
}
