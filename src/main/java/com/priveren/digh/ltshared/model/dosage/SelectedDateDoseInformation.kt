/*
 * Serializable record of dose timing for a selected date: neighbouring dose dates, schedule and
 * adjustment flags, and the current regimen.
 */
package com.priveren.digh.ltshared.model.dosage

import com.priveren.digh.ltshared.medical.dosage.DosageRegimen
import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates a serializer here, so DosageRegimen must also be
 * serializable.
 */
@Serializable
data class SelectedDateDoseInformation(
    val keepGoingIterationsLeft: Int?,
    val nextDoseDate: Long,
    val previousDoseDate: Long,
    val offSchedule: Boolean,
    val originalDateIfNextDoseAdjusted: Long?,
    val currentDoseRegimen: DosageRegimen?
)
