/*
 * Rx error callback that resumes the suspended savings-card-terms request with an error Resource
 * holding null, discarding the throwable.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.priveren.vc.common.repository.entity.Resource
import app.content.SavingsCardTerms
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer

internal class ListErrorHandler(
    private val continuation: CancellableContinuation<Resource<List<SavingsCardTerms>>>,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Entries collected before the failure are not passed on here.
        continuation.resume(Resource.error(null))
    }
}
