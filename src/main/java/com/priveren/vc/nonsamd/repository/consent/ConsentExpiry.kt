package com.priveren.vc.nonsamd.repository.consent

import java.time.Instant

/**
 * Latest instant a consent can be valid until.
 */
fun maxValidUntil(): Instant = Instant.parse("5099-12-31T00:00:00.000Z")
