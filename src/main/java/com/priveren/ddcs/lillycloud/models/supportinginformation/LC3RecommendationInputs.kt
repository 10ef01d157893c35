package com.priveren.ddcs.lillycloud.models.supportinginformation

/**
 * Snapshot of the inputs used to produce a dosing recommendation.
 *
 * @property autonomy Autonomy inputs that support the recommendation.
 * @property bolusCalculator Snapshot of the inputs used to recommend a bolus dose.
 * @property fixedDose Snapshot of the inputs used to recommend a fixed-dose dosing decision.
 * @property mealSizeCalculator Snapshot of the inputs used to recommend a meal-size dosing decision.
 * @property basalCalculator Snapshot of the inputs used to recommend a basal dosing decision.
 **/
data class LC3RecommendationInputs<O, M>(
    var autonomy: LC3AutonomyInputs<O>? = null,
    var bolusCalculator: LC3BolusDoseInputs<O, M>? = null,
    var fixedDose: LC3FixedDoseInputs<O, M>? = null,
    var mealSizeCalculator: LC3MealSizeDoseInputs<O, M>? = null,
    var basalCalculator: LC3BasalDoseInputs<O, M>? = null
)
