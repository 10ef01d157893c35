/*
 * Declares the sign-in and sign-out calls, each returning an Observable. The Okta calls yield Okta
 * SDK results, login and logout report a Boolean, and loginAfterRegistered yields an LC3JWT.
 */
package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.LC3JWT
import com.okta.authn.sdk.resource.AuthenticationResponse
import com.okta.oidc.results.Result
import io.reactivex.rxjava3.core.Observable

interface LCAuthentication : LCBase {
    fun oktaAuthenticate(
        email: String,
        password: CharArray
    ): Observable<AuthenticationResponse>

    fun oktaSignIn(sessionToken: String): Observable<Result>

    fun loginAfterRegistered(
        email: String,
        password: CharArray
    ): Observable<LC3JWT>

    fun login(email: String, password: CharArray): Observable<Boolean>

    fun logoutFromLC3(): Observable<Boolean>

    fun logout(): Observable<Boolean>
}
