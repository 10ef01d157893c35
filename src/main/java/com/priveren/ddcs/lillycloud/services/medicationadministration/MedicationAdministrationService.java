/*
 * Retrofit interface for medication administration records: creating one record or a batch,
 * listing records with paging and filters, and updating one record by id. Retrofit builds each
 * HTTP request from the annotations, and each call hands back an RxJava type that the caller
 * subscribes to.
 */
package com.priveren.ddcs.lillycloud.services.medicationadministration;

import com.priveren.ddcs.lillycloud.enums.Sort;
import com.priveren.ddcs.lillycloud.models.LC3PostSuccessResponse;
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration;
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationBatchRequest;
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationBatchResponse;
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationResponse;
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationUpdate;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Completable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MedicationAdministrationService {

  /**
   * Posts a single record and maps the reply to LC3PostSuccessResponse.
   */
  @POST("/medication-administrations")
  Observable<LC3PostSuccessResponse> createMedicationAdministration(@Body LC3MedicationAdministration payload);

  /**
   * Both create methods post to the same path; Java picks the overload by the argument's static
   * type, so passing a batch request object yields the batch response type.
   */
  @POST("/medication-administrations")
  Observable<LC3MedicationAdministrationBatchResponse> createMedicationAdministration(@Body LC3MedicationAdministrationBatchRequest payload);

  /**
   * Retrofit leaves out any query parameter passed as null, so callers set only the filters they
   * need; sort is sent in its string form.
   */
  @GET("/medication-administrations")
  Observable<LC3MedicationAdministrationResponse> getMedicationAdministrations(@Query("limit") Integer limit, @Query("page") Integer page, @Query("pagination") Boolean pagination,
                                                                        @Query("startEffectiveDateTime") String startEffectiveDateTime, @Query("endEffectiveDateTime") String endEffectiveDateTime, @Query("orderBy") String orderBy,
                                                                        @Query("sort") Sort sort, @Query("sourceClientInstanceId") String sourceClientInstanceId, @Query("sourceEntityId") String sourceEntityId,
                                                                        @Query("sourceClientApplication") String sourceClientApplication, @Query("includeDeleted") Boolean includeDeleted);

  /**
   * id fills the {id} path segment; the Completable reports only success or error and carries no
   * response body.
   */
  @PUT("/medication-administrations/{id}")
  Completable updateMedicationAdministration(@Path("id") String id, @Body LC3MedicationAdministrationUpdate payload);
}
