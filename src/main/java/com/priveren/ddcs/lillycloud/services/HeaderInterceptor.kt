/*
 * Adds bearer authorization, JSON content headers, and tracking and source headers to every
 * outgoing request, then lets the feature flag manager adjust it before it proceeds.
 */
package com.priveren.ddcs.lillycloud.services

import com.priveren.ddcs.lillycloud.LillyCloud
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds the common headers to each request
 */
open class HeaderInterceptor(
    protected val cspTrackingId: String?,
    protected val cspSource: String?
) : Interceptor {

    companion object {
        /**
         * Created once when the companion is first loaded, so every instance without its own
         * tracking id sends the same value for the life of the process.
         */
        val TRACKING_ID = UUID.randomUUID().toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()

        val headerMap = mapOf(
            "Authorization" to "Bearer ${LillyCloud.authStore.oktaAccessToken}",
            "Content-Type" to "application/json",
            "Accept" to "application/json",
            "X-CSP-DHISP-TrackingId" to (cspTrackingId ?: TRACKING_ID),
            "X-CSP-DHISP-Source" to (cspSource ?: "lillyplus"),
        )

        // starts from the request's existing headers and adds the map to them
        requestBuilder.headers(original.headers.newBuilder().addAll(headerMap).build())

        requestBuilder.method(original.method, original.body)

        // Runs last, so it sees and can change the finished headers.
        FeatureFlagManager.applyChangesToRequest(requestBuilder)

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
