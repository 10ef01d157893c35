/*
 * Pairs an injector serial number with an optional user message.
 */
package com.priveren.vc.common.db.entity

import app.layouts.UserMessage2

data class ErrorDosesReceived(
    var injectorSerialNumber: String,
    val userMessage: UserMessage2? = null,
)
