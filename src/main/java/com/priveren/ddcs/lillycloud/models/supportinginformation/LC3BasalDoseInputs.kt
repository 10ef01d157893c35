package com.priveren.ddcs.lillycloud.models.supportinginformation

import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation

/**
 * Data class to represent the inputs for a basal dose.
 * @param <O> The type of the observations.
 * @param <M> The type of the medication administrations.
 */
data class LC3BasalDoseInputs<O, M>(
    var bloodGlucoseReadings: List<LC3Observation<O>>? = null,
    var insulinDoses: List<LC3MedicationAdministration<M>>? = null,
    var medianDoses: List<LC3MedicationAdministration<M>>? = null,
    var lowestFastingBloodGlucose: LC3Observation<O>? = null,
    var lowestHypoBloodGlucose: LC3Observation<O>? = null,
    var lastRecommendation: String? = null,
    var lastDoses: List<String>? = null,
)
