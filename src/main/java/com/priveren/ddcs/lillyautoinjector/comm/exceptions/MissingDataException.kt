package com.priveren.ddcs.lillyautoinjector.comm.exceptions

/**
 * Thrown when there is no connection manager (and so no data) for an injector address.
 */
class MissingDataException(message: String, cause: Throwable? = null) : Exception(message, cause)
