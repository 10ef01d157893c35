package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.observations.LC3BatchPostSuccessResponse
import com.priveren.ddcs.lillycloud.models.observations.LC3Coding
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationResponse
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationsPutBatchResult

import java.util.function.Predicate

import io.reactivex.rxjava3.core.Observable

/**
 * ## What it is
 * The LCObservations interface is used to manage observation records.
 *
 * ## When to use it
 * Use LCObservations when you need to create, retrieve or update observations.
 */
@Suppress("TooManyFunctions")
public interface LCObservations<O> : LCBase {

    /**
     * ### What it is
     * Create a single observation.
     *
     * ### When to use it
     * Use createObservation() when you need to create an individual record.
     */
    public fun createObservation(observation: LC3Observation<O>): Observable<String>

    /**
     * ### What it is
     * Create a batch of observations.
     *
     * ### When to use it
     * Use createObservations() when you need to create a collection of records.
     */
    public fun createObservations(
        observations: List<LC3Observation<O>>,
    ): Observable<LC3BatchPostSuccessResponse>

    /**
     * ### What it is
     * Get a paged list of observations based on the passed filtering parameters.
     *
     * ### When to use it
     * Use getObservations() when you need to retrieve filtered observations.
     */
    public fun getObservations(
        limit: Int? = null,
        page: Int? = null,
        pagination: Boolean? = true,
        startEffectiveDateTime: String? = null,
        endEffectiveDateTime: String? = null,
        orderBy: String? = "createdAt",
        sort: Sort? = LillyCloudImpl.SORT_ASC,
        sourceClientInstanceId: String? = null,
        sourceEntityId: String? = null,
        sourceClientApplication: String? = null,
        includeDeleted: Boolean? = null,
        coding: List<LC3Coding>? = null,
        filter: Predicate<LC3Observation<O>>?,
    ): Observable<LC3ObservationResponse<O>>

    /**
     * ### What it is
     * Get a paged list of observations based on the passed filtering parameters.
     *
     * ### When to use it
     * Use getObservations() when you need to retrieve filtered observations.
     */
    public fun getObservations(
        limit: Int? = null,
        page: Int? = null,
        includeDeleted: Boolean? = null,
        filter: Predicate<LC3Observation<O>>?,
    ): Observable<LC3ObservationResponse<O>>

    /**
     * ### What it is
     * Get a paged list of observations based on the passed filtering parameters.
     *
     * ### When to use it
     * Use getObservations() when you need to retrieve filtered observations.
     */
    public fun getObservations(
        limit: Int? = null,
        page: Int? = null,
        startEffectiveDateTime: String? = null,
        endEffectiveDateTime: String? = null,
        includeDeleted: Boolean? = null,
        filter: Predicate<LC3Observation<O>>?,
    ): Observable<LC3ObservationResponse<O>>

    /**
     * ### What it is
     * Get a paged list of observations based on the passed filtering parameters.
     *
     * ### When to use it
     * Use getObservations() when you need to retrieve filtered observations.
     */
    public fun getObservations(
        limit: Int? = null,
        page: Int? = null,
        sourceClientInstanceId: String? = null,
        sourceEntityId: String? = null,
        sourceClientApplication: String? = null,
        includeDeleted: Boolean? = null,
        filter: Predicate<LC3Observation<O>>?,
    ): Observable<LC3ObservationResponse<O>>

    /**
     * ### What it is
     * Update an individual observation record.
     *
     * ### When to use it
     * Use updateObservation() when you need to update individual record.
     */
    public fun updateObservation(id: String, observation: LC3Observation<O>): Observable<Boolean>

    /**
     * ### What it is
     * Update a collection of observations.
     *
     * ### When to use it
     * Use updateObservations() when you need to update a collection of records.
     */
    public fun updateObservations(
        observations: List<LC3Observation<O>>,
    ): Observable<LC3ObservationsPutBatchResult>
}
