/*
 * Signs a user in with Okta and then with the LC3 backend, and signs them out of both. login and
 * loginAfterRegistered run the same chain: oktaAuthenticate trades email and password for an Okta
 * session token, oktaSignIn turns that token into an OIDC session, the Okta access token goes into
 * LillyCloud.authStore, and the inherited authorize or authorizeLogin fetches and stores the LC3
 * JWT. A step that does not succeed becomes an LCError that ends the stream. logout revokes the
 * Okta tokens and then calls logoutFromLC3, which clears the stored credentials.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LCAuthentication
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.models.LC3JWT
import com.priveren.ddcs.lillycloud.models.LCError
import com.priveren.ddcs.lillycloud.models.LCErrorDomain
import com.priveren.ddcs.lillycloud.services.authorization.LCAuthenticationService
import com.okta.authn.sdk.AuthenticationException
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.authn.sdk.resource.AuthenticationResponse
import com.okta.authn.sdk.resource.AuthenticationStatus
import com.okta.oidc.AuthorizationStatus
import com.okta.oidc.clients.SyncAuthClient
import com.okta.oidc.clients.sessions.SyncSessionClient
import com.okta.oidc.results.Result
import com.okta.sdk.error.Error
import com.okta.sdk.resource.ResourceException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The AuthenticationClient checks credentials, while the SyncAuthClient holds the OIDC session
 * whose tokens are read, revoked and stored.
 */
class LCAuthenticationImpl(private val oktaSyncAuthClient: SyncAuthClient,
                                    private val oktaAuthenticationClient: AuthenticationClient,
                                    baseImpl: LCBaseImpl) : LCAuthentication, LCBase by baseImpl {

    override fun login(email: String, password: CharArray): Observable<Boolean> {
        return oktaAuthenticate(email, password)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Any status other than SUCCESS is thrown as an LCError, which flatMap delivers to
                // the subscriber as onError; the enum ordinal serves as errorCode and statusCode
                // is fixed at -1.
                when (it.status) {
                    AuthenticationStatus.SUCCESS -> oktaSignIn(it.sessionToken)
                    else ->
                        throw LCError(
                            lcErrorDomain = LCErrorDomain.Okta,
                            errorCode = it.status.ordinal,
                            statusCode = -1,
                            message = it.statusString,
                            lC3ErrorDetails = null
                        )
                }
            }
            .flatMap {
                when (it.status) {
                    // The access token is read from the session after signIn and may be null; it
                    // is stored before the LC3 authorize call, and only that LC3 step goes through
                    // the retry handler, not the Okta steps.
                    AuthorizationStatus.AUTHORIZED -> {
                        LillyCloud.authStore.oktaAccessToken =
                            oktaSyncAuthClient.sessionClient?.tokens?.accessToken
                        authorize().retryWhen(retryObservableHandler())
                    }
                    else -> {
                        // The message joins the OIDC error description and its cause, giving
                        // "<description> - null" when no cause is set.
                        throw LCError(
                            lcErrorDomain = LCErrorDomain.Okta,
                            errorCode = it.error.code,
                            statusCode = -1,
                            message = "${it.error.errorDescription} - ${it.error.cause?.message}",
                            lC3ErrorDetails = null)
                    }
                }
            }
    }

    /**
     * Same chain as login, but it ends with authorizeLogin so the caller receives the LC3 JWT
     * response itself instead of true.
     */
    override fun loginAfterRegistered(email: String, password: CharArray): Observable<LC3JWT> {
        return oktaAuthenticate(email, password)
            .subscribeOn(Schedulers.io())
            .flatMap {
                when (it.status) {
                    AuthenticationStatus.SUCCESS -> oktaSignIn(it.sessionToken)
                    else ->
                        throw LCError(
                            lcErrorDomain = LCErrorDomain.Okta,
                            errorCode = it.status.ordinal,
                            statusCode = -1,
                            message = it.statusString,
                            lC3ErrorDetails = null
                        )
                }
            }
            .flatMap {
                when (it.status) {
                    AuthorizationStatus.AUTHORIZED -> {
                        LillyCloud.authStore.oktaAccessToken =
                            oktaSyncAuthClient.sessionClient?.tokens?.accessToken
                        authorizeLogin().retryWhen(retryObservableHandler())
                    }
                    else -> {
                        throw LCError(
                            lcErrorDomain = LCErrorDomain.Okta,
                            errorCode = it.error.code,
                            statusCode = -1,
                            message = "${it.error.errorDescription} - ${it.error.cause?.message}",
                            lC3ErrorDetails = null)
                    }
                }
            }
    }

    override fun logout(): Observable<Boolean> {
        // Both revocations run in order before their results are combined; any exception turns
        // this step into false, and the following flatMap ignores that value, so the LC3 logout
        // runs either way.
        return Observable.fromCallable {
            val sessionClient: SyncSessionClient = oktaSyncAuthClient.sessionClient
            val oktaTokens = sessionClient.getTokens()
            val accessTokenRemoved = sessionClient.revokeToken(oktaTokens.accessToken)
            val refreshingTokenRemoved = sessionClient.revokeToken(oktaTokens.refreshToken)
            accessTokenRemoved and refreshingTokenRemoved
        }
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(false)
            .flatMap { logoutFromLC3() }
    }

    override fun logoutFromLC3(): Observable<Boolean> {
        return LCAuthenticationService.instance
            .logout()
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.fromCallable {
                LillyCloud.authStore.clearCredentials()
                true
            })
    }

    override fun oktaAuthenticate(email: String, password: CharArray): Observable<AuthenticationResponse> {
        return Observable.fromCallable {
            // The blocking Okta call sits inside fromCallable so it runs on the io scheduler; the
            // relay state and the last argument are null.
            oktaAuthenticationClient.authenticate(
                /* username = */ email,
                /* password = */ password,
                /* relayState = */ null,
                null)
        }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { throwable: Throwable ->
                val lcError =
                    if (throwable is AuthenticationException || throwable is ResourceException) {
                        // Both Okta exception types are read through the Okta Error interface, and
                        // the HTTP status becomes errorCode, so status 401 yields errorCode 401
                        // and a message starting "HTTP 401, Okta ".
                        val error = throwable as Error
                        LCError(
                            lcErrorDomain = LCErrorDomain.Okta,
                            errorCode = error.status,
                            statusCode = -1,
                            message = "HTTP " + error.status + ", Okta " + error.code + " (" + error.message + ")",
                            lC3ErrorDetails = null)
                    } else {
                        // Any other throwable becomes an InternalError with 500 as both codes,
                        // using a fallback message when it carries none.
                        LCError(
                            lcErrorDomain = LCErrorDomain.InternalError,
                            errorCode = 500,
                            statusCode = 500,
                            message = throwable.message ?: "Message not Found",
                            lC3ErrorDetails = null)
                    }
                Observable.error<AuthenticationResponse>(lcError)
            }
    }

    /**
     * signIn blocks, so it is wrapped in fromCallable on the io scheduler; callers check the
     * status of its Result.
     */
    override fun oktaSignIn(sessionToken: String): Observable<Result> {
        return Observable.fromCallable { oktaSyncAuthClient.signIn(sessionToken, null) }.subscribeOn(Schedulers.io())
    }
}
