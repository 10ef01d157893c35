/*
 * Adds parameters after any query the base address already has, in the map's iteration order;
 * parameters already there under the same key are kept.
 */
package device

import android.net.Uri

/**
 * Builds a web address from a base address and query parameters.
 */
object UrlBuilder {

    /**
     * Appends each parameter as an encoded query parameter; a null value is sent empty.
     */
    fun build(baseUrl: String, params: Map<String, String?>): String {
        val builder = Uri.parse(baseUrl).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value.orEmpty()) }
        return builder.build().toString()
    }
}
