package com.priveren.ddcs.lillycloud.services.medicationadministration;

import com.priveren.ddcs.lillycloud.enums.Sort;
import com.priveren.ddcs.lillycloud.models.LC3PostSuccessResponse;
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration;
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationBatchRequest;
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationBatchResponse;
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationResponse;
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationUpdate;

import kg.h_2;

import sk.a_2;
import sk.f_2;
import sk.o_2;
import sk.p_2;
import sk.s_2;
import sk.t_2;

/**
 * Endpoints that create, list and update medication administrations.
 */
public interface MedicationAdministrationService {

  /**
   * These two overloads post to the same path and differ only in payload and response type, so the
   * argument's static type chooses the call.
   */
  @o_2("/medication-administrations")
  h_2<LC3PostSuccessResponse> createMedicationAdministration(@a_2 LC3MedicationAdministration payload);

  @o_2("/medication-administrations")
  h_2<LC3MedicationAdministrationBatchResponse> createMedicationAdministration(@a_2 LC3MedicationAdministrationBatchRequest payload);

  /**
   * Every filter is a boxed query parameter, so callers can pass null for any filter they do not
   * use; includeDeleted is offered only on this list and not on medication requests.
   */
  @f_2("/medication-administrations")
  h_2<LC3MedicationAdministrationResponse> getMedicationAdministrations(@t_2("limit") Integer limit, @t_2("page") Integer page, @t_2("pagination") Boolean pagination,
                                                                        @t_2("startEffectiveDateTime") String startEffectiveDateTime, @t_2("endEffectiveDateTime") String endEffectiveDateTime, @t_2("orderBy") String orderBy,
                                                                        @t_2("sort") Sort sort, @t_2("sourceClientInstanceId") String sourceClientInstanceId, @t_2("sourceEntityId") String sourceEntityId,
                                                                        @t_2("sourceClientApplication") String sourceClientApplication, @t_2("includeDeleted") Boolean includeDeleted);

  /**
   * The id fills the {id} path segment, and the call returns no response body.
   */
  @p_2("/medication-administrations/{id}")
  kg.a_2 updateMedicationAdministration(@s_2("id") String id, @a_2 LC3MedicationAdministrationUpdate payload);
}
