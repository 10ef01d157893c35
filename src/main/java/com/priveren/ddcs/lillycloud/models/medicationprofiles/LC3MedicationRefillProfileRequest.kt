/*
 * Describes a medication refill profile request as a Kotlin data class, so equality, copy and
 * toString are generated over all its properties.
 */
package com.priveren.ddcs.lillycloud.models.medicationprofiles

import com.priveren.ddcs.lillycloud.enums.LC3ReminderType
import com.priveren.ddcs.lillycloud.models.LC3Identifier

/**
 * Every property defaults to null except lastRefillOffsetMinutes, which is 120 when omitted, so a
 * caller can pass only the fields it needs.
 */
data class LC3MedicationRefillProfileRequest(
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
    val identifier: List<LC3Identifier>? = null
)
