/*
 * Error consumer for a DocumentInfo request. accept delegates to onFailure, which resumes the
 * coroutine with a successful Result carrying Resource.error around an AppException of the
 * throwable.
 */
package com.priveren.vc.nonsamd.repository.contentful

import io.reactivex.rxjava3.functions.Consumer
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.common.repository.exception.AppException
import app.content.DocumentInfo
import kotlinx.coroutines.CancellableContinuation

internal class DocumentInfoFailureHandler(private val continuation: CancellableContinuation<Resource<DocumentInfo>>) :
    Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onFailure(t)
    }

    fun onFailure(throwable: Throwable) {
        // A CancellableContinuation may be resumed only once, so no other handler may resume it
        // after this runs.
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
