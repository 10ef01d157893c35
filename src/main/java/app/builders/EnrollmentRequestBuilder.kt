/*
 * Gathers the user's details and consents and turns them into the enrollment update request for
 * the configured brand programme, then derives a full enrollment request from such an update.
 * Every field stays null until its setter runs, and nulls are passed through unchanged. The brand
 * programme is read from ConfigManager when the update is built. buildEnrollmentRequest takes the
 * user fields and the same consents object from the update rather than from the builder.
 */
package app.builders

import android.content.Context
import com.priveren.ddcs.lillycloud.models.v2.CSPAddress
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentCaregiverInfo
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentConsents
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateUserInfo
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUserInfo
import com.priveren.vc.common.manager.ConfigManager
import java.util.UUID

/**
 * Builds the update of the user's enrollment in the support program of the configured brand.
 */
class EnrollmentRequestBuilder(context: Context, private val configManager: ConfigManager) {
    private var firstName: String? = null
    private var lastName: String? = null
    private var gender: String? = null
    private var dateOfBirth: String? = null
    private var address: CSPAddress? = null
    private var phoneNumber: String? = null
    private var phoneType: String? = null
    private var email: String? = null
    private var uid: String? = null
    private var tcpaConsent: Boolean? = null
    private var tcpaConsentDate: String? = null
    private var textConsent: Boolean? = null
    private var textConsentDate: String? = null
    private var marketingSmsEnabled: Boolean? = null

    /**
     * Setters overwrite, so calling one twice keeps only the last value. Only gender can be reset
     * to null, through withGender(null).
     */
    fun withFirstName(firstName: String): EnrollmentRequestBuilder = apply { this.firstName = firstName }

    fun withLastName(lastName: String): EnrollmentRequestBuilder = apply { this.lastName = lastName }

    fun withGender(gender: String?): EnrollmentRequestBuilder = apply { this.gender = gender }

    fun withDateOfBirth(dateOfBirth: String): EnrollmentRequestBuilder = apply { this.dateOfBirth = dateOfBirth }

    /**
     * An empty second street line is sent as no line.
     */
    fun withAddress(
        street1: String,
        street2: String,
        city: String,
        state: String,
        zip: String,
        country: String
    ): EnrollmentRequestBuilder = apply {
        // Only the empty string becomes null; a second line made of a space is kept as given.
        address = CSPAddress(street1, street2.ifEmpty { null }, city, state, zip, country)
    }

    fun withPhoneNumber(phoneNumber: String): EnrollmentRequestBuilder = apply { this.phoneNumber = phoneNumber }

    fun withPhoneType(phoneType: String): EnrollmentRequestBuilder = apply { this.phoneType = phoneType }

    fun withEmail(email: String): EnrollmentRequestBuilder = apply { this.email = email }

    fun withUid(uid: String): EnrollmentRequestBuilder = apply { this.uid = uid }

    /**
     * The TCPA flag and its date are always set together, so once this has run one is never sent
     * without the other.
     */
    fun withTcpaConsent(consent: Boolean, date: String): EnrollmentRequestBuilder = apply {
        tcpaConsent = consent
        tcpaConsentDate = date
    }

    /**
     * Text consent is a separate pair from TCPA consent; each pair changes only through its own
     * setter.
     */
    fun withTextConsent(consent: Boolean, date: String): EnrollmentRequestBuilder = apply {
        textConsent = consent
        textConsentDate = date
    }

    fun withMarketingSmsEnabled(enabled: Boolean): EnrollmentRequestBuilder =
        apply { marketingSmsEnabled = enabled }

    /**
     * The phone type goes with the update only when the user changed it.
     */
    fun buildUpdateRequest(isPhoneTypeChanged: Boolean): CSPEnrollmentUpdateRequest =
        CSPEnrollmentUpdateRequest(
            userInfo = CSPEnrollmentUpdateUserInfo(
                firstName = firstName,
                lastName = lastName,
                dateOfBirth = dateOfBirth,
                gender = gender,
                address = address,
                uid = uid,
                email = email,
                brandProgram = configManager.getCspBrandProgram(),
                phoneNumberType = if (isPhoneTypeChanged) phoneType else null,
                phoneNumber = phoneNumber,
            ),
            consents = CSPEnrollmentConsents(
                textConsent = textConsent,
                textConsentDate = textConsentDate,
                tcpaConsent = tcpaConsent,
                tcpaConsentDate = tcpaConsentDate,
                marketingSMSEnabled = marketingSmsEnabled,
            )
        )

    /**
     * A new enrollment made from the user details and consents of an update request built here
     * (its address is always set). The enrollee is the account holder, who confirmed being of age
     * when the account was made, and asks for the programme's ongoing support; each request gets
     * its own session id.
     */
    fun buildEnrollmentRequest(
        updateRequest: CSPEnrollmentUpdateRequest,
        conditions: String,
        isSharpDisposalRequested: Boolean,
        isInjectionTrainingRequested: Boolean,
        isSavingCardRequested: Boolean
    ): CSPEnrollmentRequest = with(updateRequest.userInfo) {
        // requireNotNull throws IllegalArgumentException when the update carries no address, for
        // example one built without withAddress. The phone number type is taken from the update,
        // so with isPhoneTypeChanged false it is null here too. The caregiver section is sent
        // empty and the consents object is the update's own. sessionId is a fresh random UUID on
        // each call, so two calls with the same update differ in it.
        CSPEnrollmentRequest(
            userInfo = CSPEnrollmentUserInfo(
                firstName = firstName,
                lastName = lastName,
                dateOfBirth = dateOfBirth,
                gender = gender,
                address = requireNotNull(address),
                phoneNumber = phoneNumber,
                phoneNumberType = phoneNumberType,
                email = email,
                brandProgram = brandProgram,
                uid = uid,
                isSharpDisposalRequested = isSharpDisposalRequested,
                isInjectionTrainingRequested = isInjectionTrainingRequested,
                isSavingCardRequested = isSavingCardRequested,
                conditions = conditions,
                is18YrsOfAge = true,
                patientStateOfResidence = address?.state,
                isOngoingSupportRequested = true,
                sessionId = UUID.randomUUID().toString(),
                patientZipOfResidence = address?.zip,
            ),
            caregiverInfo = CSPEnrollmentCaregiverInfo(),
            consents = updateRequest.consents
        )
    }
}
