package com.priveren.ddcs.lillycloud.models.injectiontraining

/**
 * Response body for an injection training request
 *
 */

data class LC3CSPInjectionTrainingResponse(

    val message: String?

)
