/*
 * Client-facing error kinds; each type string is the key that LC3ErrorConfigurator looks up in the
 * configured alert map to choose which alert to show.
 */
package com.priveren.vc.common.error

enum class LC3ClientErrorType(val type: String) {
    ERR_GENERIC("generic"),
    ERR_OFFLINE_MODE("offlineMode"),
    ERR_REGISTRATION_FAILURE("registrationFailure"), // pwd
    ERR_GENERIC_REGISTRATION_FAILURE("genericRegistrationFailure"), // email already in use
    ERR_INVALID_CREDENTIALS("invalidCredentials"),
    ERR_SIGN_IN("signIn"),
    ERR_ACCESS_SUSPENDED("accessSuspended"),
    ERR_EMAIL_VERIFICATION("emailVerification"),

    ERR_PRIMARY_DEVICE("primaryDevice");
}
