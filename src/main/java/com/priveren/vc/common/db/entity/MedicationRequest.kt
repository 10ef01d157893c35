/*
 * Holds one medication request as a mutable data class. Its SerializedName annotations make Gson
 * read and write several properties under other JSON keys: dosageQuantityValue maps to
 * "numberOfDosage" and authoredOnDate maps to "authoredOn".
 */
package com.priveren.vc.common.db.entity

import java.time.Instant
import com.google.gson.annotations.SerializedName

/**
 * Each new instance sets eventTime to the current epoch milliseconds, starts isActive at true and
 * isSynced at false, and keeps the authored-on offset minutes separate from authoredOnDate.
 */
data class MedicationRequest(
    var id: Long = 0,
    @SerializedName("authoredOn")

    var authoredOnDate: Long? = null,
    @SerializedName("authoredOnOffsetMinutes")
    var authoredOnDateOffsetMinutes: Int? = null,
    @SerializedName("logBookEntryId")
    var logBookEntryId: String? = null,
    @SerializedName("numberOfDosage")
    var dosageQuantityValue: Int? = null,
    @SerializedName("doseUnit")
    var doseUnit: String? = null,
    @SerializedName("doseProfileId")
    var doseProfileId: String? = null,
    @SerializedName("isActive")
    var isActive: Boolean? = true,
    @SerializedName("lC3Id")
    var lC3Id: String? = null,
    @SerializedName("eventTime")
    var eventTime: Long? = Instant.now().toEpochMilli(),
    @SerializedName("isSynced")
    var isSynced: Boolean? = false,
)
