/*
 * Translates each platform error code into the error type that decides which modal or screen the
 * user sees. Codes that share one outcome are grouped in a single branch, so moving a code between
 * groups changes what the user is shown for it. Codes with no branch fall to UNMAPPED, which is
 * kept apart from UNKNOWN. The explicit UNKNOWN code and the generic server failures both map to
 * UNKNOWN.
 */
package app.lc3

import com.priveren.vc.networking.repository.LC3ErrorCode
import com.priveren.vc.networking.repository.LC3ErrorType

/**
 * Maps the LC3 platform [LC3ErrorCode]s to the [LC3ErrorType]s used in the Ux modals and screens.
 *
 * Any [LC3ErrorCode] that does not have a specific analog should be categorized as [LC3ErrorType.UNKNOWN].
 *
 * In the case where a [LC3ErrorCode] has no analog among the [LC3ErrorType]s and the behavior should
 * throw a generic error message, the [LC3ErrorType.UNMAPPED] type should be used.
 */
fun LC3ErrorCode.toErrorType() = when (this) {

    // A registration conflict and a missing device status both lead to the device registration
    // type.
    LC3ErrorCode.DEVICE_ALREADY_EXISTS,
    LC3ErrorCode.DEVICE_STATUS_NOT_FOUND -> LC3ErrorType.REGISTER_MEDICAL_DEVICE
    // A missing device and a non-primary device both report that no primary device is set.
    LC3ErrorCode.DEVICE_NOT_FOUND,
    LC3ErrorCode.DEVICE_IS_NOT_PRIMARY -> LC3ErrorType.NO_PRIMARY_DEVICE
    // Token, identity provider, gateway, workflow and permission failures all collapse into one
    // unauthorized type, so the UI cannot tell them apart.
    LC3ErrorCode.FORBIDDEN,
    LC3ErrorCode.EMPTY_JWT_SUB,
    LC3ErrorCode.INVALID_JWT_AUD,
    LC3ErrorCode.INVALID_JWT_ISS,
    LC3ErrorCode.INVALID_JWT_SUB,
    LC3ErrorCode.IDP_AUTHTOKEN_REJECTED,
    LC3ErrorCode.IDP_USER_NOT_FOUND_IN_LC3,
    LC3ErrorCode.JWT_TOKEN_EXPIRE,
    LC3ErrorCode.REFRESH_TOKEN_EXPIRE,
    LC3ErrorCode.UNAUTH0RIZED,
    LC3ErrorCode.NO_IDENTITYPROVIDER_FORLC3I_DP_SYSTEMID,
    LC3ErrorCode.NO_PATIENTIN_IDPSYSTEM,
    LC3ErrorCode.JWT_MUST_CONTAIN_MAX_EXP,
    LC3ErrorCode.NO_ACCOUNT_FOR_THIS_USER,
    LC3ErrorCode.UNKNOWN_ERROR_ACCESSING_SMART,
    LC3ErrorCode.JWT_MUST_CONTAIN_ESP,
    LC3ErrorCode.MISSING_ORIGIN_GATEWAY,
    LC3ErrorCode.INVALID_ORIGIN_GATEWAY,
    LC3ErrorCode.IDP_INVALID_REDIRECT_URI,
    LC3ErrorCode.INVALID_PASSWORD_RESET_WORKFLOW,
    LC3ErrorCode.IDP_INVALID_WORKFLOW_PROVIDED,
    LC3ErrorCode.NO_REQUIRED_ROLE_FOR_USER,
    LC3ErrorCode.NO_PERMISSION -> LC3ErrorType.UNAUTHORIZED
    // A version mismatch, a wrong OAuth header format and a missing client secret all surface as
    // an incompatible version.
    LC3ErrorCode.INCOMPATIBLE_VERSION,
    LC3ErrorCode.HEADER_MISMATCH_OAUTH_FORMAT,
    LC3ErrorCode.CLIENT_SECRET_NOT_FOUND -> LC3ErrorType.INCOMPATIBLE_VERSION
    LC3ErrorCode.ORDER_MODIFICATION_ID_ALREADY_EXISTS -> LC3ErrorType.ORDER_MODIFICATION_ID_ALREADY_EXISTS
    // Generic request and server failures map to UNKNOWN, the same result as the explicit UNKNOWN
    // code further down.
    LC3ErrorCode.BAD_REQUEST,
    LC3ErrorCode.NOT_FOUND,
    LC3ErrorCode.INTERNAL_SERVER_ERROR,
    LC3ErrorCode.SERVICE_UNAVAILABLE -> LC3ErrorType.UNKNOWN
    // The one-to-one branches that follow keep each code's specific meaning for screens that
    // handle it on its own.
    LC3ErrorCode.SUBSTANCE_ADMINISTRATION_ALREADY_EXISTS -> LC3ErrorType.SUBSTANCE_ADMINISTRATION_ALREADY_EXISTS
    LC3ErrorCode.MEDICATION_REQUEST_ID_ALREADY_EXISTS -> LC3ErrorType.MEDICATION_REQUEST_ID_ALREADY_EXISTS
    LC3ErrorCode.MEDICATION_STATEMENT_ALREADY_EXISTS -> LC3ErrorType.MEDICATION_STATEMENT_ALREADY_EXISTS
    LC3ErrorCode.MEDICATION_REQUEST_NOT_FOUND -> LC3ErrorType.MEDICATION_REQUEST_NOT_FOUND
    LC3ErrorCode.IDENTIFIER_RESERVED_CONFLICT -> LC3ErrorType.IDENTIFIER_RESERVED_CONFLICT
    LC3ErrorCode.SUBSTANCE_ADMINISTRATION_NOT_FOUND -> LC3ErrorType.SUBSTANCE_ADMINISTRATION_NOT_FOUND
    LC3ErrorCode.NO_OBSERVATION_TYPE_OR_CODE -> LC3ErrorType.NO_OBSERVATION_TYPE_OR_CODE
    LC3ErrorCode.IDENTIFIER_RESERVED_CONFLICT_DUPLICATED -> LC3ErrorType.IDENTIFIER_RESERVED_CONFLICT_DUPLICATED
    LC3ErrorCode.OBSERVATION_TYPE_ID_NOT_FOUND -> LC3ErrorType.OBSERVATION_TYPE_ID_NOT_FOUND
    LC3ErrorCode.OBSERVATION_SOURCE_ID_ALREADY_EXISTS -> LC3ErrorType.OBSERVATION_SOURCE_ID_ALREADY_EXISTS
    LC3ErrorCode.NO_OBSERVATION -> LC3ErrorType.NO_OBSERVATION
    // Both codes share the dose regimen mismatch type, so they reach the same screen.
    LC3ErrorCode.ORDER_STATUS_FOR_NAME,
    LC3ErrorCode.STATUS_CODE_MISMATCH -> LC3ErrorType.DOSE_REGIMEN_STATUS_CODE_MISMATCH
    // All five account-creation conflict codes are reported as an email address that is already in
    // use.
    LC3ErrorCode.IDP_USER_ALREADY_EXISTS_IN_IDP,
    LC3ErrorCode.IDP_USER_ONLY_EXISTS_IN_LC3,
    LC3ErrorCode.IDP_USER_ALREADY_EXISTS,
    LC3ErrorCode.IDP_CREATED_ACCOUNT_ERROR,
    LC3ErrorCode.FAILURE_IN_OKTA_ERR -> LC3ErrorType.EMAIL_ADDRESS_ALREADY_IN_USE
    LC3ErrorCode.EMAIL_ADDRESS_NOT_VERIFIED -> LC3ErrorType.EMAIL_NOT_VERIFIED
    // Both user-creation failures surface as a password error.
    LC3ErrorCode.IDP_USER_FAILED_TOBE_CREATED_IN_LC3,
    LC3ErrorCode.IDP_CREATED_USER_FAILED -> LC3ErrorType.PASSWORD_ERROR
    LC3ErrorCode.SHARE_SERVICE_CONSENT_DOES_NOT_EXISTS -> LC3ErrorType.SHARE_SERVICE_CONSENT_DOES_NOT_EXISTS
    LC3ErrorCode.SHARE_SERVICE_DUPLICATED_CONSENT -> LC3ErrorType.SHARE_SERVICE_DUPLICATED_CONSENT
    // RX_CODE_ERROR is shown as a code that could not be verified.
    LC3ErrorCode.RX_CODE_ERROR -> LC3ErrorType.CODE_NOT_VERIFIED
    LC3ErrorCode.UNKNOWN -> LC3ErrorType.UNKNOWN
    LC3ErrorCode.CONSENT_NOT_FOUND -> LC3ErrorType.CONSENT_NOT_FOUND
    // A serial number that is absent or one that is invalid gives the same invalid serial number
    // type.
    LC3ErrorCode.SERIAL_NUMBER_NOT_FOUND,
    LC3ErrorCode.INVALID_SERIAL_NUMBER -> LC3ErrorType.INVALID_SERIAL_NUMBER
    else -> LC3ErrorType.UNMAPPED
}
