/*
 * Forwards medication dosage and refill profile requests to LCMedicationProfilesService, running
 * each call on the IO scheduler behind the shared retry handlers. Creates reduce the service
 * response to the new record's id, reads return the service response as is, and updates turn a
 * completion into a single true. Unlike medication administrations, profiles carry no typed
 * payload to convert, and callers choose ordering and sort themselves.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LCMedicationProfiles
import com.priveren.ddcs.lillycloud.enums.OrderBy
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.LC3PostSuccessResponse
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3GetMedicationProfileDosageResponse
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3GetMedicationProfileRefillResponse
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileRequest
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileUpdate
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationRefillProfileRequest
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationRefillProfileUpdate
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.medicationprofiles.LCMedicationProfilesService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * All LCBase calls are delegated to baseImpl; the class keeps no state of its own.
 */
internal class LCMedicationProfilesImpl(baseImpl: LCBaseImpl) : LCMedicationProfiles, LCBase by baseImpl {
    /**
     * Emits just the id field of the create response; an error the retry handler stops retrying
     * reaches the subscriber.
     */
    override fun createMedicationProfileDosage(lC3MedicationDosageProfileRequest: LC3MedicationDosageProfileRequest): Observable<String> {
        return (LCMedicationProfilesService.instance as LCMedicationProfilesService).createMedicationDosageProfile(lC3MedicationDosageProfileRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .map { response -> response.id }
    }

    /**
     * All ten arguments go to the service in the same order, and nulls are not replaced here.
     */
    override fun getMedicationProfileDosages(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        orderBy: OrderBy?,
        sort: Sort?,
        id: String?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?,
        includeDeleted: Boolean?
    ): Observable<LC3GetMedicationProfileDosageResponse> {
        return (LCMedicationProfilesService.instance as LCMedicationProfilesService)
            .getMedicationProfileDosages(limit, page, pagination, orderBy, sort, id, sourceClientInstanceId, sourceEntityId, sourceClientApplication, includeDeleted)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    /**
     * andThen emits true only once the update completes; the update is retried with the
     * Flowable-based handler, and a final error replaces the true.
     */
    override fun updateMedicationProfilesDosage(id: String, lC3MedicationDosageProfileUpdate: LC3MedicationDosageProfileUpdate): Observable<Boolean> {
        return LCMedicationProfilesService.instance
            .updateMedicationDosageProfile(id, lC3MedicationDosageProfileUpdate)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

    /**
     * The refill profile is created through createMedicationRefillReminder; the flatMap over
     * Observable.just has the same effect as a map to response.id.
     */
    override fun createMedicationProfileRefill(lC3MedicationRefillProfileRequest: LC3MedicationRefillProfileRequest): Observable<String> {
        return (LCMedicationProfilesService.instance as LCMedicationProfilesService).createMedicationRefillReminder(lC3MedicationRefillProfileRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { response ->
                Observable.just(response.id)
            }
    }

    /**
     * Mirrors getMedicationProfileDosages, with every argument passed through unchanged.
     */
    override fun getMedicationProfileRefills(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        orderBy: OrderBy?,
        sort: Sort?,
        id: String?,
        sourceClientInstanceId: String?,
        sourceEntityId: String?,
        sourceClientApplication: String?,
        includeDeleted: Boolean?
    ): Observable<LC3GetMedicationProfileRefillResponse> {
        return (LCMedicationProfilesService.instance as LCMedicationProfilesService)
            .getMedicationProfileRefills(limit, page, pagination, orderBy, sort, id, sourceClientInstanceId, sourceEntityId, sourceClientApplication, includeDeleted)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    /**
     * Same completion-to-true pattern as the dosage update, through
     * updateMedicationRefillReminder.
     */
    override fun updateMedicationProfilesRefill(id: String, lC3MedicationRefillProfileUpdate: LC3MedicationRefillProfileUpdate): Observable<Boolean> {
        return LCMedicationProfilesService.instance
            .updateMedicationRefillReminder(id, lC3MedicationRefillProfileUpdate)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

}
