package com.priveren.ddcs.lillycloud.services.medicationrequests;

import com.priveren.ddcs.lillycloud.enums.Sort;
import com.priveren.ddcs.lillycloud.models.medicationrequests.CreateMedicationRequestPayload;
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3MedicationRequestResponse;
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3PostMedicationRequestResponse;

import kg.h_2;

import sk.a_2;
import sk.f_2;
import sk.o_2;
import sk.t_2;

/**
 * Endpoints that list and create medication requests.
 */
public interface MedicationRequestService {

  /**
   * Uses the same paging, sorting and source filters as the medication administration list, but
   * filters on startTimeAuthoredOn and endTimeAuthoredOn instead of effective date times.
   */
  @f_2("/medication-requests")
  h_2<LC3MedicationRequestResponse> getMedicationRequests(@t_2("limit") Integer limit, @t_2("page") Integer page, @t_2("pagination") Boolean pagination,
                                                          @t_2("startTimeAuthoredOn") String startTimeAuthoredOn, @t_2("endTimeAuthoredOn") String endTimeAuthoredOn, @t_2("orderBy") String orderBy,
                                                          @t_2("sort") Sort sort, @t_2("sourceClientInstanceId") String sourceClientInstanceId, @t_2("sourceEntityId") String sourceEntityId,
                                                          @t_2("sourceClientApplication") String sourceClientApplication);

  /**
   * One payload object is posted, and the reply is typed as LC3PostMedicationRequestResponse.
   */
  @o_2("/medication-requests")
  h_2<LC3PostMedicationRequestResponse> createMedicationRequests(@a_2 CreateMedicationRequestPayload payload);
}
