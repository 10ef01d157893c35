/*
 * An exception whose message falls back to the wrapped exception's message when none is given,
 * while getCauseMessage prefers the cause's own text.
 */
package com.priveren.vc.common.repository.exception

/**
 * The app's own exception: a message, the exception it wraps, or both.
 */
class AppException(message: String? = null, exception: Throwable? = null) :
    Exception(message ?: exception?.message, exception) {

    constructor(exception: Throwable) : this(null, exception)

    /** The message of the wrapped exception, or this exception's own message. */
    fun getCauseMessage(): String? = cause?.message ?: message
}
