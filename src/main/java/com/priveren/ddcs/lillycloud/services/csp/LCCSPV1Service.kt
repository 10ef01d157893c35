package com.priveren.ddcs.lillycloud.services.csp

import com.priveren.ddcs.lillycloud.models.addressverification.LC3CSPAddressSuccessResponse
import com.priveren.ddcs.lillycloud.models.addressverification.LC3CSPAddressVerificationRequest
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CSPEnrollmentAddressResponse
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CSPHipaaRequest
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CSPHipaaResponse
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CaiDeviceDetailsRequest
import com.priveren.ddcs.lillycloud.models.cspv1.LC3CaiDeviceDetailsResponse
import com.priveren.ddcs.lillycloud.models.cspv1.LC3SharpsOrder
import com.priveren.ddcs.lillycloud.models.cspv1.LC3SharpsOrderSuccessResponse
import com.priveren.ddcs.lillycloud.models.enrollment.LC3CSPEnrollmentRequest
import com.priveren.ddcs.lillycloud.models.enrollment.LC3CSPEnrollmentSuccessResponse
import com.priveren.ddcs.lillycloud.models.enrollment.LC3CSPEnrollmentUpdate
import com.priveren.ddcs.lillycloud.models.enrollment.LC3CSPEnrollmentUpdateSuccessResponse
import com.priveren.ddcs.lillycloud.models.injectiontraining.LC3CSPInjectionTrainingRequest
import com.priveren.ddcs.lillycloud.models.injectiontraining.LC3CSPInjectionTrainingResponse
import com.priveren.ddcs.lillycloud.models.savingscard.LC3CSPSavingsCardRequest
import com.priveren.ddcs.lillycloud.models.savingscard.LC3CSPSavingsCardSuccessResponse
import com.priveren.ddcs.lillycloud.services.LC3Initializer
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Service interface for CSP related API calls.
 * This interface provides methods for handling various CSP requests and retrieving responses.
 */
interface LCCSPV1Service {
    /**
     * Creates a CSP address verification request and returns the response as a [Single].
     *
     * @param cspAddressVerificationRequest The request containing address verification information.
     * @return A [Single] representing the asynchronous call to create the address verification request.
     * The response returned by this call is of type [LC3CSPAddressSuccessResponse].
     */
    @POST("/csp/address-verification")
    fun createCSPAddressVerificationRequest(@Body cspAddressVerificationRequest: LC3CSPAddressVerificationRequest): Observable<LC3CSPAddressSuccessResponse>

    /**
     * Creates a CSP enrollment request and returns the response as a [Single].
     *
     * @param cspEnrollmentRequest The request containing enrollment information.
     * @return A [Single] representing the asynchronous call to create the enrollment request.
     * The response returned by this call is of type [LC3CSPEnrollmentSuccessResponse].
     */
    @POST("/csp/enrollment")
    fun createCSPEnrollmentRequest(@Body cspEnrollmentRequest: LC3CSPEnrollmentRequest): Observable<LC3CSPEnrollmentSuccessResponse>

    /**
     * Creates a CSP injection training request and returns the response as a [Single].
     *
     * @param cspInjectionTrainingRequest The request containing injection training information.
     * @return A [Single] representing the asynchronous call to create the injection training request.
     * The response returned by this call is of type [LC3CSPInjectionTrainingResponse].
     */
    @POST("/csp/injection-training")
    fun createCSPInjectionTrainingtRequest(@Body cspInjectionTrainingRequest: LC3CSPInjectionTrainingRequest): Observable<LC3CSPInjectionTrainingResponse>

    /**
     * Creates a CSP savings card request and returns the response as a [Single].
     *
     * @param cspSavingsCardRequest The request containing savings card information.
     * @return A [Single] representing the asynchronous call to create the savings card request.
     * The response returned by this call is of type [LC3CSPSavingsCardSuccessResponse].
     */
    @POST("/csp/savingscard")
    fun createCSPSavingsCardRequest(@Body cspSavingsCardRequest: LC3CSPSavingsCardRequest): Observable<LC3CSPSavingsCardSuccessResponse>

    /**
     * Creates a sharps order request and returns the response as a [Single].
     *
     * @param sharpsOrder The order containing sharps information.
     * @return A [Single] representing the asynchronous call to create the sharps order request.
     * The response returned by this call is of type [LC3SharpsOrderSuccessResponse].
     */
    @POST("/csp/sharps-order")
    fun createSharpsOrderRequest(@Body sharpsOrder: LC3SharpsOrder): Observable<LC3SharpsOrderSuccessResponse>

    /**
     * Retrieves the CSP enrollment address and returns the response as a [Single].
     *
     * @return A [Single] representing the asynchronous call to retrieve the enrollment address.
     * The response returned by this call is of type [LC3CSPEnrollmentAddressResponse].
     */
    @GET("/csp/address")
    fun getCSPEnrollmentAddress(): Observable<LC3CSPEnrollmentAddressResponse>

    /**
     * Retrieves the CAI device details and returns the response as a [Single].
     *
     * @param caiDeviceDetailsRequest The request containing the device details query.
     * @return A [Single] representing the asynchronous call to retrieve the device details.
     * The response returned by this call is of type [LC3CaiDeviceDetailsResponse].
     */
    @POST("/cai/device-details")
    fun retrieveCaiDeviceDetailsRequest(@Body caiDeviceDetailsRequest: LC3CaiDeviceDetailsRequest): Observable<LC3CaiDeviceDetailsResponse>

    /**
     * Updates a CSP enrollment request and returns the response as a [Single]
     *
     * @param cspEnrollmentUpdateRequest is the enrollment with the update information
     * @return Single with the response for the update information
     * The response returned by this call is of type [LC3CSPEnrollmentUpdateSuccessResponse]
     */
    @PUT("/csp/enrollment")
    fun updateCSPEnrollmentRequest(@Body cspEnrollmentUpdateRequest: LC3CSPEnrollmentUpdate): Observable<LC3CSPEnrollmentUpdateSuccessResponse>

    /**
     * This function allows for the updating of HIPAA authorization records with new data. It requires an LC3CSPHipaaRequest object in the body of the request.
     * @param cspHippaRequest An LC3CSPHipaaRequest object containing the HIPAA authorization record data to be updated.
     * @return A Single<LC3CSPHipaaResponse> representing the server's response to the request.
     */
    @PUT("/csp/hipaa-authorization")
    fun updateHIPPAAuthorization(@Body cspHippaRequest: LC3CSPHipaaRequest): Observable<LC3CSPHipaaResponse>

    /**
     * Companion object extending LC3Initializer for [LCCSPV1Service].
     */
    companion object : LC3Initializer<LCCSPV1Service>()
}
