package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationBatchRequest
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationBatchResponse
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationResponse
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationUpdate

import java.util.function.Predicate

import io.reactivex.rxjava3.core.Observable

/**
 * ## What it is
 * The LCMedicationAdministration interface is utilized to create and retrieve medication administration records.
 *
 * ## When to use it
 * Use LCMedicationAdministration when you need to create, retrieve or update medication administration records.
 */
@Suppress("TooManyFunctions")
public interface LCMedicationAdministration<M> : LCBase {

    /**
     * ### What it is
     * Create a single medication administration record.
     *
     * ### When to use it
     * Use createMedicationAdministration() when you need to create individual medication administration record.
     */
    public fun createMedicationAdministration(
        medicationAdministration: LC3MedicationAdministration<M>,
    ): Observable<String>

    /**
     * ### What it is
     * Create a batch of medication administration records.
     *
     * ### When to use it
     * Use createMedicationAdministration() when you need to create a collection of medication administration records.
     */
    public fun createMedicationAdministration(
        medicationAdministration: LC3MedicationAdministrationBatchRequest<M>,
    ): Observable<LC3MedicationAdministrationBatchResponse>

    /**
     * ### What it is
     * Get a batch of medication administration records.
     *
     * ### When to use it
     * Use getMedicationAdministrations() when you need to retrieve medication administration records.
     */
    public fun getMedicationAdministrations(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = true,
        startEffectiveDateTime: String? = null,
        endEffectiveDateTime: String? = null,
        sourceClientInstanceId: String? = null,
        sourceEntityId: String? = null,
        sourceClientApplication: String? = null,
        includeDeleted: Boolean? = null,
        filter: Predicate<LC3MedicationAdministration<M>>?,
    ): Observable<LC3MedicationAdministrationResponse<M>>

    /**
     * ### What it is
     * Get a batch of medication administration records.
     *
     * ### When to use it
     * Use getMedicationAdministrations() when you need to retrieve medication administration records.
     */
    public fun getMedicationAdministrations(
        limit: Int? = null,
        page: Int? = null,
        includeDeleted: Boolean? = null,
        filter: Predicate<LC3MedicationAdministration<M>>?,
    ): Observable<LC3MedicationAdministrationResponse<M>>

    /**
     * ### What it is
     * Get a batch of medication administration records.
     *
     * ### When to use it
     * Use getMedicationAdministrations() when you need to retrieve medication administration records.
     */
    public fun getMedicationAdministrations(
        limit: Int? = null,
        page: Int? = null,
        startEffectiveDateTime: String? = null,
        endEffectiveDateTime: String? = null,
        includeDeleted: Boolean? = null,
        filter: Predicate<LC3MedicationAdministration<M>>?,
    ): Observable<LC3MedicationAdministrationResponse<M>>

    /**
     * ### What it is
     * Get a batch of medication administration records.
     *
     * ### When to use it
     * Use getMedicationAdministrations() when you need to retrieve medication administration records.
     */
    public fun getMedicationAdministrations(
        limit: Int? = null,
        page: Int? = null,
        sourceClientInstanceId: String? = null,
        sourceEntityId: String? = null,
        sourceClientApplication: String? = null,
        includeDeleted: Boolean? = null,
        filter: Predicate<LC3MedicationAdministration<M>>?,
    ): Observable<LC3MedicationAdministrationResponse<M>>

    /**
     * ### What it is
     * Update an individual Medication Administration record.
     *
     * ### When to use it
     * Use updateMedicationAdministration() when you need to update medication administration record.
     */
    public fun updateMedicationAdministration(
        id: String,
        medicationAdministration: LC3MedicationAdministrationUpdate<M>,
    ): Observable<Boolean>
}
