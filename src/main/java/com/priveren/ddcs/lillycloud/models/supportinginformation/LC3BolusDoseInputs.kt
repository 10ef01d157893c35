package com.priveren.ddcs.lillycloud.models.supportinginformation

import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation

/**
 * Data class to represent the inputs for a bolus dose.
 * @param <O> The type of the observations.
 * @param <M> The type of the medication administrations.
 */
data class LC3BolusDoseInputs<O, M>(
    var currentBg: LC3Observation<O>? = null,
    var lastDeliveredBoluses: List<LC3MedicationAdministration<M>>? = null,
    var insulinOnBoard: LC3Quantity? = null,
    var adjustmentFactors: List<LC3Observation<O>>? = null,
    var intakeManual: LC3Observation<O>? = null,
    var meal: LC3Observation<O>? = null,
    var regimenSettings: LC3BolusRegimenSettings? = null,
)
