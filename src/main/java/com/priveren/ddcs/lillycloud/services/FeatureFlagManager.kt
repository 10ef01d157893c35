package com.priveren.ddcs.lillycloud.services

import okhttp3.Request

/**
 * Feature flags the backend reads from request headers. The interceptors hand every request
 * builder to applyChangesToRequest last, so a flag set here replaces a header of the same name.
 */
object FeatureFlagManager {
    /**
     * Flag headers by name; empty until the app turns a flag on.
     */
    @Volatile
    var requestHeaders: Map<String, String> = emptyMap()

    fun applyChangesToRequest(requestBuilder: Request.Builder) {
        for ((name, value) in requestHeaders) {
            requestBuilder.header(name, value)
        }
    }
}
