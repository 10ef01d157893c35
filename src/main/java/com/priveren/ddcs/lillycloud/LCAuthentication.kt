package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.LC3JWT
import com.okta.authn.sdk.resource.AuthenticationResponse
import com.okta.oidc.results.Result
import kg.h_2

/**
 * Passwords are passed as CharArray rather than String so callers can clear them after use.
 */
interface LCAuthentication : LCBase {
    fun oktaAuthenticate(
        email: String,
        password: CharArray
    ): h_2<AuthenticationResponse>

    /**
     * The sessionToken comes from a successful oktaAuthenticate response.
     */
    fun oktaSignIn(sessionToken: String): h_2<Result>

    fun loginAfterRegistered(
        email: String,
        password: CharArray
    ): h_2<LC3JWT>

    /**
     * Emits a Boolean instead of the LC3JWT that loginAfterRegistered returns.
     */
    fun login(email: String, password: CharArray): h_2<Boolean>

    fun logoutFromLC3(): h_2<Boolean>

    fun logout(): h_2<Boolean>
}
