package com.priveren.vc.common.db.entity

import java.time.Instant
import k7.c_2

/**
 * eventTime defaults to epoch milliseconds taken when each instance is built, so every new record
 * gets its own timestamp. Records start active and unsynced, and id defaults to 0.
 */
data class MedicationRequest(
    var id: Long = 0,
    @c_2("authoredOn")

    var authoredOnDate: Long? = null,
    @c_2("authoredOnOffsetMinutes")
    var authoredOnDateOffsetMinutes: Int? = null,
    @c_2("logBookEntryId")
    var logBookEntryId: String? = null,
    @c_2("numberOfDosage")
    var dosageQuantityValue: Int? = null,
    @c_2("doseUnit")
    var doseUnit: String? = null,
    @c_2("doseProfileId")
    var doseProfileId: String? = null,
    @c_2("isActive")
    var isActive: Boolean? = true,
    @c_2("lC3Id")
    var lC3Id: String? = null,
    @c_2("eventTime")
    var eventTime: Long? = Instant.now().toEpochMilli(),
    @c_2("isSynced")
    var isSynced: Boolean? = false,
)
