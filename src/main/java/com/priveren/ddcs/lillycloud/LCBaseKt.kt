/*
 * Supplies handlers for RxJava retryWhen, in Observable and Flowable forms, that recover from
 * authorization failures. Each upstream error is paired with an attempt number from 1 to
 * maxRetries + 1. Once that number passes maxRetries, or no Okta access token is held, the token
 * is cleared and the error is emitted, which ends retrying. Otherwise an HTTP 401 or reauth-worthy
 * LC error runs authorize(). If authorize fails with an HttpException, the handler tries
 * refreshOktaTokens() and then authorize() again. Each item emitted makes retryWhen resubscribe,
 * and every other error is passed through.
 */
@file:JvmName("LCBaseKt")

package com.priveren.ddcs.lillycloud

import com.priveren.vc.networking.repository.LC3ErrorCode
import com.priveren.ddcs.lillycloud.models.LC3Attempt
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import retrofit2.HttpException
import org.reactivestreams.Publisher

/**
 * Parses the HTTP error once and reuses its exception in every failure branch, so a failed reauth
 * or refresh surfaces the original request's error rather than its own.
 */
private fun LCBase.observableLC3ErrorWithRetryLogic(
    error: Throwable
): ObservableSource<out Boolean> {
    if (error is HttpException) {
        val parsedError = parseLC3Error(error)

        return if (shouldLC3ErrorTriggerReauth(parsedError)) {
            authorize()
                .onErrorResumeNext { originalError ->
                    return@onErrorResumeNext if (originalError is HttpException) {
                        (refreshOktaTokens()
                            .onErrorResumeNext { Observable.error<Boolean>(parsedError.exception) })
                            .flatMap { authorize() }
                    } else {
                        // When authorize fails with something other than an HttpException, the
                        // token refresh is skipped.
                        Observable.error<Boolean>(parsedError.exception)
                    }
                }
        } else {
            Observable.error<Boolean>(parsedError.exception)
        }
    } else {
        // Non-HTTP errors are not parsed and end the retry unchanged.
        return Observable.error<Boolean>(error)
    }
}

fun LCBase.retryObservableHandler(): Function<in Observable<Throwable>, out ObservableSource<*>> {
    return retryObservableHandler(LC3Constants.LC3_MAX_RETRIES)
}

fun LCBase.retryObservableHandler(maxRetries: Int): Function<in Observable<Throwable>, out ObservableSource<*>> {
    // With maxRetries = 3 this emits 1, 2, 3, 4. The fourth error is tagged 4, which
    // shouldNotRetry rejects, so at most three reauth rounds run.
    val retryCount = Observable.range(1, maxRetries + 1)

    return Function { observable ->
        observable.zipWith(retryCount, BiFunction { error: Throwable, retryCount: Int ->
            LC3Attempt(error, retryCount)
        }).flatMap { attempt ->
            // If the reauth failed or the auth response is not valid, we want
            // to clear the access token.
            // We may have an invalid/expired Okta session
            if (shouldNotRetry(attempt, maxRetries)) {
                // The token is cleared before the error is emitted, so code reacting to the error
                // already sees no access token.
                LillyCloud.authStore.oktaAccessToken = null

                if (attempt.error is HttpException) {
                    return@flatMap Observable.error<Boolean>(
                        parseLC3Error(attempt.error).exception
                    )
                }

                return@flatMap Observable.error<Boolean>(attempt.error)
            } else {
                return@flatMap observableLC3ErrorWithRetryLogic(attempt.error)
            }
        }
    }
}

private fun LCBase.flowableLC3ErrorWithRetryLogic(error: Throwable): Publisher<out Any> {
    if (error is HttpException) {
        val parsedError = parseLC3Error(error)

        return if (shouldLC3ErrorTriggerReauth(parsedError)) {
            authorize()
                .onErrorResumeNext {
                    if (it is HttpException) {
                        (refreshOktaTokens().onErrorResumeNext {
                            Observable.error<Boolean>(parsedError.exception)
                        }).flatMap {
                            authorize()
                        }
                    } else {
                        Observable.error<Boolean>(parsedError.exception)
                    }
                }.toFlowable(BackpressureStrategy.DROP)
        } else {
            return Flowable.error<Any>(parsedError.exception)
        }
    } else {
        return Flowable.error<Any>(error)
    }
}

fun LCBase.retryFlowableHandler(): Function<in Flowable<Throwable>, out Publisher<*>> {
    return retryFlowableHandler(LC3Constants.LC3_MAX_RETRIES)
}

fun parseLC3Error(exception: HttpException) =
    LCBase.parsedErrorBuilder.build(exception)

/**
 * Because && binds tighter than ||, a 401 triggers reauth whether or not it is an LC error. An LC
 * error also triggers it for codes LC3ErrorCode.isReauthWorthy accepts, so a non-LC 403 does not.
 */
fun shouldLC3ErrorTriggerReauth(parsedError: ParsedError) =
    !parsedError.isLCError && parsedError.code == 401 ||
        parsedError.isLCError && (
            parsedError.code == 401 ||
                LC3ErrorCode.isReauthWorthy(parsedError.code)
            )

/**
 * Attempt numbers start at 1, so reauth continues through attempt maxRetries. A null access token
 * stops it on any attempt.
 */
fun shouldNotRetry(
    attempt: LC3Attempt,
    maxRetries: Int
) = attempt.number > maxRetries || LillyCloud.authStore.oktaAccessToken == null

fun LCBase.retryFlowableHandler(maxRetries: Int): Function<in Flowable<Throwable>, out Publisher<*>> {
    // Counts the same way as the Observable handler: maxRetries + 1 numbers, so the last error is
    // tagged past the limit.
    val retryCount = Flowable.range(1, maxRetries + 1)

    return Function { flowable ->
        flowable.zipWith(
            retryCount,
            BiFunction { error: Throwable, retryCount: Int ->
                LC3Attempt(error, retryCount)
            })
            .flatMap<Any> { attempt ->
                // If the reauth failed or the auth response is not valid, we want
                // to clear the access token.
                // We may have an invalid/expired Okta session
                if (shouldNotRetry(attempt, maxRetries)) {
                    LillyCloud.authStore.oktaAccessToken = null

                    if (attempt.error is HttpException) {
                        Flowable.error<Any>(parseLC3Error(attempt.error).exception)
                    } else {
                        Flowable.error<Any>(attempt.error)
                    }
                } else {
                    flowableLC3ErrorWithRetryLogic(attempt.error)
                }
            }
    }
}
