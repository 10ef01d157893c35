package playback.request

import android.net.Uri
import com.kaltura.playkit.PKRequestParams
import com.kaltura.playkit.Utils

class ManifestRequests {

    companion object {

        // Copies every non-null header entry into the request's header map
        private fun addHeaders(requestParams: PKRequestParams, httpHeaders: Map<String, String>?) {
            if (httpHeaders != null && httpHeaders.isNotEmpty()) {
                for ((key, value) in httpHeaders) {
                    if (key != null && value != null) {
                        requestParams.headers[key] = value
                    }
                }
            }
        }

        /**
         * Prepares the manifest request by modifying the given requestParams.
         *
         * @param requestParams The PKRequestParams object.
         * @param playSessionId The play session ID.
         * @param applicationName The application name.
         * @param httpHeaders The HTTP headers.
         * @return The modified PKRequestParams object.
         */
        @JvmStatic
        fun prepareManifestRequest(
            requestParams: PKRequestParams,
            playSessionId: String?,
            applicationName: String?,
            httpHeaders: Map<String, String>?): PKRequestParams {
            var url = requestParams.url

            // Only URLs whose path contains "/playManifest/" are rewritten; any other or null URL
            // keeps its original params and just gains the headers.
            if (url?.path?.contains("/playManifest/") != true) {
                addHeaders(requestParams, httpHeaders)
                return requestParams
            }

            // clientTag and playSessionId are always appended here; a null session ID is passed
            // straight to appendQueryParameter.
            url = url.buildUpon().appendQueryParameter("clientTag", "playkit/android-4.29.0").appendQueryParameter("playSessionId", playSessionId).build()

            // The referrer is the Base64 of the application name's bytes, added only when the name
            // is non-empty.
            if (!applicationName.isNullOrEmpty()) {
                url =
                    url.buildUpon()
                        .appendQueryParameter("referrer", Utils.toBase64(applicationName.toByteArray()))
                        .build()
            }

            val lastSegment = url.lastPathSegment

            // A path ending in ".wvm" also gets its last segment repeated as the "name" query
            // parameter.
            if (!lastSegment.isNullOrEmpty() && lastSegment.endsWith(".wvm")) {
                url = url.buildUpon().appendQueryParameter("name", lastSegment).build()
            }

            addHeaders(requestParams, httpHeaders)
            // Headers are added to the incoming params first, so the new object shares that header
            // map with the rewritten URL.
            return PKRequestParams(url, requestParams.headers)
        }
    }
}
