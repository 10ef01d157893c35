package com.priveren.ddcs.lillycloud.services.csp

import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaAuthorizationRequest
import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaAuthorizationResponse
import com.priveren.ddcs.lillycloud.services.MulesoftInitializer
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * This interface defines a single method `updateHIPAAAuthorizationV2` which sends a PUT request to the consent/HIPAAAuthorization
 * path with the provided `CspHipaaAuthorizationRequest` object as the request body, and returns a `Single` that
 * emits the server's response.
 */
interface CSPV2ConsentService {
    /**
     * There is no leading slash, so this path is appended to the base URL's path. Adding a slash
     * would resolve it from the host root and skip that prefix. PUT is used here, so the request
     * replaces the HIPAA authorization rather than creating a new one.
     */
    @PUT("consent/HIPAAAuthorization")
    fun updateHIPAAAuthorizationV2(@Body cspHipaaAuthorizationRequest: CspHipaaAuthorizationRequest): Observable<CspHipaaAuthorizationResponse>

    /**
     * Companion object extending MulesoftInitializer for this service.
     */
    companion object : MulesoftInitializer<CSPV2ConsentService>()
}
