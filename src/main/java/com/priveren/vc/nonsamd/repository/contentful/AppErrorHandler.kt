/*
 * Bridges an Rx error callback to a suspended coroutine by resuming it with an error Resource
 * instead of throwing.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.common.repository.exception.AppException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer

internal class AppErrorHandler(private val continuation: CancellableContinuation<Resource<Void>>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The throwable reaches the caller only inside AppException; a continuation accepts one
        // resume, and a second call throws.
        continuation.resume(Resource.error(AppException(t)))
    }
}
