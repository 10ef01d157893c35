/*
 * Holds changed values for a dosage profile. Every property is nullable with a null default, so an
 * instance may carry any subset of fields.
 */
package com.priveren.ddcs.lillycloud.models.medicationprofiles

import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.ddcs.lillycloud.enums.LC3ReminderType

/**
 * Unlike the request, this type has no identifier list. It adds the userDeleted and userModified
 * flags as nullable Booleans.
 */
data class LC3MedicationDosageProfileUpdate(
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
    val remindMeBeforeDays: Int? = null,
)
