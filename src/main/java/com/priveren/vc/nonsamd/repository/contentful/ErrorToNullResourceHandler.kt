/*
 * Rx error callback that resumes the suspended entry-list request with an error Resource carrying
 * null, so the throwable itself is discarded.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import com.priveren.vc.common.repository.entity.Resource
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorToNullResourceHandler(private val continuation: CancellableContinuation<Resource<List<CDAEntry>>>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Only the error state reaches the caller, and the continuation accepts a single resume.
        continuation.resume(Resource.error(null))
    }
}
