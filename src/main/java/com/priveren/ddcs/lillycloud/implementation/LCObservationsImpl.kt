/*
 * Converts between an observation's typed details (parsedDetails, of type O) and the JSON string
 * field details, using a Moshi adapter for observationDetailsClass. Outgoing observations are
 * serialized before they are sent, and fetched results are parsed after they arrive. Batch create
 * and update calls refuse more than 100 observations before any request is made. Each service call
 * runs on the IO scheduler with the shared retry handlers. Three short getObservations overloads
 * fill in defaults and delegate to the full overload, which also applies an optional local filter.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LC3Moshi
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LCObservations
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.observations.LC3BatchPostSuccessResponse
import com.priveren.ddcs.lillycloud.models.observations.LC3Coding
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationResponse
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationsBatch
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationsPutBatchResult
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.observations.LCObservationsService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.function.Predicate

/**
 * This is where we *implement* the Observations interface.
 */
internal class LCObservationsImpl<O>(
    private val observationDetailsClass: Class<O>?,
    private val baseImpl: LCBaseImpl,
) : LCObservations<O>, LCBase by baseImpl {

    /**
     * Helper function that deserializes an observation's details field if not null.
     */
    private fun deserializeDetails(observation: LC3Observation<O>?) {
        // A null observation is skipped, and the elvis to Unit just discards the result of let.
        observation?.let { obx ->
            val d = obx.details
            // parsedDetails is overwritten with null when details is null or no details class was
            // given; otherwise it gets Moshi's parse of the JSON, and a parse exception propagates
            // to the caller.
            obx.parsedDetails = d.takeIf { d != null && observationDetailsClass != null }
                ?.let { LC3Moshi.instance.adapter(observationDetailsClass!!).fromJson(it) }
        } ?: Unit
    }

    /**
     * Helper function that serializes an observation's details field if not null.
     */
    private fun serializeDetails(observation: LC3Observation<O>?) {
        // A null observation is left alone, mirroring deserializeDetails.
        observation?.let { obx ->
            val d = obx.parsedDetails
            // Any existing details string is replaced. If parsedDetails is null or
            // observationDetailsClass is null, details becomes null, so JSON set directly in
            // details is dropped.
            obx.details = d.takeIf { d != null && observationDetailsClass != null }
                ?.let { LC3Moshi.instance.adapter(observationDetailsClass!!).toJson(d) }
        } ?: Unit
    }

    /**
     * Helper function that populates parsedDetails in an LC3ObservationResponse.
     */
    private fun withParsedDetails(response: LC3ObservationResponse<O>): LC3ObservationResponse<O> {
        // A null results list leaves the response untouched. Otherwise each observation is mutated
        // in place, and the same response object is returned.
        response.results?.let { results ->
            for (o in results) {
                deserializeDetails(o)
            }
        }
        return response
    }

    /**
     * @see LCObservations.createObservation
     */
    override fun createObservation(observation: LC3Observation<O>): Observable<String> {
        // Serialization mutates the caller's observation at call time, not at subscription, so it
        // runs once even though retries resend the request.
        serializeDetails(observation)
        return LCObservationsService.instance.createObservation(observation)
            .subscribeOn(Schedulers.io()).retryWhen(retryObservableHandler())
            .flatMap { p -> Observable.just(p.id) }
    }

    /**
     * @see LCObservations.createObservations
     */
    override fun createObservations(observations: List<LC3Observation<O>>): Observable<LC3BatchPostSuccessResponse> {
        // The limit is inclusive: 100 observations are accepted, but 101 give an error.
        val LIMIT = 100
        return if (observations.size > LIMIT) {
            // The error is delivered through onError rather than thrown, and no observation is
            // serialized or sent.
            Observable.error(RuntimeException("can only accept up to $LIMIT observations"))
        } else {
            // The list is a new one, but it holds the caller's own observation objects, which
            // serializeDetails has already changed.
            val obs: MutableList<LC3Observation<O>> = ArrayList<LC3Observation<O>>(observations.size)
            for (o in observations) {
                serializeDetails(o)
                obs.add(o)
            }
            val batch: LC3ObservationsBatch<O> = LC3ObservationsBatch<O>()
            batch.observations = obs
            // A retry resends this same batch object.
            LCObservationsService.instance.createObservations(batch)
                .subscribeOn(Schedulers.io()).retryWhen(retryObservableHandler())
        }
    }

    /**
     * @see LCObservations.getObservations
     */
    override fun getObservations(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        startEffectiveDateTime: String?,
        endEffectiveDateTime: String?,
        orderBy: String?,
        sort: Sort?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?,
        includeDeleted: Boolean?,
        coding: List<LC3Coding>?,
        filter: Predicate<LC3Observation<O>>?,
    ): Observable<LC3ObservationResponse<O>> {
        // Arguments are positional and must match the service's parameter order. The filter is not
        // sent; it is applied locally after parsing.
        return LCObservationsService.instance.getObservations(
            limit,
            page,
            pagination,
            startEffectiveDateTime,
            endEffectiveDateTime,
            orderBy,
            sort,
            sourceClientInstanceId,
            sourceEntityId,
            sourceClientApplication,
            includeDeleted,
            coding
        )
            .map { r -> r }.map {
                // The cast is unchecked because O is erased at runtime. Details are parsed before
                // filteredBy runs, so a predicate can read parsedDetails. Because of the retry,
                // parsing and filtering rerun on each attempt.
                @Suppress("UNCHECKED_CAST")
                withParsedDetails(it as LC3ObservationResponse<O>)
            }.map { r -> r.filteredBy(filter) }
            .subscribeOn(Schedulers.io()).retryWhen(retryObservableHandler())
    }

    /**
     * @see LCObservations.updateObservation
     */
    override fun updateObservation(id: String, observation: LC3Observation<O>): Observable<Boolean> {
        // Clearing the id changes the caller's object; after this call, the target id travels only
        // in the separate id argument.
        observation.id = null
        serializeDetails(observation)
        return LCObservationsService.instance
            .updateObservation(id, observation).subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler()).andThen(Observable.just(true))
    }

    /**
     * @see LCObservations.updateObservations
     */
    override fun updateObservations(observations: List<LC3Observation<O>>): Observable<LC3ObservationsPutBatchResult> {
        // Same inclusive limit of 100 as createObservations.
        val LIMIT = 100
        return if (observations.size > LIMIT) {
            Observable.error(RuntimeException("can only accept up to $LIMIT observations"))
        } else {
            // Each observation is serialized in place before the batch is built.
            for (o in observations) {
                serializeDetails(o)
            }
            val batch: LC3ObservationsBatch<O> = LC3ObservationsBatch<O>()
            // Unlike createObservations, the caller's list itself is placed in the batch without
            // copying.
            batch.observations = observations
            LCObservationsService.instance.updateObservations(batch)
                .subscribeOn(Schedulers.io()).retryWhen(retryObservableHandler())
        }
    }

    /**
     * @see LCObservations.getObservations
     */
    override fun getObservations(
        limit: Int?,
        page: Int?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3Observation<O>>?,
    ): Observable<LC3ObservationResponse<O>> {
        // Default query: paginated, no effective-date range, ordered by createdAt ascending, no
        // source or coding filters.
        return getObservations(
            limit,
            page,
            true,
            null,
            null,
            "createdAt",
            LillyCloudImpl.SORT_ASC,
            null,
            null,
            null,
            includeDeleted,
            null,
            filter
        )
    }

    /**
     * @see LCObservations.getObservations
     */
    override fun getObservations(
        limit: Int?,
        page: Int?,
        startEffectiveDateTime: String?,
        endEffectiveDateTime: String?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3Observation<O>>?,
    ): Observable<LC3ObservationResponse<O>> {
        // Same defaults as the shorter overload, but restricted to the given effective-date range.
        return getObservations(
            limit,
            page,
            true,
            startEffectiveDateTime,
            endEffectiveDateTime,
            "createdAt",
            LillyCloudImpl.SORT_ASC,
            null,
            null,
            null,
            includeDeleted,
            null,
            filter
        )
    }

    /**
     * @see LCObservations.getObservations
     */
    override fun getObservations(
        limit: Int?,
        page: Int?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3Observation<O>>?,
    ): Observable<LC3ObservationResponse<O>> {
        // Same defaults, but narrowed by the three source identifiers.
        return getObservations(
            limit,
            page,
            true,
            null,
            null,
            "createdAt",
            LillyCloudImpl.SORT_ASC,
            sourceClientInstanceId,
            sourceEntityId,
            sourceClientApplication,
            includeDeleted,
            null,
            filter
        )
    }
}
