package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.LC3Error
import com.priveren.ddcs.lillycloud.models.LCError
import com.priveren.ddcs.lillycloud.models.LCErrorDomain
import com.priveren.ddcs.lillycloud.models.v2.MulesoftErrorWrapper
import retrofit2.HttpException

/**
 * Reads the error body of a failed call as an LC3 error, else as a Mulesoft error. A body that is
 * neither leaves the HttpException as it is.
 */
class ParsedErrorBuilder {
    fun build(exception: HttpException): ParsedError {
        val status = exception.code()
        val body = try {
            exception.response()?.errorBody()?.string()
        } catch (e: java.io.IOException) {
            null
        }
        if (body.isNullOrBlank()) {
            return ParsedError(status, false, exception)
        }
        val lc3Error = try {
            LC3Moshi.instance.adapter(LC3Error::class.java).fromJson(body)
        } catch (e: Exception) {
            null
        }
        if (lc3Error?.errorCode != null) {
            val lcError = LCError(
                lcErrorDomain = LCErrorDomain.LC3,
                statusCode = lc3Error.statusCode ?: status,
                errorCode = lc3Error.errorCode,
                message = lc3Error.message ?: lc3Error.error,
                lC3ErrorDetails = lc3Error.details
            )
            return ParsedError(lc3Error.errorCode, true, lcError)
        }
        val mulesoftError = try {
            LC3Moshi.instance.adapter(MulesoftErrorWrapper::class.java).fromJson(body)?.error
        } catch (e: Exception) {
            null
        }
        if (mulesoftError != null) {
            val errorCode = mulesoftError.code?.toIntOrNull() ?: status
            val lcError = LCError(
                lcErrorDomain = LCErrorDomain.Mulesoft,
                statusCode = mulesoftError.status?.toIntOrNull() ?: status,
                errorCode = errorCode,
                message = mulesoftError.details ?: mulesoftError.title,
                lC3ErrorDetails = null
            )
            return ParsedError(errorCode, true, lcError)
        }
        return ParsedError(status, false, exception)
    }
}
