package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaAuthorizationRequest
import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaAuthorizationResponse

import io.reactivex.rxjava3.core.Observable

/**
 * Consents
 */
interface CSPV2Consents : LCBase {

    /**
     * Update HIPAA Authorization V2
     *
     * @param [cspHipaaAuthorizationRequest] [CspHipaaAuthorizationRequest] model object
     * @return Response of the call as a single wrapper [CspHipaaAuthorizationResponse] model object
     */
    fun updateHIPAAAuthorizationV2(cspHipaaAuthorizationRequest: CspHipaaAuthorizationRequest): Observable<CspHipaaAuthorizationResponse>
}
