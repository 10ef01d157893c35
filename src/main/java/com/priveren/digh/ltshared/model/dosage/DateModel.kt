/*
 * Serializable dosage entry for a single calendar date.
 */
package com.priveren.digh.ltshared.model.dosage

import kotlinx.serialization.Serializable

/**
 * Unlike the other nullable fields, injectionAmount has no default, so every construction must
 * supply it.
 */
@Serializable
data class DateModel(
    val date: Long,
    val pastDate: Boolean,
    val dosageNumber: Int,
    val isMilestone: Boolean = false,
    val injectionAmount: String?,
    val milestoneModel: MilestoneModel? = null,
    val numberOfInjections: Int? = null
)
