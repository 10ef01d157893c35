package com.priveren.vc.common.db.entity

import com.priveren.vc.networking.models.SupportingInformation
import com.google.gson.annotations.SerializedName

/**
 * Each property except id carries a SerializedName name, so id takes no wire name; isSynced defaults to false
 * and isActive to true, while nullable fields default to null.
 */
data class Infusion(
    var id: Long = 0,
    @SerializedName("infusionDate")
    var infusionDate: Long? = null,
    @SerializedName("infusionDateOffsetMinutes")
    var infusionDateOffsetMinutes: Int? = null,
    @SerializedName("isSynced")
    var isSynced: Boolean = false,
    @SerializedName("lc3Identifier")
    var lc3IdentifierId: String? = null,
    @SerializedName("infusionEventTimestamp")
    var infusionEventTimestamp: Long? = null,
    @SerializedName("infusionEventOffsetMinutes")
    var infusionEventOffsetMinutes: Int? = null,
    @SerializedName("isActive")
    var isActive: Boolean? = true,
    @SerializedName("logBookEntryId")
    var logBookEntryId: String? = null,
    @SerializedName("supportingInformation")
    var supportingInformation: SupportingInformation? = null,
)
