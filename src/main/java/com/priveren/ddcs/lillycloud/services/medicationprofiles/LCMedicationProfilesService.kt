package com.priveren.ddcs.lillycloud.services.medicationprofiles

import com.priveren.ddcs.lillycloud.enums.OrderBy
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.LC3PostSuccessResponse
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3GetMedicationProfileDosageResponse
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3GetMedicationProfileRefillResponse
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileRequest
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileUpdate
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationRefillProfileRequest
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationRefillProfileUpdate
import com.priveren.ddcs.lillycloud.services.LC3Initializer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The LCMedicationProfilesService is responsible for items below
 * 1- add the medication dosage profile
 * 2- update the medication dosage profile
 * 3- add the medication refill reminder
 * 4- update medication refill reminder
 */
interface LCMedicationProfilesService {

    /**
     * Returns the list of medication dosage schedules
     */
    @JvmSuppressWildcards
    @GET("/medication-profiles/dosages")
    fun getMedicationProfileDosages(
        @Query("limit")
        limit: Int?,
        @Query("page")
        page: Int?,
        @Query("pagination")
        pagination: Boolean?,
        @Query("orderBy")
        orderBy: OrderBy?,
        @Query("sort")
        sort: Sort?,
        @Query("id")
        id: String?,
        @Query("sourceClientInstanceId")
        sourceClientInstanceId: String?,
        @Query("sourceEntityId")
        sourceEntityId: String?,
        @Query("sourceClientApplication")
        sourceClientApplication: String?,
        @Query("includeDeleted")
        includeDeleted: Boolean?
    ): Observable<LC3GetMedicationProfileDosageResponse>

    /**
     * Returns the medication refill reminder profile list
     */
    @JvmSuppressWildcards
    @GET("/medication-profiles/refills")
    fun getMedicationProfileRefills(
        @Query("limit")
        limit: Int?,
        @Query("page")
        page: Int?,
        @Query("pagination")
        pagination: Boolean?,
        @Query("orderBy")
        orderBy: OrderBy?,
        @Query("sort")
        sort: Sort?,
        @Query("id")
        id: String?,
        @Query("sourceClientInstanceId")
        sourceClientInstanceId: String?,
        @Query("sourceEntityId")
        sourceEntityId: String?,
        @Query("sourceClientApplication")
        sourceClientApplication: String?,
        @Query("includeDeleted")
        includeDeleted: Boolean?
    ): Observable<LC3GetMedicationProfileRefillResponse>

    /**
     * Updates the medication dosage profile
     */
    @JvmSuppressWildcards
    @PUT("/medication-profiles/dosages/{id}")
    fun updateMedicationDosageProfile(
        @Path("id") id: String, @Body dosageProfileUpdate: LC3MedicationDosageProfileUpdate
    ): Completable

    /**
     * Updates the medication refill reminder
     */
    @JvmSuppressWildcards
    @PUT("/medication-profiles/refills/{id}")
    fun updateMedicationRefillReminder(
        @Path("id") id: String, @Body refillReminderProfileUpdate: LC3MedicationRefillProfileUpdate
    ): Completable

    /**
     * Creates the medication dosage profile
     */
    @JvmSuppressWildcards
    @POST("/medication-profiles/dosages")
    fun createMedicationDosageProfile(
        @Body dosageProfileRequest: LC3MedicationDosageProfileRequest
    ): Observable<LC3PostSuccessResponse>

    /**
     * Creates the medication refill reminder
     */
    @JvmSuppressWildcards
    @POST("/medication-profiles/refills")
    fun createMedicationRefillReminder(
        @Body refillReminderProfileRequest: LC3MedicationRefillProfileRequest
    ): Observable<LC3PostSuccessResponse>

    /**
     * The companion object extends LC3Initializer for this interface, so callers reach the service
     * through LCMedicationProfilesService itself rather than a separate holder object. All six
     * endpoints share it. The GET methods take only nullable query values; Retrofit leaves a query
     * parameter out of the URL when its value is null, so passing null for every argument requests
     * the list with no filters, paging or ordering set by the client. The PUT methods put the id
     * into the path and return Completable with no response body type, while the POST methods return Observable
     * of LC3PostSuccessResponse.
     */
    companion object : LC3Initializer<LCMedicationProfilesService>()
}
