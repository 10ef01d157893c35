/*
 * Models failures as Exception subclasses, each with a message, a cause and an integer code that
 * defaults to ERROR_TYPE_UNEXPECTED. PrimaryDeviceError, UnauthorizedError and OfflineError extend
 * SyncError, which extends Lc3DerivedError, and each fixes its own LC3ErrorType, so callers can
 * match a whole group or one exact case. Either.isNotPrimaryDevice checks for PrimaryDeviceError.
 */
package com.priveren.vc.networking.utils

import androidx.annotation.Keep
import com.priveren.ddcs.lillycloud.models.LC3Error
import com.priveren.vc.networking.repository.LC3ErrorType
import com.priveren.vc.networking.repository.LC3UsageBlockerType

/**
 * Base Class for handling LC3 errors
 */
@Keep
sealed class Failure(msg: String = "", error: Throwable = Exception(), private val errorCode: Int = ERROR_TYPE_UNEXPECTED): Exception(msg, error) {

    class GenericError(msg: String = "Unknown Error Occurred", error: Throwable = Exception(), private val errorCode: Int = ERROR_TYPE_UNEXPECTED) : Failure(msg, error, errorCode)
    open class Lc3DerivedError(val error: LC3ErrorType): Failure()
    open class SyncError(error: LC3ErrorType): Lc3DerivedError(error)
    class PrimaryDeviceError: SyncError(LC3ErrorType.NO_PRIMARY_DEVICE)
    class UnauthorizedError: SyncError(LC3ErrorType.UNAUTHORIZED)
    class OfflineError: SyncError(LC3ErrorType.NO_NETWORK)
    /**
     * Holds its code as a public property and also passes it to the base class as its code.
     */
    class  Lc3ServerError(val errorCode: Int, val lc3Error: LC3Error?): Failure(errorCode = errorCode)
    class  Lc3UsageBlockerError(val error: LC3UsageBlockerType): Failure()

    companion object {
        const val ERROR_TYPE_UNEXPECTED = 3
        const val ERROR_CERTIFICATE_EXCEPTION = 4
    }
}
