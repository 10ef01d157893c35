package com.priveren.vc.common.db.entity

import com.priveren.vc.networking.models.SupportingInformation
import k7.c_2

/**
 * Each property except id carries a c_2 name, so id takes no wire name; isSynced defaults to false
 * and isActive to true, while nullable fields default to null.
 */
data class Infusion(
    var id: Long = 0,
    @c_2("infusionDate")
    var infusionDate: Long? = null,
    @c_2("infusionDateOffsetMinutes")
    var infusionDateOffsetMinutes: Int? = null,
    @c_2("isSynced")
    var isSynced: Boolean = false,
    @c_2("lc3Identifier")
    var lc3IdentifierId: String? = null,
    @c_2("infusionEventTimestamp")
    var infusionEventTimestamp: Long? = null,
    @c_2("infusionEventOffsetMinutes")
    var infusionEventOffsetMinutes: Int? = null,
    @c_2("isActive")
    var isActive: Boolean? = true,
    @c_2("logBookEntryId")
    var logBookEntryId: String? = null,
    @c_2("supportingInformation")
    var supportingInformation: SupportingInformation? = null,
)
