package com.priveren.ddcs.lillyautoinjector.comm.exceptions

/**
 * Thrown when the saved connected-state data cannot be decrypted with the given key.
 */
class CipherException(message: String, cause: Throwable? = null) : Exception(message, cause)
