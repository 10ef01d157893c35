package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.v2.addressverification.CSPAddressVerificationRequest
import com.priveren.ddcs.lillycloud.models.v2.addressverification.CSPAddressVerificationResponse
import com.priveren.ddcs.lillycloud.models.v2.injectiontraining.CSPInjectionTrainingRequest
import com.priveren.ddcs.lillycloud.models.v2.sharpsorder.CSPSharpsOrderRequest
import com.priveren.ddcs.lillycloud.models.v2.sharpsorder.CSPSharpsOrderResponse

import io.reactivex.rxjava3.core.Observable

/**
 * V2 service calls for address verification, sharps orders and injection training. Injection
 * training yields a raw String rather than a response model.
 */
interface CSPV2Services : LCBase {

    /**
     * Create CSP Address Verification Request V2
     *
     * @param [cspAddressVerificationRequest] [CSPAddressVerificationRequest] model object
     * @return Response of the call as a single wrapper [CSPAddressVerificationResponse] model object
     */
    fun createCSPAddressVerificationRequestV2(cspAddressVerificationRequest: CSPAddressVerificationRequest): Observable<CSPAddressVerificationResponse>

    /**
     * Create Sharps Order Request V2
     *
     * @param [cspSharpsOrderRequest] [CSPSharpsOrderRequest] model object
     * @return Response of the call as a single wrapper [CSPSharpsOrderResponse] model object
     */
    fun createSharpsOrderRequestV2(cspSharpsOrderRequest: CSPSharpsOrderRequest): Observable<CSPSharpsOrderResponse>

    /**
     * Create Injection Training Request V2
     *
     * @param [cspInjectionTrainingRequest] [CSPInjectionTrainingRequest] model object
     * @return Response of the call as a single wrapper String
     */
    fun createInjectionTrainingRequestV2(cspInjectionTrainingRequest: CSPInjectionTrainingRequest): Observable<String>
}
