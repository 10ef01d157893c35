/*
 * Rx error callback that resumes the suspended title-and-text request with an error Resource
 * carrying null, so the throwable is dropped and only the error state is seen.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.priveren.vc.common.repository.entity.Resource
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer

internal class PairErrorHandler(private val continuation: CancellableContinuation<Resource<Pair<String, String>>>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        continuation.resume(Resource.error(null))
    }
}
