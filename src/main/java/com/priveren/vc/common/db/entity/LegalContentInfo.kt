/*
 * Holds one content record's identifier, revision, creation and update times, country, locale and
 * two version values.
 */
package com.priveren.vc.common.db.entity

import java.time.LocalDateTime
import java.util.Locale

/**
 * Only acceptanceVersion may be null, and no property has a default, so every value must be passed
 * when constructing.
 */
data class LegalContentInfo(
    var contentfulId: String,
    var contentfulRevision: Double,
    var contentfulCreatedAt: LocalDateTime,
    var contentfulUpdatedAt: LocalDateTime,
    var country: String,
    var locale: Locale,
    var acceptanceVersion: Double?,
    var mmnVersion: String,
)
