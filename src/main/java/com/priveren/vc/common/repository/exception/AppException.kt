package com.priveren.vc.common.repository.exception

/**
 * The app's own exception: wraps a failure of a repository or file operation, or carries a message
 * of its own.
 */
class AppException : Exception {
    constructor(message: String) : super(message)

    constructor(exception: Throwable) : super(exception)

    /** The message of the wrapped failure, or this exception's own message. */
    fun getCauseMessage(): String? = cause?.message ?: message
}
