package com.priveren.ddcs.lillyautoinjector.comm.exceptions

/**
 * Thrown when no connected-state data was read from the injector, or what was saved is too short.
 */
class InjectorReadException(message: String, cause: Throwable? = null) : Exception(message, cause)
