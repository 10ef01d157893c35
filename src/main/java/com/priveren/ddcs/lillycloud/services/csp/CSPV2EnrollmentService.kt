package com.priveren.ddcs.lillycloud.services.csp

import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentAddressRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentAddressResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateResponse
import com.priveren.ddcs.lillycloud.services.MulesoftInitializer
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * This interface defines a set of functions that allow for interaction with CSP enrollment data and requests.
 * The interface includes methods for creating an enrollment request, updating an
 * enrollment request, getting an enrollment address, and getting enrollment status. Each function takes in
 * specific request objects and returns corresponding response objects. The interface also provides a
 * companion object extending MulesoftInitializer.
 */
interface CSPV2EnrollmentService {
    /**
     * A function that creates an enrollment request to CSP using the provided [cspV2EnrollmentRequest].
     *
     * @param cspV2EnrollmentRequest the enrollment request object to send to the CSP
     * @return a [Single] emitting a [CSPEnrollmentResponse] object with the response from the CSP
     */
    @POST("enrollment")
    fun createCSPEnrollmentRequestV2(@Body cspV2EnrollmentRequest: CSPEnrollmentRequest): Observable<CSPEnrollmentResponse>

    /**
     * A function that retrieves the enrollment address from CSP using the provided [cspV2EnrollmentAddressRequest].
     *
     * @param cspV2EnrollmentAddressRequest the enrollment address request object to send to the CSP
     * @return a [Single] emitting a [CSPEnrollmentAddressResponse] object with the response from the CSP
     */
    @POST("enrollment/address")
    fun getCSPEnrollmentAddressV2(@Body cspV2EnrollmentAddressRequest: CSPEnrollmentAddressRequest): Observable<CSPEnrollmentAddressResponse>

    /**
     * This function is a PUT request that updates the enrollment request for a customer.
     *
     * @param cspV2EnrollmentUpdateRequest Object containing information about the enrollment update request
     * @return Single emitting a CSPEnrollmentUpdateResponse as a response object
     */
    @PUT("enrollment")
    fun updateCSPEnrollmentRequestV2(@Body cspV2EnrollmentUpdateRequest: CSPEnrollmentUpdateRequest): Observable<CSPEnrollmentUpdateResponse>

    /**
     * This function retrieves the CSP enrollment status using the provided request. It sends a POST request to the
     * server with the request object as the body.
     *
     * @param cspV2EnrollmentStatusRequest
     * @return Single emitting a CSPEnrollmentStatusResponse
     */
    @POST("enrollment/status")
    fun getCSPEnrollmentStatus(@Body cspV2EnrollmentStatusRequest: CSPEnrollmentStatusRequest): Observable<CSPEnrollmentStatusResponse>

    /**
     * Companion object extending MulesoftInitializer for this service.
     */
    companion object : MulesoftInitializer<CSPV2EnrollmentService>()
}
