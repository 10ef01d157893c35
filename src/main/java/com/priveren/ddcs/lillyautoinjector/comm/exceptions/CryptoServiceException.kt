package com.priveren.ddcs.lillyautoinjector.comm.exceptions

/**
 * Thrown when the decryption key cannot be used (wrong size or format).
 */
class CryptoServiceException(message: String, cause: Throwable? = null) : Exception(message, cause)
