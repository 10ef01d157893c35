/*
 * Contract for the enrollment-service calls: address checks, enrollment lookup, creation and
 * update, status, and HIPAA authorization. Every suspending call returns Either, with Left holding
 * a Failure and Right the result. The two non-suspending build methods only assemble request
 * objects. The request type returned by buildEnrollmentUpdateRequest is the input to both
 * submitEnrollmentUpdate and submitEnrollment.
 */
package com.priveren.vc.nonsamd.repository.csp

import address.Address
import com.priveren.ddcs.lillycloud.models.v2.CSPAddress
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateResponse
import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaAuthorizationResponse
import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaDocumentInfo
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure

interface CspRepository {
    /**
     * Right pairs the service's verification flag with its suggested addresses, or with null when
     * the service gave none.
     */
    suspend fun verifyAddress(address: CSPAddress, email: String): Either<Failure, Pair<Boolean, List<Address>?>>

    /**
     * Either identifier may be null, and the implementation then sends an empty string.
     */
    suspend fun fetchEnrollmentAddress(
        uid: String?,
        email: String?,
        brandProgram: CSPBrandProgram
    ): Either<Failure, Address>

    suspend fun submitEnrollmentUpdate(cspEnrollmentUpdateRequest: CSPEnrollmentUpdateRequest): Either<Failure, CSPEnrollmentUpdateResponse>

    /**
     * Enrolls the user anew with the user details and consents of [cspEnrollmentUpdateRequest]
     * (built by [buildEnrollmentUpdateRequest]) and the services asked for. Right holds the
     * HIPAA signing envelope.
     */
    suspend fun submitEnrollment(
        cspEnrollmentUpdateRequest: CSPEnrollmentUpdateRequest,
        conditions: String,
        isSharpDisposalRequested: Boolean,
        isInjectionTrainingRequested: Boolean,
        isSavingCardRequested: Boolean
    ): Either<Failure, CSPEnrollmentResponse>

    suspend fun getEnrollmentStatus(cspEnrollmentStatusRequest: CSPEnrollmentStatusRequest): Either<Failure, CSPEnrollmentStatusResponse>

    /**
     * Not suspending, and the result is what submitHipaaAuthorization sends.
     */
    fun buildHipaaDocumentInfo(
        uid: String,
        email: String,
        phoneNumber: String,
        envelopeId: String,
        isSavingCardRequest: Boolean
    ): CspHipaaDocumentInfo

    suspend fun submitHipaaAuthorization(documentInfo: CspHipaaDocumentInfo): Either<Failure, CspHipaaAuthorizationResponse>

    /**
     * Stamps consent dates with the current day and derives text and marketing-SMS consent from
     * phoneType.
     */
    suspend fun buildEnrollmentUpdateRequest(
        firstName: String, lastName: String, dateOfBirth: String, gender: String?, email: String, street1: String,
        street2: String, city: String, state: String, zip: String, country: String,
        phoneNumber: String, phoneType: String, isPhoneTypeChanged: Boolean, uid: String,
        medicalResearchConsentStatus: Boolean
    ): CSPEnrollmentUpdateRequest
}
