/*
 * Completion action that resumes the coroutine with Resource.success of whatever pair the shared
 * Ref holds when the stream finishes, so the pair must be stored before completion.
 */
package com.priveren.vc.nonsamd.repository.contentful

import io.reactivex.rxjava3.functions.Action
import com.priveren.vc.common.repository.entity.Resource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class SuccessPairRunnable(
    private val continuation: CancellableContinuation<Resource<Pair<String, String>>>,
    private val pair: Ref.ObjectRef<Pair<String, String>>
) : Action {
    override fun run() {
        continuation.resumeWith(Result.success(Resource.success(pair.element)))
    }
}
