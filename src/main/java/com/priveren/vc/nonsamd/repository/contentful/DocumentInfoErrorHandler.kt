/*
 * Turns an RxJava error into a value for a suspended DocumentInfo request. accept forwards to
 * onError, which resumes the waiting coroutine normally with Resource.error holding the throwable
 * wrapped in AppException, so the caller gets a value and no exception is thrown.
 */
package com.priveren.vc.nonsamd.repository.contentful

import io.reactivex.rxjava3.functions.Consumer
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.common.repository.exception.AppException
import app.content.DocumentInfo
import kotlinx.coroutines.CancellableContinuation

internal class DocumentInfoErrorHandler(
    private val continuation: CancellableContinuation<Resource<DocumentInfo>>
): Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }
    fun onError(throwable: Throwable) {
        continuation.resumeWith(
            Result.success(
                Resource.error(
                    exception = AppException(
                        exception = throwable
                    )
                )
            )
        )
    }
}
