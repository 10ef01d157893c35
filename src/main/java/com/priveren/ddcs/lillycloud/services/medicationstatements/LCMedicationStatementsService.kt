/*
 * Declares the Retrofit HTTP contract for medication statements: a filtered list read, an update
 * by id and two creates, each returned as an RxJava stream. Every list query argument is nullable,
 * and Retrofit leaves out a query parameter whose value is null, so passing null for all ten
 * requests the list with no client filters. The update puts the id in the URL path and returns a
 * Completable with no response body type. Both create overloads post to the same path; Kotlin
 * picks one by argument type, and a batch request yields LC3PostMedicationStatementResponse while
 * a single statement yields LC3PostSuccessResponse.
 */
package com.priveren.ddcs.lillycloud.services.medicationstatements

import com.priveren.ddcs.lillycloud.enums.OrderBy
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.LC3PostSuccessResponse
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3GetMedicationStatementResponse
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatement
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatementUpdate
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3PostMedicationStatementResponse
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3PostMedicationStatementsRequest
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
 * The LCMedicationStatementsService is responsible for items below
 * 1- add medication statement
 * 2- update the medication statement
 * 3- get medication statement list
 */
interface LCMedicationStatementsService {

    /**
     * Returns medication statement list
     */
    @JvmSuppressWildcards
    @GET("/medication-statements")
    fun getMedicationStatements(
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("pagination") pagination: Boolean?,
        @Query("id") id: String?,
        @Query("startDateAsserted") startDateAsserted: Instant?,
        @Query("endDateAsserted") endDateAsserted: Instant?,
        @Query("startUpdatedAt") startUpdatedAt: Instant?,
        @Query("endUpdatedAt") endUpdatedAt: Instant?,
        @Query("sort") sort: Sort?,
        @Query("orderBy") orderBy: OrderBy?
    ): Observable<LC3GetMedicationStatementResponse>

    /**
     * This API update single medication statement
     */
    @JvmSuppressWildcards
    @PUT("/medication-statements/{id}")
    fun updateMedicationStatement(
        @Path("id") id: String, @Body medicationStatementUpdate: LC3MedicationStatementUpdate
    ): Completable

    /**
     * This API adds medication statements
     */
    @JvmSuppressWildcards
    @POST("/medication-statements")
    fun createMedicationStatement(
        @Body lc3MedicationStatement: LC3PostMedicationStatementsRequest
    ): Observable<LC3PostMedicationStatementResponse>

    /**
     * This API adds single medication statement
     */
    @JvmSuppressWildcards
    @POST("/medication-statements")
    fun createMedicationStatement(
        @Body lc3MedicationStatement: LC3MedicationStatement
    ): Observable<LC3PostSuccessResponse>

    /**
     * Extending LC3Initializer in the companion lets callers reach this service through the
     * interface name itself, with the interface as the type argument, rather than through a
     * separate holder object as used for observations.
     */
    companion object : LC3Initializer<LCMedicationStatementsService>()
}
