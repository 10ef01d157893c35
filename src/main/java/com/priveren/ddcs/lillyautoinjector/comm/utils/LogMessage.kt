package com.priveren.ddcs.lillyautoinjector.comm.utils

import java.time.Instant

/**
 * One log line of the library: the message with the time it was created.
 */
internal class LogMessage {
    private val timestamp: Instant = Instant.now()
    var message: String? = null

    override fun toString(): String = "[$timestamp] ${message.orEmpty()}"
}
