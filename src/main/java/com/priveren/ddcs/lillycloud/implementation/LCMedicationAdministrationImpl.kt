/*
 * Wraps the medication administration service calls in RxJava observables that run on the IO
 * scheduler and pass through a shared retry handler. Supporting information exists in two forms:
 * callers fill the typed parsedSupportingInformation of type M, and before each create or update
 * it is turned into the string supportingInformation with a Moshi adapter for
 * medicationAdminInfoClass. Reads do the reverse: each returned result is parsed back through
 * deserializeInfo and then narrowed by the caller's Predicate. The three shorter read overloads
 * all delegate to the full one with pagination set to true and their unused filters set to null.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LC3Moshi
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LCMedicationAdministration
import com.priveren.ddcs.lillycloud.LillyCloudImpl
import com.priveren.ddcs.lillycloud.deserializeInfo
import com.priveren.ddcs.lillycloud.models.LC3PostSuccessResponse
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationBatchRequest
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationBatchResponse
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationResponse
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationUpdate
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.serializeInfo
import com.priveren.ddcs.lillycloud.services.medicationadministration.LCMedicationAdministrationService
import com.priveren.ddcs.lillycloud.services.medicationadministration.MedicationAdministrationService
import java.util.function.Predicate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * medicationAdminInfoClass may be null; then writes send a null supportingInformation, and reads
 * pass the null class on to deserializeInfo. All LCBase calls are delegated to baseImpl.
 */
internal class LCMedicationAdministrationImpl<M>(
    private val medicationAdminInfoClass: Class<M>?,
    baseImpl: LCBaseImpl
) : LCMedicationAdministration<M>, LCBase by baseImpl {

    /**
     * Always assigns supportingInformation, so any string already there is replaced with null
     * whenever parsedSupportingInformation is null or no class was given; a null update is left
     * untouched. Example: a parsed value with a class set becomes the JSON text the adapter
     * produces for it.
     */
    private fun serializeInfo(medicationAdministrationUpdate: LC3MedicationAdministrationUpdate<M>?) {
        medicationAdministrationUpdate?.apply {
            supportingInformation = parsedSupportingInformation?.let { information ->
                if (medicationAdminInfoClass != null) {
                    LC3Moshi.instance.adapter<M>(medicationAdminInfoClass).toJson(information)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Applies the same conversion as serializeInfo in place to every item of the batch; a null
     * request or a null item list skips it, and each item gets its own adapter lookup.
     */
    private fun serializeInfoBatch(medicationAdministrations: LC3MedicationAdministrationBatchRequest<M>?) {
        medicationAdministrations?.medicationAdministrations?.forEach { administration ->
            administration.supportingInformation = administration.parsedSupportingInformation?.let { information ->
                if (medicationAdminInfoClass != null) {
                    LC3Moshi.instance.adapter<M>(medicationAdminInfoClass).toJson(information)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Mutates each result in place and returns the same response object; a null results list
     * leaves the response unchanged.
     */
    private fun withParsedInfo(response: LC3MedicationAdministrationResponse<M>): LC3MedicationAdministrationResponse<M> {
        response.results?.forEach { medicationAdministration ->
            medicationAdminInfoClass.deserializeInfo(medicationAdministration)
        }
        return response
    }

    /**
     * Emits only the id of the created record taken from the service response.
     */
    override fun createMedicationAdministration(medicationAdministration: LC3MedicationAdministration<M>): Observable<String> {
        // The receiver-style call resolves to the imported serializeInfo extension on Class<M>?,
        // not the private member above, which takes an update type. let only fixes the order: the
        // object is converted first, then the request is built from it.
        return medicationAdminInfoClass.serializeInfo(medicationAdministration).let {
            (LCMedicationAdministrationService.instance as MedicationAdministrationService)
                .createMedicationAdministration(medicationAdministration)
                .subscribeOn(Schedulers.io())
                .retryWhen(retryObservableHandler())
                .flatMap { response ->
                    Observable.just(response.id)
                }
        }
    }

    override fun createMedicationAdministration(medicationAdministration: LC3MedicationAdministrationBatchRequest<M>): Observable<LC3MedicationAdministrationBatchResponse> {
        // The batch is serialized before the request is built, and the whole batch response is
        // emitted unchanged.
        return serializeInfoBatch(medicationAdministration).let {
            (LCMedicationAdministrationService.instance as MedicationAdministrationService)
                .createMedicationAdministration(medicationAdministration)
                .subscribeOn(Schedulers.io())
                .retryWhen(retryObservableHandler())
                .flatMap { response ->
                    Observable.just(response)
                }
        }
    }

    override fun getMedicationAdministrations(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        startEffectiveDateTime: String?,
        endEffectiveDateTime: String?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3MedicationAdministration<M>>?
    ): Observable<LC3MedicationAdministrationResponse<M>> {
        // The order field is fixed to effectiveDateTime with LillyCloudImpl.SORT_DESC, so callers
        // cannot choose the sorting. The unchecked cast is needed because the service response is
        // typed without M. Because retryWhen sits after the maps, an exception thrown while
        // parsing or filtering also reaches the retry handler; subscribeOn moves the whole chain
        // to the IO scheduler wherever it is placed.
        return (LCMedicationAdministrationService.instance as MedicationAdministrationService)
            .getMedicationAdministrations(
                limit,
                page,
                pagination,
                startEffectiveDateTime,
                endEffectiveDateTime,
                "effectiveDateTime",
                LillyCloudImpl.SORT_DESC,
                sourceClientInstanceId,
                sourceEntityId,
                sourceClientApplication,
                includeDeleted
            )
            .map { response -> response }
            .map { response ->
                @Suppress("UNCHECKED_CAST")
                withParsedInfo(response as LC3MedicationAdministrationResponse<M>)
            }
            .map { response -> response.filteredBy(filter) }
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    override fun getMedicationAdministrations(
        limit: Int?,
        page: Int?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3MedicationAdministration<M>>?
    ): Observable<LC3MedicationAdministrationResponse<M>> {
        // Pagination is forced on, and no date range or source filters are sent.
        return getMedicationAdministrations(limit, page, true, null, null, null, null, null, includeDeleted, filter)
    }

    override fun getMedicationAdministrations(
        limit: Int?,
        page: Int?,
        startEffectiveDateTime: String?,
        endEffectiveDateTime: String?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3MedicationAdministration<M>>?
    ): Observable<LC3MedicationAdministrationResponse<M>> {
        // Date-range variant: pagination on, source filters null.
        return getMedicationAdministrations(
            limit,
            page,
            true,
            startEffectiveDateTime,
            endEffectiveDateTime,
            null,
            null,
            null,
            includeDeleted,
            filter
        )
    }

    override fun getMedicationAdministrations(
        limit: Int?,
        page: Int?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?,
        includeDeleted: Boolean?,
        filter: Predicate<LC3MedicationAdministration<M>>?
    ): Observable<LC3MedicationAdministrationResponse<M>> {
        // Source variant: pagination on, date range null.
        return getMedicationAdministrations(
            limit,
            page,
            true,
            null,
            null,
            sourceClientInstanceId,
            sourceEntityId,
            sourceClientApplication,
            includeDeleted,
            filter
        )
    }

    override fun updateMedicationAdministration(id: String, medicationAdministration: LC3MedicationAdministrationUpdate<M>): Observable<Boolean> {
        // The update's retryWhen takes the Flowable-based handler rather than the Observable one
        // used by the other calls. andThen emits true only after the update completes; an error
        // the handler gives up on reaches the subscriber, and no true is emitted.
        return serializeInfo(medicationAdministration).let {
            LCMedicationAdministrationService.instance
                .updateMedicationAdministration(id, medicationAdministration)
                .subscribeOn(Schedulers.io())
                .retryWhen(retryFlowableHandler())
                .andThen(Observable.just(true))
        }
    }
}
