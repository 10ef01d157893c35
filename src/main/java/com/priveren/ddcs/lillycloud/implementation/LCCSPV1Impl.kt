/*
 * Wraps each CSP endpoint of LCCSPV1Service.instance in one reactive chain and hands the sign-in
 * calls on to the shared base object. Every CSP method builds the service request and runs it on
 * the io scheduler. Failures go through retryObservableHandler, and each response is then passed
 * on to the caller. LCBase is delegated to baseImpl, and the authorization methods at the end also
 * forward to that same instance. As a result, this class and baseImpl share one token and login
 * state.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LCCSPV1
import com.priveren.ddcs.lillycloud.models.LC3JWT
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
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.csp.LCCSPV1Service
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * An instance of LCCSPV1 will implement both interfaces, subsequently allowing you access to the library's methods.
 * @param baseImpl the Base Implementation of the library.
 * @see LCCSPV1
 * @see LCBase
 *
 */
class LCCSPV1Impl(private val baseImpl: LCBaseImpl) : LCCSPV1, LCBase by baseImpl {
    /**
     * Each call here follows the same chain: the service request, then subscribeOn(Schedulers.io()), then the shared
     * retryObservableHandler, then a wrap of the response in Observable.just. Keep that order when adding
     * new calls so every endpoint gets the same retry behaviour.
     */
    override fun createSharpsOrderRequest(sharpsOrder: LC3SharpsOrder): Observable<LC3SharpsOrderSuccessResponse> {
        // Because subscribeOn sits before retryWhen, any resubscription that
        // retryObservableHandler triggers also runs the service request on the io scheduler. An
        // error that the handler lets through skips flatMap and reaches the subscriber.
        return LCCSPV1Service.instance.createSharpsOrderRequest(sharpsOrder).subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { cspSharpsOrderSuccessResponse: LC3SharpsOrderSuccessResponse -> Observable.just(cspSharpsOrderSuccessResponse) }
    }

    /**
     * Sends the HIPAA authorization body through the service method as it is named there. Each
     * response object is emitted unchanged.
     */
    override fun updateHIPAAAuthorization(cspHipaaRequest: LC3CSPHipaaRequest): Observable<LC3CSPHipaaResponse> {
        return LCCSPV1Service.instance.updateHIPPAAuthorization(cspHipaaRequest).subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { cspHipaaResponse: LC3CSPHipaaResponse ->
                Observable.just(cspHipaaResponse)
            }
    }

    override fun retrieveCaiDeviceDetailsRequest(lC3CaiDeviceDetailsRequest: LC3CaiDeviceDetailsRequest): Observable<LC3CaiDeviceDetailsResponse> {
        // The device details request goes to the service without being checked or changed. The
        // caller gets the service's LC3CaiDeviceDetailsResponse through the shared chain.
        return LCCSPV1Service.instance.retrieveCaiDeviceDetailsRequest(lC3CaiDeviceDetailsRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { cspCaiDevicesResponse: LC3CaiDeviceDetailsResponse ->
                Observable.just(cspCaiDevicesResponse)
            }
    }

    /**
     * Creates a savings card. The only transformation is the flatMap, which re-emits the typed
     * success response as it arrived.
     */
    override fun createCSPSavingsCardRequest(cspSavingsCardRequest: LC3CSPSavingsCardRequest): Observable<LC3CSPSavingsCardSuccessResponse> {
        return LCCSPV1Service.instance.createCSPSavingsCardRequest(cspSavingsCardRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { cspSavingsCardSuccessResponse: LC3CSPSavingsCardSuccessResponse ->
                Observable.just(cspSavingsCardSuccessResponse)
            }
    }

    /**
     * Creates an enrollment. Updating that enrollment later goes through
     * updateCSPEnrollmentRequest, which takes a different body type, LC3CSPEnrollmentUpdate.
     */
    override fun createCSPEnrollmentRequest(cspEnrollmentRequest: LC3CSPEnrollmentRequest): Observable<LC3CSPEnrollmentSuccessResponse> {
        return LCCSPV1Service.instance.createCSPEnrollmentRequest(cspEnrollmentRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { cspEnrollmentSuccessResponse: LC3CSPEnrollmentSuccessResponse ->
                Observable.just(cspEnrollmentSuccessResponse)
            }
    }

    override fun createCSPInjectionTrainingRequest(cspInjectionTrainingRequest: LC3CSPInjectionTrainingRequest): Observable<String> {
        // Only the message string of the response is emitted, and its other fields are dropped. If
        // message is null, the !! throws a NullPointerException inside flatMap. Because flatMap
        // comes after retryWhen, that error is not retried and goes straight to the subscriber.
        return LCCSPV1Service.instance.createCSPInjectionTrainingtRequest(cspInjectionTrainingRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { response ->
                Observable.just(response.message!!)
            }

    }

    /**
     * Verifies an address. The request type comes from the addressverification models, while the
     * enrollment address lookup uses the cspv1 response type.
     */
    override fun createCSPAddressVerificationRequest(cspAddressVerificationRequest: LC3CSPAddressVerificationRequest): Observable<LC3CSPAddressSuccessResponse> {
        return LCCSPV1Service.instance.createCSPAddressVerificationRequest(cspAddressVerificationRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { cspAddressVerificationSuccessResponse: LC3CSPAddressSuccessResponse ->
                Observable.just(cspAddressVerificationSuccessResponse)
            }

    }

    /**
     * Updates an existing enrollment. The emitted value is the update success response, not the
     * one returned by createCSPEnrollmentRequest.
     */
    override fun updateCSPEnrollmentRequest(cspEnrollmentUpdateRequest: LC3CSPEnrollmentUpdate): Observable<LC3CSPEnrollmentUpdateSuccessResponse> {
        return LCCSPV1Service.instance.updateCSPEnrollmentRequest(cspEnrollmentUpdateRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { cspEnrollmentSuccessResponse: LC3CSPEnrollmentUpdateSuccessResponse ->
                Observable.just(cspEnrollmentSuccessResponse)
            }
    }

    override fun getCSPEnrollmentAddress(): Observable<LC3CSPEnrollmentAddressResponse> {
        // Takes no request body, so the outcome depends only on the service and on the
        // authorization state that the base object holds.
        return LCCSPV1Service.instance.getCSPEnrollmentAddress()
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { cspAddressResponse: LC3CSPEnrollmentAddressResponse -> Observable.just(cspAddressResponse) }
    }

    /**
     * These explicit overrides take precedence over the delegation to baseImpl, but they call the
     * same instance, so the result is the same as the delegated call.
     */
    override fun authorize(): Observable<Boolean> {
        return baseImpl.authorize()
    }

    /**
     * Emits the LC3JWT produced by baseImpl's login flow, with no retry or scheduler added here.
     */
    override fun authorizeLogin(): Observable<LC3JWT> {
        return baseImpl.authorizeLogin()
    }

    /**
     * Token refresh runs entirely in baseImpl. Any scheduling or retry it uses comes from that
     * object.
     */
    override fun refreshOktaTokens(): Observable<Boolean> {
        return baseImpl.refreshOktaTokens()
    }

    /**
     * Unlike the other methods, this returns a Single, so callers receive exactly one token string
     * or one error.
     */
    override fun getOktaAuthToken(): Single<String> {
        return baseImpl.getOktaAuthToken()
    }
}
