package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.LC3JWT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Every service interface extends this one, so the retry handlers in LCBaseKt can call authorize
 * and refreshOktaTokens on any of them.
 */
interface LCBase {
    /**
     * The base of all the LillyCloudSDK services. Provides basic functionality like
     * refreshing and maintaining a valid auth token.
     */
    fun getOktaAuthToken(): Single<String>

    fun authorize(): Observable<Boolean>
    fun authorizeLogin(): Observable<LC3JWT>
    fun refreshOktaTokens(): Observable<Boolean>

    companion object {
        // One builder is shared by all services because it lives in the companion object.
        internal var parsedErrorBuilder = ParsedErrorBuilder()
    }
}
