package com.priveren.ddcs.lillycloud.models.v2.injectiontraining

/**
 * Data class representing a response for injection training from the CSP.
 */
data class CSPInjectionTrainingResponse(
    val message: String?
)
