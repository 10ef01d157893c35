package com.priveren.ddcs.lillycloud.services.cassieconsents

import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsent
import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsentsPost
import com.priveren.ddcs.lillycloud.services.LC3Initializer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * This is an interface representing a service for interacting with Cassie Consents.
 * It defines two functions and provides a `Companion` object that extends LC3Initializer for this service.
 *
 */
interface LCCassieConsentsService {
    /**
     * This function defines a POST request that creates Cassie Consents.
     * The request is sent in the request body as an `LC3CassieConsentsPost` object.
     * The response to this request is a `Completable` that completes if the request is successful.
     *
     * @param lc3CassieConsentsToCreate
     * @return Completable
     */
    @POST("/consents")
    fun createCassieConsents(@Body lc3CassieConsentsToCreate: LC3CassieConsentsPost): Completable

    /**
     * This function defines a GET request that retrieves a list of all Cassie Consents.
     * The response to this request is a Single that will emit a `List<LC3CassieConsent>` value if the request is successful.
     *
     * @return Single<List<LC3CassieConsent>>
     */
    @GET("/consents")
    fun getCassieConsents(): Observable<List<LC3CassieConsent>>

    /**
     * Companion object extending LC3Initializer for this service.
     */
    companion object : LC3Initializer<LCCassieConsentsService>()
}
