/*
 * Describes one medication dosage profile, with all fifteen properties nullable and defaulting to
 * null, so an instance can be built with any subset of values or with none.
 */
package com.priveren.ddcs.lillycloud.models.medicationprofiles

import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.ddcs.lillycloud.enums.LC3ReminderType
import com.priveren.ddcs.lillycloud.models.LC3Identifier

/**
 * Equality, hashCode and copy cover every property, including id and the identifier list. The
 * setup date is a String, and its offset is held apart as an Int count of minutes.
 */
data class LC3MedicationDosageProfile(
    val resourceType: String? = null,
    val product: LC3Product? = null,
    val condition: LC3MedicationProfileCondition? = null,
    val reminderTime: String? = null,
    val reminderType: LC3ReminderType? = null,
    val dosageLogType: LC3DosageLogType? = null,
    val subProductId: String? = null,
    val subProductName: String? = null,
    val dosageSetupDate: String? = null,
    val dosageSetupDateOffsetMinutes: Int? = null,
    val userDeleted: Boolean? = null,
    val userModified: Boolean? = null,
    val identifier: List<LC3Identifier>? = null,
    val id: String? = null,
    val remindMeBeforeDays: Int? = null,
)
