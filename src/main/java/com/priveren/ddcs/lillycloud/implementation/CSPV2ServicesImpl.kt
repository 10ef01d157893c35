/*
 * Sends three CSP requests (address verification, injection training and sharps order) through
 * CSPV2ServicesService. Each request is subscribed on the RxJava IO scheduler and retried through
 * retryObservableHandler. The address verification result goes back as the service emits it, and
 * the sharps order result is re-emitted through flatMap. The injection training result is cut down
 * to its message string.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.CSPV2Services
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.models.v2.addressverification.CSPAddressVerificationRequest
import com.priveren.ddcs.lillycloud.models.v2.addressverification.CSPAddressVerificationResponse
import com.priveren.ddcs.lillycloud.models.v2.injectiontraining.CSPInjectionTrainingRequest
import com.priveren.ddcs.lillycloud.models.v2.sharpsorder.CSPSharpsOrderRequest
import com.priveren.ddcs.lillycloud.models.v2.sharpsorder.CSPSharpsOrderResponse
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.csp.CSPV2ServicesService

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.schedulers.Schedulers

internal class CSPV2ServicesImpl(baseImpl: LCBaseImpl) : CSPV2Services, LCBase by baseImpl {
    /**
     * There is no flatMap step here, so the service Observable, with the scheduler and retry
     * applied, is itself the result.
     */
    override fun createCSPAddressVerificationRequestV2(
        cspAddressVerificationRequest: CSPAddressVerificationRequest
    ): Observable<CSPAddressVerificationResponse> {
        return CSPV2ServicesService.instance
            .createAddressVerificationRequestV2(cspAddressVerificationRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    /**
     * If the response's message is null, the !! throws inside flatMap and RxJava turns that into
     * an onError for the caller. The retry handler sits upstream of flatMap, so that error is not
     * retried.
     */
    override fun createInjectionTrainingRequestV2(
        cspInjectionTrainingRequest: CSPInjectionTrainingRequest
    ): Observable<String> {
        // Only the response's message reaches the caller, so the result type is Observable of String and
        // the rest of the response is dropped.
        return CSPV2ServicesService.instance
            .createInjectionTrainingRequestV2(cspInjectionTrainingRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { Observable.just(it.message!!) }
    }

    override fun createSharpsOrderRequestV2(
        cspSharpsOrderRequest: CSPSharpsOrderRequest
    ): Observable<CSPSharpsOrderResponse> {
        // After the retry handler each response is flat-mapped through Observable.just to give the Observable
        // return type.
        return CSPV2ServicesService.instance
            .createSharpsOrderRequestV2(cspSharpsOrderRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { Observable.just(it) }
    }
}
