/*
 * Holds a time span as two instants, either of which may be null.
 */
package com.priveren.ddcs.lillycloud.models.medicationStatement

import java.time.Instant

data class LC3Period(
    val start: Instant?,
    val end: Instant?
)
