package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentAddressRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentAddressResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateResponse

import io.reactivex.rxjava3.core.Observable

/**
 * V2 enrollment calls; each returns an AsyncResult wrapping the matching response model.
 */
interface CSPV2Enrollment : LCBase {

    /**
     * Create CSP Enrollment Request
     *
     * @param [cspV2EnrollmentRequest] [CSPEnrollmentRequest] model object
     * @return Response of the call as a single wrapper [CSPEnrollmentResponse] model object
     */
    fun createCSPEnrollmentRequestV2(cspV2EnrollmentRequest: CSPEnrollmentRequest): Observable<CSPEnrollmentResponse>

    /**
     * Update CSP Enrollment Request
     * @param [cspV2EnrollmentUpdateRequest] [CSPEnrollmentUpdateRequest] model object
     * @return Response of the call as a single wrapper [CSPEnrollmentUpdateResponse] model object
     */
    fun updateCSPEnrollmentRequestV2(cspV2EnrollmentUpdateRequest: CSPEnrollmentUpdateRequest): Observable<CSPEnrollmentUpdateResponse>

    /**
     * Get CSP Enrollment Address Requests
     * @param [cspV2EnrollmentAddressRequest] [CSPEnrollmentAddressRequest] model object
     * @return Response of the call as a single wrapper [CSPEnrollmentAddressResponse] model object
     */
    fun getCSPEnrollmentAddressV2(cspV2EnrollmentAddressRequest: CSPEnrollmentAddressRequest): Observable<CSPEnrollmentAddressResponse>

    /**
     * Get CSP Enrollment Status Requests
     * @param [cspV2CSPEnrollmentStatusRequest] [CSPEnrollmentStatusRequest] model object
     * @return Response of the call as a single wrapper [CSPEnrollmentStatusResponse] model object
     */
    fun getCSPEnrollmentStatusV2(cspV2CSPEnrollmentStatusRequest: CSPEnrollmentStatusRequest): Observable<CSPEnrollmentStatusResponse>
}
