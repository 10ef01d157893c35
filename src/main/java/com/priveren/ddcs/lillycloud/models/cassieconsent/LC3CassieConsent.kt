/*
 * Records one consent with a required type and version; every other field is optional.
 */
package com.priveren.ddcs.lillycloud.models.cassieconsent

import com.priveren.ddcs.lillycloud.enums.LC3CassieConsentType
import java.time.Instant

data class LC3CassieConsent(
    val type: LC3CassieConsentType,
    val version: String,
    val eventDate: Instant? = null,
    val acquisitionDate: Instant? = null,
    val validUntil: Instant? = null,
    val privacyVersion: String? = null,
    val active: Boolean? = null
)
