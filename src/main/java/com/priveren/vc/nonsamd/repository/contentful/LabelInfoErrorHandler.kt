/*
 * RxJava error consumer for a label-information load that resumes the waiting coroutine normally
 * with an error Resource and does not throw.
 */
package com.priveren.vc.nonsamd.repository.contentful

import io.reactivex.rxjava3.functions.Consumer
import com.priveren.vc.common.repository.entity.Resource
import app.content.LabelInformation
import kotlinx.coroutines.CancellableContinuation

internal class LabelInfoErrorHandler(
    private val continuation: CancellableContinuation<Resource<List<LabelInformation>?>>
): Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(throwable: Throwable) {
        // The throwable itself is dropped, and the error carries null.
        continuation.resumeWith(Result.success(Resource.error(null)))
    }
}
