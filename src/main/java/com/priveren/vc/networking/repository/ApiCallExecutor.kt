/*
 * Runs an RxJava request inside a coroutine and turns its outcome into an Either, with the emitted
 * value on the Right and a Failure on the Left. executeCall checks connectivity before
 * subscribing. When an error arrives, it checks connectivity again, then sorts the throwable by
 * its type, its message text and its server error code. Server codes are resolved through
 * LC3ErrorCode.fromCode, and usage-blocker reason codes through LC3UsageBlockerType.fromErrorCode.
 * Two outcomes are also posted to the shared ObservableStates, so its observers learn of them
 * apart from the caller's result: an incompatible-version blocker goes to blockerTypeEvent, and a
 * not-primary-device error sets booleanEvent to true.
 */
package com.priveren.vc.networking.repository

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import io.reactivex.rxjava3.core.Observable
import com.priveren.ddcs.lillycloud.models.LC3Error
import com.priveren.ddcs.lillycloud.models.LCError
import com.priveren.ddcs.lillycloud.models.LCErrorDomain
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.KeyStoreException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.lc3.toErrorType
import logging.Logger2
import retrofit2.HttpException
import app.data.ObservableStates

/**
 * The context is used only for connectivity checks, and globalNetworkState is the one place where
 * executeCall publishes side events.
 */
open class ApiCallExecutor(
    private val context: Context,
    private val globalNetworkState: ObservableStates,
) {

    private fun mapUsageBlockerType(errorCode: Int?): LC3UsageBlockerType {
       return LC3UsageBlockerType.fromErrorCode(errorCode)
    }

    /**
     * Counts the device as connected only when there is an active network whose capabilities
     * include Wi-Fi, cellular or Ethernet transport; a missing active network or missing
     * capabilities gives false. It looks at transports only, not at internet access, so an
     * unreachable server shows up later as a thrown exception.
     */
    private fun Context.isConnected(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * True only for an Lc3ServerError whose code, looked up with LC3ErrorCode.fromCode and mapped
     * by toErrorType, gives NO_PRIMARY_DEVICE; a null lc3Error yields a null code, which fromCode
     * turns into UNKNOWN.
     */
    private fun isPrimaryDeviceError(failure: Failure): Boolean =
        failure is Failure.Lc3ServerError && LC3ErrorCode.fromCode(failure.lc3Error?.errorCode).toErrorType() == LC3ErrorType.NO_PRIMARY_DEVICE

    /**
     * Same lookup as isPrimaryDeviceError, but matching the UNAUTHORIZED type.
     */
    private fun isUnauthorizedError(failure: Failure): Boolean =
        failure is Failure.Lc3ServerError && LC3ErrorCode.fromCode(failure.lc3Error?.errorCode).toErrorType() == LC3ErrorType.UNAUTHORIZED

    /**
     * Each onNext resumes the continuation, and a continuation may be resumed only once, so call
     * should emit a single item or fail. The lint suppression covers the Disposable returned by
     * subscribe, which is not kept, so the subscription is not tied to the coroutine's
     * cancellation.
     */
    @SuppressLint("CheckResult")
    suspend fun <T : Any> executeCall(call: Observable<T>): Either<Failure, T> {
        return suspendCoroutine { continuation ->
                if (context.isConnected()) {
                    call.subscribe({
                        Logger2.log("RESPONSE:: $it")
                        // A success is returned as-is with no connectivity check; only failures
                        // can be reclassified as offline.
                        continuation.resume(Either.Right(it))
                    }) { throwable ->
                        Logger2.log("Error Received while request call:: ${throwable.message}")
                        // Connectivity may have dropped while the request was running
                        continuation.resume(if (!context.isConnected()) {
                            Either.Left(Failure.OfflineError())
                        } else when (throwable) {
                            is LCError -> {
                                // Branches are tried top to bottom and the first match wins, so
                                // the message checks take precedence over any errorCode; e.g. an
                                // LCError with code 14012 whose message contains "LOCKED_OUT"
                                // yields TOO_MANY_ATTEMPTS, not PrimaryDeviceError.
                                when {
                                    throwable.message?.contains("Authentication failed", true) == true -> {
                                        Either.Left(Failure.Lc3DerivedError(LC3ErrorType.BAD_CREDENTIALS))
                                    }
                                    throwable.message?.contains("LOCKED_OUT", true) == true -> {
                                        Either.Left(Failure.Lc3DerivedError(LC3ErrorType.TOO_MANY_ATTEMPTS))
                                    }
                                    // Needs both the 15001 code and a reasonCode; without a
                                    // reasonCode the error falls through and, if nothing else
                                    // matches, ends as an Lc3ServerError for 15001. Example:
                                    // reasonCode 3 becomes OSNotSupported, which is posted to
                                    // blockerTypeEvent and also returned inside the
                                    // Lc3UsageBlockerError.
                                    throwable.errorCode == LC3ErrorCode.INCOMPATIBLE_VERSION.code && throwable.lC3ErrorDetails?.reasonCode != null -> {
                                        val usageBlockerType = mapUsageBlockerType(throwable.lC3ErrorDetails?.reasonCode?.toInt())
                                        globalNetworkState.blockerTypeEvent.postValue(usageBlockerType)
                                        Either.Left(Failure.Lc3UsageBlockerError(usageBlockerType))
                                    }
                                    // The first two phrases are matched ignoring case, the third
                                    // with the default case-sensitive contains.
                                    throwable.message?.contains(
                                        "Unauthorized",
                                        true
                                    ) == true || throwable.message?.contains(
                                        "expired token",
                                        true
                                    ) == true || throwable.message?.contains(
                                        "Missing authentication"
                                    ) == true -> {
                                        Either.Left(Failure.UnauthorizedError())
                                    }
                                    // Any error tagged with this domain becomes a derived error of
                                    // that type whatever its code, provided no earlier branch
                                    // matched.
                                    throwable.lcErrorDomain == LCErrorDomain.Okta -> {
                                        Either.Left(
                                            Failure.Lc3DerivedError(
                                                LC3ErrorType.OKTA_ERROR
                                            )
                                        )
                                    }
                                    // Code 14012: booleanEvent is set to true before
                                    // PrimaryDeviceError is returned, so shared observers hear of
                                    // it too.
                                    throwable.errorCode == LC3ErrorCode.DEVICE_IS_NOT_PRIMARY.code -> {
                                        globalNetworkState.booleanEvent.postValue(true)
                                        Either.Left(Failure.PrimaryDeviceError())
                                    }
                                    // Must stay ahead of the else branch, whose !! relies on
                                    // errorCode being non-null there.
                                    throwable.errorCode == null -> {
                                        Either.Left(Failure.Lc3DerivedError(LC3ErrorType.UNKNOWN))
                                    }
                                    else -> {
                                        // Builds a new LC3Error on which only statusCode and
                                        // errorCode are set from the LCError.
                                        Either.Left(
                                            Failure.Lc3ServerError(
                                                throwable.errorCode!!,
                                                LC3Error().apply {
                                                    this.statusCode = throwable.statusCode
                                                    this.errorCode = throwable.errorCode
                                                }
                                            )
                                        )
                                    }
                                }
                            }
                            is LC3Error -> {
                                // The wrapped failure is what both helper checks read, and it is
                                // also what is returned when neither matches.
                                val failure = Failure.Lc3ServerError(throwable.errorCode.toInt(), throwable)
                                when {
                                    // Unlike the LCError path, this path posts nothing to
                                    // globalNetworkState.
                                    isPrimaryDeviceError(failure) -> {
                                        Either.Left(Failure.PrimaryDeviceError())
                                    }
                                    throwable.message?.contains(
                                        "Unauthorized",
                                        true
                                    ) == true || isUnauthorizedError(failure) -> {
                                        Either.Left(Failure.UnauthorizedError())
                                    }
                                    else -> {
                                        Either.Left(failure)
                                    }
                                }
                            }
                            is HttpException -> {
                                // Only 401 and 404 get special handling: 401 is read as bad
                                // credentials, and 404 keeps its code with no LC3Error attached;
                                // any other status becomes a GenericError carrying the HTTP status
                                // message.
                                if (throwable.code() == 401) {
                                    Either.Left(Failure.Lc3DerivedError(LC3ErrorType.BAD_CREDENTIALS))
                                } else if (throwable.code() == 404) {
                                    Either.Left(
                                        Failure.Lc3ServerError(
                                            throwable.code(),
                                            null
                                        )
                                    )
                                } else {
                                    Either.Left(
                                        Failure.GenericError(
                                            throwable.message(),
                                            throwable
                                        )
                                    )
                                }
                            }
                            is ConnectException -> {
                                Either.Left(
                                    Failure.GenericError(
                                        throwable.message ?: "Connect Error Occured",
                                        throwable
                                    )
                                )
                            }
                            is SSLPeerUnverifiedException, is SSLHandshakeException -> {
                                // Both types extend SSLException, so this branch must stay above
                                // that one; it is the only branch here that passes an explicit
                                // third argument.
                                Either.Left(
                                    Failure.GenericError(
                                        throwable.message ?: "SSL Error Occurred",
                                        throwable,
                                        4
                                    )
                                )
                            }
                            is SSLException -> {
                                Either.Left(
                                    Failure.GenericError(
                                        "Generic Error",
                                        throwable
                                    )
                                )
                            }
                            is SocketTimeoutException -> {
                                Either.Left(
                                    Failure.GenericError(
                                        "Server is busy, please try again later",
                                        throwable
                                    )
                                )
                            }
                            is UnknownHostException -> {
                                Either.Left(
                                    Failure.GenericError(
                                        "Generic Error", throwable
                                    )
                                )
                            }
                            is IOException -> {
                                // ConnectException, the SSL types, SocketTimeoutException and
                                // UnknownHostException all extend IOException, so each must stay
                                // above this branch. Whatever reaches here passes only errorCode,
                                // with no message or cause.
                                Either.Left(Failure.GenericError(errorCode = 3))
                            }
                            is KeyStoreException -> {
                                Either.Left(Failure.UnauthorizedError())
                            }
                            else -> {
                                Either.Left(Failure.GenericError(errorCode = 3))
                            }
                        })
                    }
                } else {
                    // With no connection the Observable is not subscribed at all.
                    continuation.resume(Either.Left(Failure.OfflineError()))
                }
        }
    }

    companion object
}
