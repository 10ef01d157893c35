package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.LC3JWT
import kg.h_2
import kg.l_2

/**
 * Every service interface extends this one, so the retry handlers in LCBaseKt can call authorize
 * and refreshOktaTokens on any of them.
 */
interface LCBase {
    /**
     * The base of all the LillyCloudSDK services. Provides basic functionality like
     * refreshing and maintaining a valid auth token.
     */
    val oktaAuthToken: l_2<String>

    fun authorize(): h_2<Boolean>
    fun authorizeLogin(): h_2<LC3JWT>
    fun refreshOktaTokens(): h_2<Boolean>

    companion object {
        // One builder is shared by all services because it lives in the companion object.
        internal var parsedErrorBuilder = ParsedErrorBuilder()
    }
}
