/*
 * A throwable error whose domain defaults to InternalError, plus optional status and error codes,
 * message and LC3 details.
 */
package com.priveren.ddcs.lillycloud.models

data class LCError(
    val lcErrorDomain: LCErrorDomain = LCErrorDomain.InternalError,
    val statusCode: Int?,
    val errorCode: Int?,
    override val message: String?,
    val lC3ErrorDetails: LC3ErrorDetails?
) : Exception()
