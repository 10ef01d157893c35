/*
 * Routes four enrollment operations (create, status, update and address) to the matching
 * CSPV2EnrollmentService call, each wrapped the same way. Every call is made to subscribe on the
 * RxJava IO scheduler, so the service call runs off the subscriber's thread. Each call then goes
 * through retryWhen with retryObservableHandler, whose handler decides when a failed call is
 * subscribed to again. The LCBase members come by delegation to the LCBaseImpl given to the
 * constructor, and the class keeps no state of its own between calls.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.CSPV2Enrollment
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentAddressRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentAddressResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateResponse
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.csp.CSPV2EnrollmentService

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.schedulers.Schedulers

internal class CSPV2EnrollmentImpl(baseImpl: LCBaseImpl) : CSPV2Enrollment, LCBase by baseImpl {

    /**
     * The create and update calls end in flatMap { Observable.just(it) } to give the Observable return type, while the
     * status and address calls return the service result directly after the retry handler.
     */
    override fun createCSPEnrollmentRequestV2(cspV2EnrollmentRequest: CSPEnrollmentRequest): Observable<CSPEnrollmentResponse> {
        // When the retry handler's Observable ends in an error, that error passes downstream to
        // the caller and flatMap receives no item.
        return CSPV2EnrollmentService.instance
                .createCSPEnrollmentRequestV2(cspV2EnrollmentRequest)
                .subscribeOn(Schedulers.io())
                .retryWhen(retryObservableHandler())
                .flatMap { Observable.just(it) }
    }

    /**
     * The service method called here is getCSPEnrollmentStatus, without the V2 ending the other
     * three service calls carry.
     */
    override fun getCSPEnrollmentStatusV2(cspV2CSPEnrollmentStatusRequest: CSPEnrollmentStatusRequest): Observable<CSPEnrollmentStatusResponse> {
        return CSPV2EnrollmentService.instance
                .getCSPEnrollmentStatus(cspV2CSPEnrollmentStatusRequest)
                .subscribeOn(Schedulers.io())
                .retryWhen(retryObservableHandler())
    }

    /**
     * This matches createCSPEnrollmentRequestV2 in order: subscribeOn with Schedulers.io(), the retry handler, then
     * a flat-map through Observable.just.
     */
    override fun updateCSPEnrollmentRequestV2(cspV2EnrollmentUpdateRequest: CSPEnrollmentUpdateRequest): Observable<CSPEnrollmentUpdateResponse> {
        return CSPV2EnrollmentService.instance
                .updateCSPEnrollmentRequestV2(cspV2EnrollmentUpdateRequest)
                .subscribeOn(Schedulers.io())
                .retryWhen(retryObservableHandler())
                .flatMap { Observable.just(it) }
    }

    /**
     * Because retryWhen sits after subscribeOn, each retry subscribes to the service Observable
     * again, and that new subscription also runs on the IO scheduler.
     */
    override fun getCSPEnrollmentAddressV2(cspV2EnrollmentAddressRequest: CSPEnrollmentAddressRequest): Observable<CSPEnrollmentAddressResponse> {
        return CSPV2EnrollmentService.instance
            .getCSPEnrollmentAddressV2(cspV2EnrollmentAddressRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }
}
