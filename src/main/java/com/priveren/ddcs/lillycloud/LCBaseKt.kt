@file:JvmName("LCBaseKt")

package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.enums.LC3ErrorCode
import com.priveren.ddcs.lillycloud.models.LC3Attempt
import io.reactivex.rxjava3.core.BackpressureStrategy
import kg.d_2
import kg.h_2
import kg.i_2
import ng.b_2
import ng.e_2
import retrofit2.HttpException
import xj.a_2

/**
 * Only HTTP errors can lead to reauthorization. Any other error passes through unchanged and ends
 * the retry.
 */
private fun LCBase.observableLC3ErrorWithRetryLogic(
    error: Throwable
): i_2<out Boolean> {
    if (error is HttpException) {
        val parsedError = parseLC3Error(error)

        return if (shouldLC3ErrorTriggerReauth(parsedError)) {
            // Tries authorize first. If that fails with an HTTP error, it refreshes the Okta
            // tokens and then authorizes again. If the refresh also fails, the original parsed
            // error is emitted.
            authorize()
                .n { originalError ->
                    return@n if (originalError is HttpException) {
                        (refreshOktaTokens()
                            .n { h_2.d(parsedError.exception) })
                            ?.f { authorize() }
                    } else {
                        h_2.d(parsedError.exception)
                    }
                }
        } else {
            h_2.d(parsedError.exception)
        }
    } else {
        return h_2.d(error)
    }
}

fun LCBase.retryObservableHandler(): e_2<in h_2<Throwable>, out i_2<*>> {
    // With the default of 4, a failing stream is resubscribed at most four times before the error
    // is passed on.
    return retryObservableHandler(4)
}

fun LCBase.retryObservableHandler(maxRetries: Int): e_2<in h_2<Throwable>, out i_2<*>> {
    // The range emits 1..maxRetries+1. zip pairs each error with the next number, so the
    // (maxRetries+1)th error is the one that stops retrying.
    val retryCount = h_2.o(1, maxRetries + 1)

    return e_2 { observable ->
        observable.z(retryCount, b_2 { error: Throwable, retryCount: Int ->
            LC3Attempt(error, retryCount)
        }).f { attempt ->
            // If the reauth failed or the auth response is not valid, we want
            // to clear the access token.
            // We may have an invalid/expired Okta session
            if (shouldNotRetry(attempt, maxRetries)) {
                // Clearing the token means shouldNotRetry fails fast on any later handler until a
                // new token is stored.
                LillyCloud.authStore.oktaAccessToken = null

                if (attempt.error is HttpException) {
                    return@f h_2.d(
                        parseLC3Error(attempt.error).exception
                    )
                }

                return@f h_2.d(attempt.error)
            } else {
                // Whatever this emits decides the outcome: an item resubscribes the source, and an
                // error ends the stream.
                return@f observableLC3ErrorWithRetryLogic(attempt.error)
            }
        }
    }
}

/**
 * Flowable counterpart of observableLC3ErrorWithRetryLogic. The reauth chain is converted with
 * DROP backpressure.
 */
private fun LCBase.flowableLC3ErrorWithRetryLogic(error: Throwable): a_2<*>? {
    if (error is HttpException) {
        val parsedError = parseLC3Error(error)

        return if (shouldLC3ErrorTriggerReauth(parsedError)) {
            authorize()
                .n {
                    if (it is HttpException) {
                        (refreshOktaTokens().n {
                            h_2.d(parsedError.exception)
                        })?.f {
                            authorize()
                        }
                    } else {
                        h_2.d(parsedError.exception)
                    }
                }?.w(BackpressureStrategy.DROP)
        } else {
            return d_2.g(parsedError.exception)
        }
    } else {
        return d_2.g(error)
    }
}

fun LCBase.retryFlowableHandler(): e_2<in d_2<Throwable>, out a_2<*>> {
    return retryFlowableHandler(4)
}

fun parseLC3Error(exception: HttpException) =
    LCBase.parsedErrorBuilder.build(exception)

/**
 * A 401 triggers reauth whether or not the error came from LC3. Other codes trigger it only for
 * LC3 errors that LC3ErrorCode.isReauthWorthy accepts.
 */
fun shouldLC3ErrorTriggerReauth(parsedError: ParsedError) =
    !parsedError.isLCError && parsedError.code == 401 ||
        parsedError.isLCError && (
            parsedError.code == 401 ||
                LC3ErrorCode.isReauthWorthy(parsedError.code)
            )

/**
 * Stops retrying once the attempt number passes maxRetries, or as soon as no access token is
 * stored. Example: with maxRetries 4, attempt 5 stops.
 */
fun shouldNotRetry(
    attempt: LC3Attempt,
    maxRetries: Int
) = attempt.number > maxRetries || LillyCloud.authStore.oktaAccessToken == null

fun LCBase.retryFlowableHandler(maxRetries: Int): e_2<in d_2<Throwable>, out a_2<*>> {
    // Same counting scheme as the Observable version. With maxRetries 4 the range is 1..5.
    val retryCount = d_2.t(1, maxRetries + 1)

    return e_2 { flowable ->
        flowable.D(
            retryCount,
            b_2 { error: Throwable, retryCount: Int ->
                LC3Attempt(error, retryCount)
            })
            .j { attempt ->
                // If the reauth failed or the auth response is not valid, we want
                // to clear the access token.
                // We may have an invalid/expired Okta session
                if (shouldNotRetry(attempt, maxRetries)) {
                    LillyCloud.authStore.oktaAccessToken = null

                    if (attempt.error is HttpException) {
                        d_2.g(parseLC3Error(attempt.error).exception)
                    } else {
                        d_2.g(attempt.error)
                    }
                } else {
                    flowableLC3ErrorWithRetryLogic(attempt.error)
                }
            }
    }
}
