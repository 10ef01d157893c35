/*
 * Holds one dosage profile (reminder time and type, log type, active flag, setup date with its
 * minute offset, sync flag), with Gson annotations naming the JSON keys.
 */
package com.priveren.vc.common.db.entity

import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.vc.common.extensions.DateUtils
import com.google.gson.annotations.SerializedName

/**
 * Only dosageProfileId has no default; dosageSetupDate is read from DateUtils.nowMillis() at
 * construction, and isSynced starts false.
 */
data class DosageProfile(
    var dpId: Int = 0,
    var productId: String? = null,
    @SerializedName("dosageProfileId") var dosageProfileId: String,
    @SerializedName("reminderTime") var reminderTime: String? = null,
    @SerializedName("reminderType") var reminderType: String? = null,
    @SerializedName("dosageLogType") var dosageLogType: LC3DosageLogType? = null,
    @SerializedName("isActive") var isActive: Boolean? = null,
    @SerializedName("dosageSetupDate") var dosageSetupDate: Long = DateUtils.nowMillis(),
    @SerializedName("dosageSetupDateOffsetMinutes") var dosageSetupDateOffsetMinutes: Long? = null,
    @SerializedName("isSynced") var isSynced: Boolean? = false,
)
