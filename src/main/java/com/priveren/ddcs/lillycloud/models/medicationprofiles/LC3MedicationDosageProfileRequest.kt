/*
 * Holds a dosage profile's values as a data class. Every property is nullable and defaults to
 * null, so callers name only the fields they set.
 */
package com.priveren.ddcs.lillycloud.models.medicationprofiles

import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.ddcs.lillycloud.enums.LC3ReminderType
import com.priveren.ddcs.lillycloud.models.LC3Identifier

/**
 * The setup date is kept as a string, with its offset in minutes held apart. Identifiers come as
 * an optional list.
 */
data class LC3MedicationDosageProfileRequest(
    val resourceType: String? = null,
    val product: LC3Product? = null,
    val condition: LC3MedicationProfileCondition? = null,
    val reminderType: LC3ReminderType? = null,
    val reminderTime: String? = null,
    val dosageLogType: LC3DosageLogType? = null,
    val subProductId: String? = null,
    val subProductName: String? = null,
    val dosageSetupDate: String? = null,
    val dosageSetupDateOffsetMinutes: Int? = null,
    val identifier: List<LC3Identifier>? = null,
    val remindMeBeforeDays: Int?=null,
)
