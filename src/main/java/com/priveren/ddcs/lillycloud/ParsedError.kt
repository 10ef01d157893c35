package com.priveren.ddcs.lillycloud

/**
 * An HTTP error read back from its body. For an LC3 or Mulesoft error code is the error code from
 * the body, otherwise the HTTP status; exception is what the caller's stream fails with.
 */
class ParsedError(
    val code: Int,
    val isLCError: Boolean,
    val exception: Throwable
)
