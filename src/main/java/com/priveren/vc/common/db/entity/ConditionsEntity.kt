/*
 * Holds one condition record as a mutable data class; it pairs a recorded Instant and offset with
 * a Long update time, and starts unsynced.
 */
package com.priveren.vc.common.db.entity

import java.time.Instant

data class ConditionsEntity(
    var id: Int = 0,
    var lc3Identifier: String = "",
    var conditionConfigKey: String,
    var conditionName: String?,
    var recordedDate: Instant?,
    var offset: Int?,
    var updatedDate: Long,
    var isSynced: Boolean = false,
    var medicationStatementId: Long = 0
)
