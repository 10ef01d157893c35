/*
 * Immutable enrollment payload whose phone fields keep their snake-case names, with camelCase
 * read-only aliases that return the same values. By default the flags describe a plain enrollment
 * that shares its update and keeps the current mobile verification.
 */
package enrollment

import address.Address

/**
 * The contact details a user hands to the support programme (CSP) when enrolling or updating the
 * enrollment: phone number and type and the home address. [resetMobileVerification] asks the CSP
 * to verify a changed mobile number again; [isInjectionSupport] marks an enrollment made for the
 * injection-training programme. An update goes to the CSP only while [isCspCheckboxEnabled] (the
 * user agrees to share it) and not [isCspUpdateSkipped].
 */
data class CspEnrollmentRequest(
    val phone_number: String?,
    val phone_type: String?,
    val address: Address?,
    val resetMobileVerification: Boolean = false,
    val isInjectionSupport: Boolean = false,
    val isCspCheckboxEnabled: Boolean = true,
    val isCspUpdateSkipped: Boolean = false
) {
    val phoneNumber: String?
        get() = phone_number

    val phoneType: String?
        get() = phone_type
}
