/*
 * Serializable value grouping a latest logged dose value, an adjusted schedule and the current
 * date's injection count.
 */
package com.priveren.digh.ltshared.model

import com.priveren.digh.ltshared.model.dosage.AdjustScheduleModel
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input that lacks any of these keys.
 */
@Serializable
data class MedicationInjectionModel(
    val latestDoseLogged: Long? = null,
    val adjustedSchedule: AdjustScheduleModel? = null,
    val numberOfInjectionsLoggedForCurrentDate: Int? = null
)
