/*
 * Serializable record pairing an original and adjusted date with an optional remaining iteration
 * count.
 */
package com.priveren.digh.ltshared.model.dosage

import kotlinx.serialization.Serializable

@Serializable
data class AdjustScheduleModel(
    val originalDate: Long,
    val adjustedDate: Long,
    val iterationLeftInKeepGoingPhase: Int?
)
