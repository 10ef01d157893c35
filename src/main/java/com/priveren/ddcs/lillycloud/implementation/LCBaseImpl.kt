/*
 * Holds the token operations that the feature implementations use by delegating LCBase to an
 * instance of this class. Tokens live in LillyCloud.authStore: the Okta access token is read as
 * stored or refreshed through the Okta session, and the LC3 JWT is fetched from
 * LCAuthorizationService and written back before the result is emitted.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.ddcs.lillycloud.models.LC3JWT
import com.priveren.ddcs.lillycloud.services.authorization.LCAuthorizationService
import com.okta.oidc.clients.SyncAuthClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

open class LCBaseImpl(private val oktaSyncAuthClient: SyncAuthClient) : LCBase {
    override fun getOktaAuthToken(): Single<String> {
        // A missing token is emitted as an empty string rather than as an error.
        return Single.just(LillyCloud.authStore.oktaAccessToken ?: "")
            .subscribeOn(Schedulers.io())
    }

    /**
     * authorize and authorizeLogin make the same service call and store the JWT the same way,
     * differing only in emitting true or the full response.
     */
    override fun authorize(): Observable<Boolean> {
        return (LCAuthorizationService.instance as LCAuthorizationService)
            .authorize()
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                LillyCloud.authStore.lc3AuthToken = response.jwt
                Observable.just(true)
            }
    }

    override fun authorizeLogin(): Observable<LC3JWT> {
        return (LCAuthorizationService.instance as LCAuthorizationService)
            .authorize()
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                LillyCloud.authStore.lc3AuthToken = response.jwt
                Observable.just(response)
            }
    }

    override fun refreshOktaTokens(): Observable<Boolean> {
        return Observable.fromCallable {
            // refreshToken blocks and may throw; fromCallable turns a failure into onError, and
            // the stored token changes only on success.
            val oktaTokens = oktaSyncAuthClient.sessionClient.refreshToken()
            LillyCloud.authStore.oktaAccessToken = oktaTokens.getAccessToken()
            true
        }
            .subscribeOn(Schedulers.io())
    }
}
