/*
 * Holds the values for an update to a medication refill reminder profile; each field is nullable,
 * so a caller can fill in only the ones it sets.
 */
package com.priveren.ddcs.lillycloud.models.medicationprofiles

import com.priveren.ddcs.lillycloud.enums.LC3ReminderType

/**
 * Every field defaults to null except lastRefillOffsetMinutes, which becomes 120 when the caller
 * passes nothing for it.
 */
data class LC3MedicationRefillProfileUpdate(
    val resourceType: String? = null,
    val product: LC3Product? = null,
    val reminderType: LC3ReminderType? = null,
    val reminderTime: String? = null,
    val remindMeBeforeDays: Int? = null,
    val refillDuration: Int? = null,
    val refillDurationUnit: String? = null,
    val lastRefill: String? = null,
    val lastRefillUnit: String? = null,
    val lastRefillOffsetMinutes: Int? = 120,
    val refillEndDate: String? = null,
    val refillEndDateOffsetMinutes: Int? = null,
    val refillSetupDate: String? = null,
    val refillSetupDateOffsetMinutes: Int? = null,
    val userDeleted: Boolean? = null,
    val userModified: Boolean? = null

)
