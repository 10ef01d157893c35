package com.priveren.vc.common.error

import com.priveren.vc.networking.repository.LC3ErrorType

//we are converting the specific error types into something
//that the client can display to the user. Here we will translate from
//actual specific error thrown by the network layer and make them more
//sutble for display.
fun LC3ErrorType.toClientErrorType(): LC3ClientErrorType {
    // Several network errors share one client type, so the alert shown can be the same for many
    // causes.
    return when (this) {
        // All of these show the generic alert, the same as the else branch below.
        LC3ErrorType.UNMAPPED, LC3ErrorType.CAMPAIGN_ENROLLMENTS_NOT_FOUND, LC3ErrorType.ORDER_MODIFICATION_ID_ALREADY_EXISTS,
        LC3ErrorType.NO_AVAILABLE_PRESCRIPTIONS, LC3ErrorType.SHARE_SERVICE_DUPLICATED_CONSENT,
        LC3ErrorType.INVALID_CERTIFICATE_PINNED, LC3ErrorType.DOSE_REGIMEN_STATUS_CODE_MISMATCH, LC3ErrorType.UNKNOWN,
        LC3ErrorType.MALFORMED_JSON, LC3ErrorType.SHARE_SERVICE_CONSENT_DOES_NOT_EXISTS,
        LC3ErrorType.OKTA_ERROR ->
             LC3ClientErrorType.ERR_GENERIC

        LC3ErrorType.UNAUTHORIZED -> LC3ClientErrorType.ERR_SIGN_IN
        LC3ErrorType.NO_NETWORK -> LC3ClientErrorType.ERR_OFFLINE_MODE
        LC3ErrorType.NO_PRIMARY_DEVICE -> LC3ClientErrorType.ERR_PRIMARY_DEVICE

        LC3ErrorType.PASSWORD_ERROR -> LC3ClientErrorType.ERR_REGISTRATION_FAILURE
        LC3ErrorType.EMAIL_ADDRESS_ALREADY_IN_USE -> LC3ClientErrorType.ERR_GENERIC_REGISTRATION_FAILURE

        // Bad credentials and invalid inputs show the same alert.
        LC3ErrorType.BAD_CREDENTIALS -> LC3ClientErrorType.ERR_INVALID_CREDENTIALS
        LC3ErrorType.INVALID_INPUTS -> LC3ClientErrorType.ERR_INVALID_CREDENTIALS
        // Too many attempts shows the access-suspended alert.
        LC3ErrorType.TOO_MANY_ATTEMPTS -> LC3ClientErrorType.ERR_ACCESS_SUSPENDED
        LC3ErrorType.EMAIL_NOT_VERIFIED -> LC3ClientErrorType.ERR_EMAIL_VERIFICATION
        else -> LC3ClientErrorType.ERR_GENERIC
    }
}
