package com.priveren.ddcs.lillycloud.services

import okhttp3.Request

/**
 * The hook the header interceptors hand every request builder to, last, so that feature flags
 * could change the final headers. The app turns no such flag on and sets no flag header, so the
 * request goes on as the interceptor built it.
 */
object FeatureFlagManager {
    fun applyChangesToRequest(requestBuilder: Request.Builder) = Unit
}
