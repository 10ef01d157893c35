/*
 * Holds one program record as a mutable data class with no serialization annotations.
 */
package com.priveren.vc.common.db.entity

import java.time.Instant

/**
 * Callers must pass productId, title, recordedDate, offset and updatedDate. New records start
 * unsynced and active, and effectiveDate keeps its offset minutes in a separate field.
 */
data class ProgramEntity(
    var id: Long = 0,
    var productId: String,
    var lc3Identifier: String = "",
    var title: String?,
    var recordedDate: Instant?,
    var offset: Int?,
    var updatedDate: Long,
    var isSynced: Boolean = false,
    var isActive: Boolean = true,
    var isMmaOnboarded: Boolean? = false,
    var mmaAcceptanceVersion: Int? = null,
    var effectiveDate: Instant? = null,
    var effectiveDateTimeOffsetMinutes: Int? = null,
)
