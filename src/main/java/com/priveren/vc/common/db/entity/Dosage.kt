/*
 * Describes one dose as a mutable data class for Gson, where each annotated property is read and
 * written under the JSON key named in its SerializedName. Times are Long values, each paired with
 * a separate offset in minutes.
 */
package com.priveren.vc.common.db.entity

import com.google.gson.annotations.SerializedName
import com.priveren.vc.networking.models.SupportingInformation
import app.layouts.UserMessage2

/**
 * The property lc3IdentifierId maps to the JSON key lc3Identifier. userMessageFromSdk has no
 * annotation, so Gson uses its property name. Defaults: isMultipleDosage false, isActive true,
 * isSynced false.
 */
data class Dosage(
    var id: Long = 0,

    @SerializedName("dosageStatus")
    var dosageStatus: String? = null,

    @SerializedName("dosageDate")
    var dosageDate: Long? = null,

    @SerializedName("dosageDateOffsetMinutes")
    var dosageDateOffsetMinutes: Int? = null,

    @SerializedName("isSynced")
    var isSynced: Boolean = false,

    @SerializedName("lc3Identifier")
    var lc3IdentifierId: String? = null,

    @SerializedName("doseEventTimestamp")
    var doseEventTimestamp: Long? = null,

    @SerializedName("doseEventOffsetMinutes")
    var doseEventOffsetMinutes: Int? = null,

    @SerializedName("isMultipleDosage")
    var isMultipleDosage: Boolean? = false,

    @SerializedName("isActive")
    var isActive: Boolean? = true,

    @SerializedName("logBookEntryId")
    var logBookEntryId: String? = null,

    @SerializedName("supportingInformation")
    var supportingInformation: SupportingInformation? = null,

    var userMessageFromSdk: UserMessage2?= null
)
