/*
 * Holds the inputs for a dosage schedule: a regimen string, start and selected dates in
 * milliseconds, and optional adjustment settings.
 */
package com.priveren.digh.ltshared.model.dosage

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be left out of serialized input; they then read as false and null.
 */
@Serializable
data class ScheduleInformationInput(
    val dosageRegimen: String,
    val startDateMillis: Long,
    val selectedDateMillis: Long,
    val isDoseLoggedForSelectedDate: Boolean = false,
    val adjustScheduleModel: AdjustScheduleModel? = null
)
