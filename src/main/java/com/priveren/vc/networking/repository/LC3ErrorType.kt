package com.priveren.vc.networking.repository

/**
 * Represents the different types of errors that can occur when interacting with the LC3 API.
 */
enum class LC3ErrorType {
    /**
     * Represents an "Unauthorized" error returned from the LC3 API.
     */
    UNAUTHORIZED,

    /**
     * Represents a "No Network" error indicating the device has no network connection.
     */
    NO_NETWORK,

    /**
     * Represents a "Malformed JSON" error, indicating the JSON data from the API is not valid.
     */
    MALFORMED_JSON,

    /**
     * Represents a "Order Modification Id Already Exists" error.
     */
    ORDER_MODIFICATION_ID_ALREADY_EXISTS,

    /**
     * Mapped from server errors through toErrorType and checked by ApiCallExecutor to recognise a
     * non-primary device.
     */
    NO_PRIMARY_DEVICE,

    /**
     * Represents a "Incompatible Version" error.
     */
    INCOMPATIBLE_VERSION,

    /**
     * Produced locally from error message text or an HTTP 401, not from a numeric server code.
     */
    BAD_CREDENTIALS,
    TOO_MANY_ATTEMPTS,
    NO_AVAILABLE_PRESCRIPTIONS,

    //Dose Regimen
    SUBSTANCE_ADMINISTRATION_ALREADY_EXISTS,
    MEDICATION_REQUEST_ID_ALREADY_EXISTS,
    MEDICATION_STATEMENT_ALREADY_EXISTS,
    MEDICATION_REQUEST_NOT_FOUND,
    IDENTIFIER_RESERVED_CONFLICT,
    SUBSTANCE_ADMINISTRATION_NOT_FOUND,

    //Observation
    NO_OBSERVATION_TYPE_OR_CODE,
    IDENTIFIER_RESERVED_CONFLICT_DUPLICATED,
    OBSERVATION_TYPE_ID_NOT_FOUND,
    OBSERVATION_SOURCE_ID_ALREADY_EXISTS,
    NO_OBSERVATION,
    /**
     * Represents an error where the status code of a DoseRegimen does not match.
     */
    DOSE_REGIMEN_STATUS_CODE_MISMATCH,

    /**
     * Represents an error where the email address is not verified.
     */
    EMAIL_NOT_VERIFIED,

    /**
     * Represents an error where the password is incorrect.
     */
    PASSWORD_ERROR,

    /**
     * Represents an error where the pinned certificate is invalid.
     */
    INVALID_CERTIFICATE_PINNED,

    /**
     * Represents an error where the user inputs are invalid.
     */
    INVALID_INPUTS,

    /**
     * Represents an unknown error.
     */
    UNKNOWN,

    /**
     * When Campaign Enrollments are not found
     */
    CAMPAIGN_ENROLLMENTS_NOT_FOUND,
    EMAIL_ADDRESS_ALREADY_IN_USE,

    //Sharing Consent service
    SHARE_SERVICE_CONSENT_DOES_NOT_EXISTS,
    SHARE_SERVICE_DUPLICATED_CONSENT,

    REGISTER_MEDICAL_DEVICE,
    OKTA_ERROR,
    CODE_NOT_VERIFIED,
    /**
     * Keep entries distinct from LC3ErrorCode names only where the caller maps them; renaming a
     * constant breaks any when-branches that match it by name.
     */
    UNMAPPED,
    CONSENT_NOT_FOUND,

    //device Pairing
    INVALID_SERIAL_NUMBER
}
