/*
 * Builds the LC3 request headers in place of the parent's. It sends JSON, app, device and locale
 * headers, adds lowercase tracking and source headers only when they are given, and chooses an
 * authorization header by the URL.
 */
package com.priveren.ddcs.lillycloud.services

import com.priveren.ddcs.lillycloud.LillyCloud
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds the LC3 headers to each request
 */
class LC3HeaderInterceptor(
    private val appName: String,
    private val appVersion: String,
    private val appInstanceId: String,
    private val appDevice: String,
    private val appDeviceOS: String,
    private val appDeviceOSVersion: String,
    private val appDeviceManufacturer: String,
    private val appDeviceScreenDensity: String,
    private val identityProvider: String,
    private val locale: String,
    cspTrackingId: String?,
    cspSource: String?
) :
    HeaderInterceptor(cspTrackingId, cspSource) {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()

        val headerMap = mapOf(
            "Content-Type" to "application/json",
            "Accept" to "application/json",
            "identity-provider" to identityProvider,
            "cc-app-device-locale" to locale,
            "cc-app-name" to appName,
            "cc-app-version" to appVersion,
            "cc-app-instance-id" to appInstanceId,
            "cc-app-device" to appDevice,
            "cc-app-device-os" to appDeviceOS,
            "cc-app-device-os-version" to appDeviceOSVersion,
            "cc-app-device-manufacturer" to appDeviceManufacturer,
            "cc-screen-density" to appDeviceScreenDensity,
        )
        requestBuilder.headers(original.headers.newBuilder().addAll(headerMap).build())
        // Unlike the parent, there is no fallback here: a null source or tracking id sends no
        // header at all.
        cspSource?.let {
            requestBuilder.addHeader("x-csp-dhisp-source", cspSource)
        }
        cspTrackingId?.let {
            requestBuilder.addHeader("x-csp-dhisp-trackingid", cspTrackingId)
        }
        // Matches only a URL whose text ends exactly in /authorize; for example, .../authorize?x=1
        // ends in the query and takes the else branch.
        if (chain.request().url.toString().endsWith("/authorize")) {
            // addHeader appends, so an Authorization header already on the request stays alongside
            // this one.
            requestBuilder.addHeader(
                "Authorization",
                "OAuth ${LillyCloud.authStore.oktaAccessToken}"
            )
        } else {
            // With no LC3 token yet, the request goes out with no Authorization header added here.
            LillyCloud.authStore.lc3AuthToken?.let { token ->
                requestBuilder.addHeader("Authorization", "Bearer $token")
            }
        }
        requestBuilder.method(original.method, original.body)

        // Same order as the parent: the flag changes apply to the finished headers.
        FeatureFlagManager.applyChangesToRequest(requestBuilder)

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
