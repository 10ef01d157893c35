package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.CSPV2Consents
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaAuthorizationRequest
import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaAuthorizationResponse
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.csp.CSPV2ConsentService

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Everything in LCBase is forwarded to baseImpl, so this class only adds the consent call.
 */
internal class CSPV2ConsentsImpl(baseImpl: LCBaseImpl) : CSPV2Consents, LCBase by baseImpl {

    override fun updateHIPAAAuthorizationV2(cspHipaaAuthorizationRequest: CspHipaaAuthorizationRequest): Observable<CspHipaaAuthorizationResponse> {
        // Calls subscribeOn with Schedulers.io(), then retryWhen with the retry handler, and then flat-maps each response
        // through Observable.just to give it the Observable return type.
        return CSPV2ConsentService.instance
                .updateHIPAAAuthorizationV2(cspHipaaAuthorizationRequest)
                .subscribeOn(Schedulers.io())
                .retryWhen(retryObservableHandler())
                .flatMap { Observable.just(it) }
    }
}
