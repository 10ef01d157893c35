package com.priveren.ddcs.lillycloud.models.supportinginformation

import com.priveren.ddcs.lillycloud.enums.MealSize
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation

/**
 * Snapshot of the inputs used to recommend a meal-size dosing decision.
 *
 * @property currentBg The current blood glucose observation.
 * @property lastDeliveredBoluses The most recent insulin boluses delivered to the user.
 * @property insulinOnBoard The amount of insulin on board.
 * @property adjustmentFactors A list of relevant adjustment factors.
 * @property carbIntakeMealSize The size of the meal.
 * @property meal The meal observation.
 * @property regimenSettings Regimen settings for meal-size recommendations.
 **/
data class LC3MealSizeDoseInputs<O, M>(
    var currentBg: LC3Observation<O>? = null,
    var lastDeliveredBoluses: List<LC3MedicationAdministration<M>>? = null,
    var insulinOnBoard: LC3Quantity? = null,
    var adjustmentFactors: List<LC3Observation<O>>? = null,
    var carbIntakeMealSize: MealSize? = null,
    var meal: LC3Observation<O>? = null,
    var regimenSettings: LC3MealSizeRegimenSettings? = null
)
