package com.priveren.ddcs.lillycloud.services.conditions

import com.priveren.ddcs.lillycloud.enums.OrderBy
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.LC3PostSuccessResponse
import com.priveren.ddcs.lillycloud.models.conditions.LC3Condition
import com.priveren.ddcs.lillycloud.models.conditions.LC3ConditionResults
import com.priveren.ddcs.lillycloud.services.LC3Initializer
import java.time.Instant
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This is an interface representing a service for interacting with conditions.
 * It defines three functions and provides a `Companion` object that extends LC3Initializer for this service.
 *
 */
interface LCConditionsService {
    /**
     * This function defines a POST request that creates a new condition.
     * The request is sent in the request body as an `LC3Condition` object.
     * The response to this request is a `Single` that will emit an `LC3PostSuccessResponse` value if the request is successful.
     *
     * @param lc3Condition
     * @return Single<LC3PostSuccessResponse>
     */
    @POST("/conditions")
    fun createCondition(@Body lc3Condition: LC3Condition): Observable<LC3PostSuccessResponse>

    /**
     * This function defines a GET request that retrieves a list of all conditions.
     * The response to this request is a Single that will emit an LC3ConditionResults value if the request is successful.
     *
     * @param limit
     * @param page
     * @param pagination
     * @param id
     * @param startCreatedAt
     * @param endCreatedAt
     * @param startUpdatedAt
     * @param endUpdatedAt
     * @param orderBy
     * @param sort
     * @return Single<LC3ConditionResults>
     */
    @GET("/conditions")
    fun getConditions(
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("pagination") pagination: Boolean?,
        @Query("id") id: String?,
        @Query("startRecordedAt") startCreatedAt: Instant?,
        @Query("endRecordedAt") endCreatedAt: Instant?,
        @Query("startUpdatedAt") startUpdatedAt: Instant?,
        @Query("endUpdatedAt") endUpdatedAt: Instant?,
        @Query("orderBy") orderBy: OrderBy?,
        @Query("sort") sort: Sort?
    ): Observable<LC3ConditionResults>

    /**
     * This function defines a PUT request that updates an existing condition.
     * The ID of the condition is passed in the request URL as a path parameter.
     * The request is sent in the request body as an `LC3Condition` object.
     * The response to this request is a `Completable` that completes if the request is successful.
     *
     * @param id
     * @param lc3Condition
     * @return Completable
     */
    @PUT("/conditions/{id}")
    fun updateCondition(@Path("id") id: String, @Body lc3Condition: LC3Condition): Completable

    /**
     * Companion object extending LC3Initializer for this service.
     */
    companion object : LC3Initializer<LCConditionsService>()
}
