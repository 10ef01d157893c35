/*
 * Implements the enrollment-service contract over lC3Repository, which performs every remote call,
 * plus two injected builders that assemble enrollment and HIPAA requests. Remote methods return
 * the repository's Either either unchanged or, for address verification and lookup, with the Right
 * side mapped into the app's Address type while Left passes through. One builder instance of each
 * kind serves every call.
 */
package com.priveren.vc.nonsamd.repository.csp

import address.Address
import app.builders.EnrollmentRequestBuilder
import app.builders.HipaaRequestBuilder
import com.priveren.ddcs.lillycloud.models.v2.CSPAddress
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.ddcs.lillycloud.models.v2.addressverification.CSPAddressVerificationRequest
import com.priveren.ddcs.lillycloud.models.v2.addressverification.CSPVerificationAddress
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentAddressRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentStatusResponse
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateResponse
import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaAuthorizationRequest
import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaAuthorizationResponse
import com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization.CspHipaaDocumentInfo
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.enums.CSPPhoneType
import java.time.Instant
import java.time.temporal.ChronoUnit
import app.lc3.LillyCloudRepository

class CspRepositoryImpl(
    private val lC3Repository: LillyCloudRepository,
    private val documentInfoBuilder: HipaaRequestBuilder,
    private val cspEnrollmentRequestBuilder: EnrollmentRequestBuilder
) : CspRepository {

    override suspend fun verifyAddress(
        address: CSPAddress,
        email: String
    ):
            Either<Failure, Pair<Boolean, List<Address>?>> {
        val request = buildVerificationRequest(address, email)
        val response = lC3Repository.createAddressVerificationRequest(request)
        // On success, the flag comes from the response, and each suggestion is mapped to Address
        // with the caller's country and not the suggestion's own. A failure is rewrapped as Left
        // with the same Failure.
        return if (response.isRight) {
            Either.Right(
                Pair(
                    response.right().success,
                    mapSuggestions(
                        cspSuggestions = response.right().suggestions,
                        countryName = address.country
                    )
                )
            )
        } else {
            Either.Left(response.left())
        }
    }

    override suspend fun fetchEnrollmentAddress(
        uid: String?,
        email: String?,
        brandProgram: CSPBrandProgram
    ): Either<Failure, Address> {
        // A null uid or email is sent as an empty string and is not rejected, so a lookup with no
        // identifiers still reaches the service.
        val response = lC3Repository.getEnrollmentAddress(
            cspEnrollmentAddressRequest = CSPEnrollmentAddressRequest(
                uid ?: "",
                email ?: "",
                brandProgram
            )
        )
        // Copies the six address fields one to one from the response, though the names differ, for
        // example street2 becomes apartmentAddress.
        return if (response.isRight) {
            val cspAddress = response.right().address
            Either.Right(
                Address(
                    streetAddress = cspAddress.street1,
                    apartmentAddress = cspAddress.street2,
                    cityAddress = cspAddress.city,
                    zipCode = cspAddress.zip,
                    countryName = cspAddress.country,
                    stateName = cspAddress.state
                )
            )
        } else {
            Either.Left(response.left())
        }
    }

    override suspend fun buildEnrollmentUpdateRequest(
        firstName: String, lastName: String, dateOfBirth: String, gender: String?, email: String, street1: String,
        street2: String, city: String, state: String, zip: String, country: String,
        phoneNumber: String, phoneType: String, isPhoneTypeChanged: Boolean, uid: String,
        medicalResearchConsentStatus: Boolean
    ): CSPEnrollmentUpdateRequest {
        // Truncating to seconds does not change the day, and the yyyy-MM-dd pattern keeps only the
        // date, so every consent set in one call shares the same stamp.
        val todayDate: String = DateUtils.formatUtc(
            Instant.now().truncatedTo(
                ChronoUnit.SECONDS
            ), "yyyy-MM-dd"
        )
        // TCPA consent is always granted. Text consent is granted only when phoneType equals
        // CSPPhoneType.CELL.value, and marketing SMS needs both that and
        // medicalResearchConsentStatus. For example, a cell phone with research consent false
        // gives text consent true and marketing SMS false, while a non-cell phone with research
        // consent true gives both false. isPhoneTypeChanged only reaches buildUpdateRequest.
        val updatedRequest = cspEnrollmentRequestBuilder
            .withFirstName(firstName)
            .withLastName(lastName)
            .withGender(gender)
            .withDateOfBirth(dateOfBirth)
            .withAddress(
                street1, street2, city, state, zip, country
            )
            .withPhoneNumber(phoneNumber)
            .withPhoneType(phoneType)
            .withEmail(email)
            .withUid(uid = uid)
            .withTcpaConsent(true, todayDate)
            .withTextConsent(phoneType == CSPPhoneType.CELL.value, todayDate)
            .withMarketingSmsEnabled(medicalResearchConsentStatus && phoneType == CSPPhoneType.CELL.value)
            .buildUpdateRequest(isPhoneTypeChanged)
        return updatedRequest
    }

    /**
     * Forwards the request unchanged, and the result, success or Failure, comes straight from
     * lC3Repository.
     */
    override suspend fun submitEnrollmentUpdate(cspEnrollmentUpdateRequest: CSPEnrollmentUpdateRequest): Either<Failure, CSPEnrollmentUpdateResponse> {
        return lC3Repository.updateEnrollment(cspEnrollmentUpdateRequest = cspEnrollmentUpdateRequest)
    }

    override suspend fun submitEnrollment(
        cspEnrollmentUpdateRequest: CSPEnrollmentUpdateRequest,
        conditions: String,
        isSharpDisposalRequested: Boolean,
        isInjectionTrainingRequested: Boolean,
        isSavingCardRequested: Boolean
    ): Either<Failure, CSPEnrollmentResponse> {
        // The builder turns the update request and the three service flags into a creation
        // request, which lC3Repository then submits, and its Either is returned as it is.
        val request = cspEnrollmentRequestBuilder.buildEnrollmentRequest(
            cspEnrollmentUpdateRequest,
            conditions,
            isSharpDisposalRequested,
            isInjectionTrainingRequested,
            isSavingCardRequested
        )
        return lC3Repository.createEnrollment(cspEnrollmentRequest = request)
    }

    override suspend fun getEnrollmentStatus(cspEnrollmentStatusRequest: CSPEnrollmentStatusRequest): Either<Failure, CSPEnrollmentStatusResponse> {
        return lC3Repository.getEnrollmentStatus(cspEnrollmentStatusRequest)
    }

    /**
     * Chains the five values into documentInfoBuilder and returns what build produces, and nothing
     * is sent here.
     */
    override fun buildHipaaDocumentInfo(uid: String, email: String, phoneNumber: String, envelopeId: String, isSavingCardRequest: Boolean): CspHipaaDocumentInfo {
        return documentInfoBuilder
            .withEnvelopeId(envelopeId)
            .withSavingCardRequest(isSavingCardRequest)
            .withUid(uid = uid)
            .withEmail(email = email)
            .withPhoneNumber(phoneNumber = phoneNumber)
            .build()
    }

    override suspend fun submitHipaaAuthorization(documentInfo: CspHipaaDocumentInfo): Either<Failure, CspHipaaAuthorizationResponse> {
        // Wraps the document in CspHipaaAuthorizationRequest before sending, and the Either comes
        // back unchanged.
        return lC3Repository.updateHipaaAuthorization(cspHipaaAuthRequest = CspHipaaAuthorizationRequest(documentInfo))
    }

    private fun buildVerificationRequest(
        address: CSPAddress,
        email: String
    ): CSPAddressVerificationRequest {
        // Rebuilds the address field by field so that a null country becomes an empty string. All
        // other fields pass through as given, and email travels beside the address.
        return CSPAddressVerificationRequest(
            CSPAddress(
                street1 = address.street1,
                street2 = address.street2,
                city = address.city,
                state = address.state,
                zip = address.zip,
                country = address.country ?: ""
            ),
            email
        )
    }

    private fun mapSuggestions(
        cspSuggestions: List<CSPVerificationAddress>?,
        countryName: String?
    ): List<Address>? {
        // A null suggestion list stays null, while an empty list maps to an empty list. Each entry
        // copies its own street, city, state and zip but takes countryName from the request.
        return cspSuggestions?.let { responseSuggestions ->
            responseSuggestions.map { suggestion ->
                Address(
                    streetAddress = suggestion.street1,
                    apartmentAddress = suggestion.street2,
                    cityAddress = suggestion.city,
                    stateName = suggestion.state,
                    zipCode = suggestion.zip,
                    countryName = countryName
                )
            }
        }
    }
}
