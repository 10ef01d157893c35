/*
 * Holds one logged symptom entry: its config id, a level or quantity with unit, flags for
 * baseline, sync and corruption, timestamps with zone offsets, and display text. Gson maps the
 * JSON key id to symptomConfigId.
 */
package com.priveren.vc.common.db.entity

import com.google.gson.annotations.SerializedName
import app.events2.SymptomLevelData
import java.time.Instant

/**
 * Each of the three Instant.now() defaults is evaluated on its own, so the three times may differ
 * slightly.
 */
data class SymptomRecord(
    var tid: Int = 0,
    @SerializedName("id")
    var symptomConfigId: String? = null,
    var isActive: Boolean = true,
    var isSynced: Boolean = false,
    var createdTimestamp: Instant = Instant.now(),
    var updatedTimestamp: Instant = Instant.now(),
    var createdTimeZoneOffsetMinutes: Int = 0,
    var updatedTimeZoneOffsetMinutes: Int = 0,
    var symptomLevelValue: String? = null,
    var symptomValueQuantity: Float? = null,
    var isBaseLine: Boolean? = false,
    var responseId: String? = null,
    var dateString: String? = null,
    var logBookEntry: String? = null,
    var imgPath : String? = null,
    var symptomLoggedCardTitle: String? = null,
    var dosageLoggedCardTitle: String? = null,
    var updatedAt: Instant? = Instant.now(),
    var isCorrupt: Boolean = false,
    var symptomValueUnit: String? = null,
    ) {
    /**
     * Body properties are left out of the generated equals, hashCode, toString and copy, so
     * records differing only here compare equal.
     */
    var severityLevels: List<SymptomLevelData>? = null
    val code: String? = null
    val system: String? = null
    val baselineCode: String? = null
    var text: String? = null
    var severityColor: String? = null
    var symptomLevelText: String? = null
    var isItemSelected: Boolean = false
    var expanded: Boolean = false
}
