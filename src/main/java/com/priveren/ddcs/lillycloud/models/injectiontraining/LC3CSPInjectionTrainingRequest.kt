package com.priveren.ddcs.lillycloud.models.injectiontraining

/**
 * Request body for an injection training request to CSP
 *
 */

data class LC3CSPInjectionTrainingRequest(

    val brandProgram: String

)
