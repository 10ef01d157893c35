package com.priveren.vc.common.db.entity

import com.priveren.ddcs.lillyautoinjector.comm.UserMessage

/**
 * Ties an injector serial number to an optional user message, which defaults to null.
 */
data class ErrorDosesReceived(
    var injectorSerialNumber: String,
    val userMessage: UserMessage? = null,
)
