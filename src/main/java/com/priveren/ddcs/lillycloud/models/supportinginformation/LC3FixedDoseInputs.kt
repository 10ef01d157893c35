package com.priveren.ddcs.lillycloud.models.supportinginformation

import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation

/**
 * Snapshot of the inputs used to recommend a fixed-dose dosing decision.
 *
 * @property currentBg The current blood glucose observation.
 * @property lastDeliveredBoluses The most recent insulin boluses delivered to the user.
 * @property insulinOnBoard The amount of insulin on board.
 * @property adjustmentFactors A list of relevant adjustment factors.
 * @property meal The meal observation.
 * @property regimenSettings Regimen settings for fixed-dose recommendations.
 **/
data class LC3FixedDoseInputs<O, M>(
    var currentBg: LC3Observation<O>? = null,
    var lastDeliveredBoluses: List<LC3MedicationAdministration<M>>? = null,
    var insulinOnBoard: LC3Quantity? = null,
    var adjustmentFactors: List<LC3Observation<O>>? = null,
    var meal: LC3Observation<O>? = null,
    var regimenSettings: LC3FixedRegimenSettings? = null
)
