/*
 * Groups serializable per-date dosage entries under one month label string.
 */
package com.priveren.digh.ltshared.model.dosage

import kotlinx.serialization.Serializable

@Serializable
data class DosageCalendarModel(
    val month: String,
    val dateList: List<DateModel>
)
