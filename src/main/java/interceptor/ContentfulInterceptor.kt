/*
 * Passes every request through unchanged and, once the reply arrives, records its ETag in the
 * shared map under the request's first content_type value. A reply that lacks either value leaves
 * the map alone, and a later reply for the same type overwrites the earlier tag.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Notes the ETag the content service sends with each reply under the content type the request
 * asked for (its content_type parameter), in the map the content manager compares with the tags
 * it stored, so it can tell whether a content type changed since it was last saved.
 */
class ContentfulInterceptor(val eTags: HashMap<String, String?>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val contentType = request.url.queryParameter("content_type")
        val eTag = response.header("ETag")
        if (contentType != null && eTag != null) {
            eTags[contentType] = eTag
        }
        return response
    }
}
