/*
 * Maps numeric error codes from server responses to named constants, mixing HTTP status values
 * with service-specific codes. fromCode turns any Int? into an entry, falling back to UNKNOWN, and
 * isReauthWorthy classifies codes through that same lookup. ApiCallExecutor compares thrown codes
 * against entries such as DEVICE_IS_NOT_PRIMARY and INCOMPATIBLE_VERSION through their code
 * values.
 */
package com.priveren.vc.networking.repository

/**
 * For handling Server Error codes received from the response.
 */
enum class LC3ErrorCode(val code: Int) {
    /**
     * These first entries reuse HTTP status values, so fromCode(404) gives NOT_FOUND.
     */
    BAD_REQUEST(400),
    UNAUTH0RIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    INTERNAL_SERVER_ERROR(500),
    SERVICE_UNAVAILABLE(503),

    //user management
    EMPTY_JWT_SUB(10001),
    INVALID_JWT_SUB(10002),
    INVALID_JWT_AUD(10004),
    INVALID_JWT_ISS(10005),
    IDP_AUTHTOKEN_REJECTED(10008),
    IDP_USER_NOT_FOUND_IN_LC3(10009),
    HEADER_MISMATCH_OAUTH_FORMAT(10010),
    NO_IDENTITYPROVIDER_FORLC3I_DP_SYSTEMID(10011),
    NO_PATIENTIN_IDPSYSTEM(10012),
    JWT_MUST_CONTAIN_MAX_EXP(10013),
    NO_ACCOUNT_FOR_THIS_USER(10014),
    UNKNOWN_ERROR_ACCESSING_SMART(10015),
    JWT_MUST_CONTAIN_ESP(10020),
    MISSING_ORIGIN_GATEWAY(10023),
    JWT_TOKEN_EXPIRE(10024),
    INVALID_ORIGIN_GATEWAY(10028),
    CLIENT_SECRET_NOT_FOUND(10029),
    IDP_INVALID_REDIRECT_URI(10033),
    REFRESH_TOKEN_EXPIRE(10034),
    INVALID_PASSWORD_RESET_WORKFLOW(10035),
    IDP_INVALID_WORKFLOW_PROVIDED(10036),
    IDP_USER_ALREADY_EXISTS(10037),
    IDP_USER_ALREADY_EXISTS_IN_IDP(10038),
    IDP_USER_ONLY_EXISTS_IN_LC3(10039),
    IDP_USER_FAILED_TOBE_CREATED_IN_LC3(10040),
    EMAIL_ADDRESS_NOT_VERIFIED(10041),
    IDP_CREATED_USER_FAILED(10042),
    IDP_CREATED_ACCOUNT_ERROR(10043),

    // Order
    ORDER_STATUS_FOR_NAME(11003),
    ORDER_MODIFICATION_ID_ALREADY_EXISTS(11005),
    NO_PERMISSION(11006),
    NO_REQUIRED_ROLE_FOR_USER(11008),
    STATUS_CODE_MISMATCH(11010),

    //Dose Regimen
    SUBSTANCE_ADMINISTRATION_ALREADY_EXISTS(12001),
    MEDICATION_REQUEST_ID_ALREADY_EXISTS(12002),
    MEDICATION_REQUEST_NOT_FOUND(12003),
    IDENTIFIER_RESERVED_CONFLICT(12004),
    SUBSTANCE_ADMINISTRATION_NOT_FOUND(12005),
    MEDICATION_STATEMENT_ALREADY_EXISTS(12007),

    //Observation
    NO_OBSERVATION_TYPE_OR_CODE(13001),
    IDENTIFIER_RESERVED_CONFLICT_DUPLICATED(13002),
    OBSERVATION_TYPE_ID_NOT_FOUND(13003),
    OBSERVATION_SOURCE_ID_ALREADY_EXISTS(13004),
    NO_OBSERVATION(13005),

    //device
    DEVICE_IS_NOT_PRIMARY(14012),

    //compatibility
    INCOMPATIBLE_VERSION(15001),
    DEVICE_ALREADY_EXISTS(17001),
    DEVICE_STATUS_NOT_FOUND(17002),
    DEVICE_NOT_FOUND(17003),
    CONFIGURATION(19002),

    // Sharing Consent
    SHARE_SERVICE_CONSENT_DOES_NOT_EXISTS(25003),
    SHARE_SERVICE_DUPLICATED_CONSENT(25005),
    RX_CODE_ERROR(30003),
    CONSENT_NOT_FOUND(49001),

    //device Pairing
    INVALID_SERIAL_NUMBER(43002),
    SERIAL_NUMBER_NOT_FOUND(43008),
    /**
     * Grouped under device pairing, but lookup depends only on the code value, not on where an
     * entry is declared.
     */
    FAILURE_IN_OKTA_ERR(14049),
    /**
     * Fallback returned by fromCode; since its own code is -1, fromCode(-1) also yields it.
     */
    UNKNOWN(-1)
    ;

    companion object {
        /**
         * Scans every entry in declaration order and returns the first whose code equals the
         * argument, so a null or unmatched code gives UNKNOWN; e.g. fromCode(14012) is
         * DEVICE_IS_NOT_PRIMARY and fromCode(99999) is UNKNOWN. The codes are distinct, so an
         * added entry reusing an existing value would never be returned.
         */
        fun fromCode(code: Int?): LC3ErrorCode {
            for (i in values()) {
                if (code == i.code) {
                    return i
                }
            }
            return UNKNOWN
        }

        /**
         * Codes that say the LC3 token was refused or ran out, which signing in again can mend.
         */
        fun isReauthWorthy(code: Int?): Boolean = fromCode(code) in setOf(
            EMPTY_JWT_SUB,
            INVALID_JWT_SUB,
            INVALID_JWT_AUD,
            INVALID_JWT_ISS,
            IDP_AUTHTOKEN_REJECTED,
            JWT_MUST_CONTAIN_MAX_EXP,
            JWT_TOKEN_EXPIRE
        )
    }
}
