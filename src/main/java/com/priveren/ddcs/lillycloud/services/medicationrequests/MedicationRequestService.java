/*
 * Retrofit interface for medication requests: a filtered, paged listing and a create call that
 * returns the server's post response.
 */
package com.priveren.ddcs.lillycloud.services.medicationrequests;

import com.priveren.ddcs.lillycloud.enums.Sort;
import com.priveren.ddcs.lillycloud.models.medicationrequests.CreateMedicationRequestPayload;
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3MedicationRequestResponse;
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3PostMedicationRequestResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MedicationRequestService {

  /**
   * Retrofit drops null arguments from the query string, so any filter left null is not sent; the
   * authored-on time window filters are plain strings, so their format is up to the caller.
   */
  @GET("/medication-requests")
  Observable<LC3MedicationRequestResponse> getMedicationRequests(@Query("limit") Integer limit, @Query("page") Integer page, @Query("pagination") Boolean pagination,
                                                          @Query("startTimeAuthoredOn") String startTimeAuthoredOn, @Query("endTimeAuthoredOn") String endTimeAuthoredOn, @Query("orderBy") String orderBy,
                                                          @Query("sort") Sort sort, @Query("sourceClientInstanceId") String sourceClientInstanceId, @Query("sourceEntityId") String sourceEntityId,
                                                          @Query("sourceClientApplication") String sourceClientApplication);

  /**
   * The payload becomes the request body, serialized by whichever converter Retrofit is configured
   * with.
   */
  @POST("/medication-requests")
  Observable<LC3PostMedicationRequestResponse> createMedicationRequests(@Body CreateMedicationRequestPayload payload);
}
