package com.priveren.ddcs.lillyautoinjector.comm.exceptions

/**
 * Thrown when a connection to the injector, or a read over it, fails.
 */
class ConnectionServiceException(message: String, cause: Throwable? = null) : Exception(message, cause)
