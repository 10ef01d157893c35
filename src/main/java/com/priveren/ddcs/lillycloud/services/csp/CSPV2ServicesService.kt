package com.priveren.ddcs.lillycloud.services.csp

import com.priveren.ddcs.lillycloud.models.v2.addressverification.CSPAddressVerificationRequest
import com.priveren.ddcs.lillycloud.models.v2.addressverification.CSPAddressVerificationResponse
import com.priveren.ddcs.lillycloud.models.v2.injectiontraining.CSPInjectionTrainingRequest
import com.priveren.ddcs.lillycloud.models.v2.injectiontraining.CSPInjectionTrainingResponse
import com.priveren.ddcs.lillycloud.models.v2.sharpsorder.CSPSharpsOrderRequest
import com.priveren.ddcs.lillycloud.models.v2.sharpsorder.CSPSharpsOrderResponse
import com.priveren.ddcs.lillycloud.services.MulesoftInitializer
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All paths here are relative ("services/..."), so they resolve under the base URL path set by
 * MulesoftInitializer. A leading slash on any of them would drop that path prefix. Each call is a
 * POST that emits one response, or an error on failure. These calls differ from LCCSPV1Service,
 * whose root-anchored "/csp/..." paths go through LC3Initializer instead.
 */
interface CSPV2ServicesService {
    /**
     * Sends a POST request to create a new address verification request using the given request data.
     * @param request the request data for the address verification.
     * @return a [Single] emitting the server's response.
     */
    @POST("services/addressverification")
    fun createAddressVerificationRequestV2(@Body request: CSPAddressVerificationRequest): Observable<CSPAddressVerificationResponse>

    /**
     * Sends a POST request to create a new injection training request using the given request data.
     * @param request the request data for the injection training.
     * @return a [Single] emitting the server's response.
     */
    @POST("services/injectiontraining")
    fun createInjectionTrainingRequestV2(@Body request: CSPInjectionTrainingRequest): Observable<CSPInjectionTrainingResponse>

    /**
     * Sends a POST request to create a new sharps order request using the given request data.
     * @param request the request data for the sharps order.
     * @return a [Single] emitting the server's response.
     */
    @POST("services/sharpsorder")
    fun createSharpsOrderRequestV2(@Body request: CSPSharpsOrderRequest): Observable<CSPSharpsOrderResponse>

    /**
     * Companion object extending MulesoftInitializer for this service.
     */
    companion object : MulesoftInitializer<CSPV2ServicesService>()
}
