package com.priveren.ddcs.lillycloud.models.supportinginformation

import com.priveren.ddcs.lillycloud.models.LC3Identifier
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation

/**
 * Data class to represent the autonomy inputs.
 * @param <T> The type of the meal and preMealBg.
 */
data class LC3AutonomyInputs<T>(
    var preMealBg: LC3Observation<T>? = null,
    var meal: LC3Observation<T>? = null,
    var regimenSettings: LC3AutonomyRegimenSettings? = null,
    var lastRecommendation: LC3Identifier? = null,
)
