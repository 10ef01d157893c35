/*
 * Rx error callback that completes a suspended legal-statement request with a Left failure instead
 * of throwing.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import app.content.LegalStatement
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import io.reactivex.rxjava3.functions.Consumer

internal class EitherFailureHandler(private val continuation: CancellableContinuation<Either<Failure, LegalStatement?>>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The throwable is kept as the GenericError's error, so callers can inspect it through the
        // Left branch; resuming twice would throw.
        continuation.resume(Either.Left(Failure.GenericError(error = t)))
    }
}
