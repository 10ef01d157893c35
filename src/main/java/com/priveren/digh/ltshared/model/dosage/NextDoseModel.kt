/*
 * Serializable next-dose record with the upcoming date plus optional remaining iterations,
 * pre-adjustment date and previous dose date.
 */
package com.priveren.digh.ltshared.model.dosage

import kotlinx.serialization.Serializable

@Serializable
data class NextDoseModel(
    val nextDoseDate: Long,
    val keepGoingIterationsLeft: Int?,
    val originalDateIfNextDoseAdjusted: Long?,
    val previousDoseDate: Long?
)
