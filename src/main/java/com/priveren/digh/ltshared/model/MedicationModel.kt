/*
 * Immutable, kotlinx-serializable medication state, where copy() produces changed versions.
 */
package com.priveren.digh.ltshared.model

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing when decoding, but isMedicationEnabled, infusionModel and
 * injectionModel must be present.
 */
@Serializable
data class MedicationModel(
    val planSetupDate: Long? = null,
    val isMedicationEnabled: Boolean,
    val isMedCardDismissed: Boolean = false,
    val planSetupStarted: Boolean = false,
    val currentPhase: String? = null,
    val infusionModel: MedicationInfusionModel,
    val injectionModel: MedicationInjectionModel,
    val firstTopicalLogDate: Long? = null,
)
