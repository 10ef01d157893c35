/*
 * Serializable dosage milestone with a frequency, an optional display unit and a last-milestone
 * flag.
 */
package com.priveren.digh.ltshared.model.dosage

import kotlinx.serialization.Serializable

/**
 * isLastMilestone may be left out when decoding and then becomes false; displayUnit has no
 * default, so it must be present even when null.
 */
@Serializable
data class MilestoneModel(
    val dosageFrequency: Int,
    val isLastMilestone: Boolean = false,
    val displayUnit: String?
)
