package com.priveren.vc.nonsamd.repository.flareRecord

import java.time.Instant

/**
 * The start of a stored flare and the time zone offset (in minutes) it was logged with.
 */
data class FlareStartTime(val instant: Instant?, val timeZoneOffsetMinutes: Int)
