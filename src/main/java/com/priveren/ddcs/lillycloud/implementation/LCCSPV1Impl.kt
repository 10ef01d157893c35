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
import kg.h_2
import kg.l_2
import tg.a_2

/**
 * An instance of LCCSPV1 will implement both interfaces, subsequently allowing you access to the library's methods.
 * @param baseImpl the Base Implementation of the library.
 * @see LCCSPV1
 * @see LCBase
 *
 */
class LCCSPV1Impl(private val baseImpl: LCBaseImpl) : LCCSPV1, LCBase by baseImpl {
    /**
     * Each call here follows the same chain: the service request, then v(a_2.a()), then the shared
     * retryObservableHandler, then a wrap of the response in h_2.l. Keep that order when adding
     * new calls so every endpoint gets the same retry behaviour.
     */
    override fun createSharpsOrderRequest(sharpsOrder: LC3SharpsOrder): h_2<LC3SharpsOrderSuccessResponse> {
        // The response object is passed on as it is, with no field taken out or checked. Callers
        // get the full LC3SharpsOrderSuccessResponse.
        return LCCSPV1Service.instance.createSharpsOrderRequest(sharpsOrder).v(a_2.a())
            .p(retryObservableHandler())
            .f { cspSharpsOrderSuccessResponse: LC3SharpsOrderSuccessResponse -> h_2.l(cspSharpsOrderSuccessResponse) }
    }

    /**
     * The service method name is spelled updateHIPPAAuthorization, which differs from this
     * override's name. A rename on either side must keep the call matched to the service.
     */
    override fun updateHIPAAAuthorization(cspHipaaRequest: LC3CSPHipaaRequest): h_2<LC3CSPHipaaResponse> {
        return LCCSPV1Service.instance.updateHIPPAAuthorization(cspHipaaRequest).v(a_2.a())
            .p(retryObservableHandler())
            .f { cspHipaaResponse: LC3CSPHipaaResponse ->
                h_2.l(cspHipaaResponse)
            }
    }

    /**
     * The request goes through unchanged, and the response comes back whole.
     */
    override fun retrieveCaiDeviceDetailsRequest(lC3CaiDeviceDetailsRequest: LC3CaiDeviceDetailsRequest): h_2<LC3CaiDeviceDetailsResponse> {
        return LCCSPV1Service.instance.retrieveCaiDeviceDetailsRequest(lC3CaiDeviceDetailsRequest)
            .v(a_2.a())
            .p(retryObservableHandler())
            .f { cspCaiDevicesResponse: LC3CaiDeviceDetailsResponse ->
                h_2.l(cspCaiDevicesResponse)
            }
    }

    /**
     * The savings card response is passed on whole after the retry handler runs.
     */
    override fun createCSPSavingsCardRequest(cspSavingsCardRequest: LC3CSPSavingsCardRequest): h_2<LC3CSPSavingsCardSuccessResponse> {
        return LCCSPV1Service.instance.createCSPSavingsCardRequest(cspSavingsCardRequest)
            .v(a_2.a())
            .p(retryObservableHandler())
            .f { cspSavingsCardSuccessResponse: LC3CSPSavingsCardSuccessResponse ->
                h_2.l(cspSavingsCardSuccessResponse)
            }
    }

    /**
     * The enrollment response is passed on whole. Updates use updateCSPEnrollmentRequest below,
     * which has its own response type.
     */
    override fun createCSPEnrollmentRequest(cspEnrollmentRequest: LC3CSPEnrollmentRequest): h_2<LC3CSPEnrollmentSuccessResponse> {
        return LCCSPV1Service.instance.createCSPEnrollmentRequest(cspEnrollmentRequest)
            .v(a_2.a())
            .p(retryObservableHandler())
            .f { cspEnrollmentSuccessResponse: LC3CSPEnrollmentSuccessResponse ->
                h_2.l(cspEnrollmentSuccessResponse)
            }
    }

    /**
     * Only response.message is emitted, not the whole response, so callers see a String. The
     * service method name is spelled createCSPInjectionTrainingtRequest, and a rename must keep it
     * matched.
     */
    override fun createCSPInjectionTrainingRequest(cspInjectionTrainingRequest: LC3CSPInjectionTrainingRequest): h_2<String> {
        return LCCSPV1Service.instance.createCSPInjectionTrainingtRequest(cspInjectionTrainingRequest)
            .v(a_2.a())
            .p(retryObservableHandler())
            .f { response ->
                h_2.l(response.message)
            }

    }

    /**
     * The address verification response is passed on whole after the retry handler.
     */
    override fun createCSPAddressVerificationRequest(cspAddressVerificationRequest: LC3CSPAddressVerificationRequest): h_2<LC3CSPAddressSuccessResponse> {
        return LCCSPV1Service.instance.createCSPAddressVerificationRequest(cspAddressVerificationRequest)
            .v(a_2.a())
            .p(retryObservableHandler())
            .f { cspAddressVerificationSuccessResponse: LC3CSPAddressSuccessResponse ->
                h_2.l(cspAddressVerificationSuccessResponse)
            }

    }

    /**
     * The update returns LC3CSPEnrollmentUpdateSuccessResponse, which is a different type from the
     * create call's response.
     */
    override fun updateCSPEnrollmentRequest(cspEnrollmentUpdateRequest: LC3CSPEnrollmentUpdate): h_2<LC3CSPEnrollmentUpdateSuccessResponse> {
        return LCCSPV1Service.instance.updateCSPEnrollmentRequest(cspEnrollmentUpdateRequest)
            .v(a_2.a())
            .p(retryObservableHandler())
            .f { cspEnrollmentSuccessResponse: LC3CSPEnrollmentUpdateSuccessResponse ->
                h_2.l(cspEnrollmentSuccessResponse)
            }
    }

    /**
     * This call takes no arguments, so the service decides which enrollment address comes back.
     */
    override fun getCSPEnrollmentAddress(): h_2<LC3CSPEnrollmentAddressResponse> {
        return LCCSPV1Service.instance.getCSPEnrollmentAddress()
            .v(a_2.a())
            .p(retryObservableHandler())
            .f { cspAddressResponse: LC3CSPEnrollmentAddressResponse -> h_2.l(cspAddressResponse) }
    }

    /**
     * These four overrides forward to the same baseImpl the class delegates to, so their behaviour
     * stays the same as LCBase's.
     */
    override fun authorize(): h_2<Boolean> {
        return baseImpl.authorize()
    }

    override fun authorizeLogin(): h_2<LC3JWT> {
        return baseImpl.authorizeLogin()
    }

    override fun refreshOktaTokens(): h_2<Boolean> {
        return baseImpl.refreshOktaTokens()
    }

    override fun getOktaAuthToken(): l_2<String> {
        return baseImpl.getOktaAuthToken()
    }
}
