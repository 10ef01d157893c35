/*
 * Declares the CSP calls for enrollment, address verification, HIPAA authorization, savings cards,
 * injection training, sharps orders and CAI device details. Each takes at most one request model
 * and returns an Observable of the result, and the LCBase token methods come with the interface.
 */
package com.priveren.ddcs.lillycloud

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
import com.priveren.ddcs.lillycloud.models.savingscard.LC3CSPSavingsCardRequest
import com.priveren.ddcs.lillycloud.models.savingscard.LC3CSPSavingsCardSuccessResponse
import io.reactivex.rxjava3.core.Observable

interface LCCSPV1 : LCBase {
    /**
     * This is the only call here that takes no request argument.
     */
    fun getCSPEnrollmentAddress(): Observable<LC3CSPEnrollmentAddressResponse>

    /**
     * Creation and update use separate request models and return separate success types, so
     * callers cannot pass one method's model to the other.
     */
    fun createCSPEnrollmentRequest(cspEnrollmentRequest: LC3CSPEnrollmentRequest): Observable<LC3CSPEnrollmentSuccessResponse>

    fun updateCSPEnrollmentRequest(cspEnrollmentUpdateRequest: LC3CSPEnrollmentUpdate): Observable<LC3CSPEnrollmentUpdateSuccessResponse>

    /**
     * Unlike the other create calls, this one yields a plain String rather than a response model.
     */
    fun createCSPInjectionTrainingRequest(cspInjectionTrainingRequest: LC3CSPInjectionTrainingRequest): Observable<String>

    fun createCSPAddressVerificationRequest(cspAddressVerificationRequest: LC3CSPAddressVerificationRequest): Observable<LC3CSPAddressSuccessResponse>

    fun updateHIPAAAuthorization(cspHipaaRequest: LC3CSPHipaaRequest): Observable<LC3CSPHipaaResponse>

    fun createCSPSavingsCardRequest(cspSavingsCardRequest: LC3CSPSavingsCardRequest): Observable<LC3CSPSavingsCardSuccessResponse>

    fun createSharpsOrderRequest(sharpsOrder: LC3SharpsOrder): Observable<LC3SharpsOrderSuccessResponse>

    /**
     * Although named as a retrieval, it takes a request model, like the create calls do.
     */
    fun retrieveCaiDeviceDetailsRequest(cspCAIDeviceDetailsRequest : LC3CaiDeviceDetailsRequest) : Observable<LC3CaiDeviceDetailsResponse>
}
