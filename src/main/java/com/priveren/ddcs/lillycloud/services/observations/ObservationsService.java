/*
 * Declares a Retrofit interface for the observation endpoints: single and batch creation by POST,
 * a filtered, paged query by GET, and single and batch updates by PUT. Each call returns an RxJava
 * type, so the request runs only when it is subscribed. Every path begins with a slash, so
 * Retrofit resolves it from the host root of the base URL instead of appending it to any path the
 * base URL already holds.
 */
package com.priveren.ddcs.lillycloud.services.observations;

import com.priveren.ddcs.lillycloud.enums.Sort;
import com.priveren.ddcs.lillycloud.models.LC3PostSuccessResponse;
import com.priveren.ddcs.lillycloud.models.observations.LC3BatchPostSuccessResponse;
import com.priveren.ddcs.lillycloud.models.observations.LC3Coding;
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation;
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationResponse;
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationsBatch;
import com.priveren.ddcs.lillycloud.models.observations.LC3ObservationsPutBatchResult;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ObservationsService {

    @POST("/observations")
    Observable<LC3PostSuccessResponse> createObservation(@Body LC3Observation observation);

    @POST("/observations/batch")
    Observable<LC3BatchPostSuccessResponse> createObservations(@Body LC3ObservationsBatch observations);

    /**
     * Retrofit leaves out any query parameter whose argument is null, so callers pass null for
     * filters they do not want. The coding list adds one repeated coding parameter for each
     * element, and Retrofit converts each element to a string.
     */
    @GET("/observations")
    Observable<LC3ObservationResponse> getObservations(@Query("limit") Integer limit,
                                                      @Query("page") Integer page,
                                                      @Query("pagination") Boolean pagination,
                                                      @Query("startEffectiveDateTime") String startEffectiveDateTime,
                                                      @Query("endEffectiveDateTime") String endEffectiveDateTime,
                                                      @Query("orderBy") String orderBy,
                                                      @Query("sort") Sort sort,
                                                      @Query("sourceClientInstanceId") String sourceClientInstanceId,
                                                      @Query("sourceEntityId") String sourceEntityId,
                                                      @Query("sourceClientApplication") String sourceClientApplication,
                                                      @Query("includeDeleted") Boolean includeDeleted,
                                                      @Query("coding") List<LC3Coding> coding);


    /**
     * Returns a Completable, which signals only completion or an error, so the caller never
     * receives a response body from this update. This differs from the batch update below, which
     * emits a parsed result.
     */
    @PUT("/observations/{id}")
    Completable updateObservation (@Path("id") String id, @Body LC3Observation updatedObservation);

    @PUT("/observations/batch")
    Observable<LC3ObservationsPutBatchResult> updateObservations(@Body LC3ObservationsBatch observations);

}
