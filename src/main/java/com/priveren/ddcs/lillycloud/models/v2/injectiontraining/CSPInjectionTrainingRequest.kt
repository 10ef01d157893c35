package com.priveren.ddcs.lillycloud.models.v2.injectiontraining

import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram

/**
 * Data class representing a request for injection training from the CSP.
 */
data class CSPInjectionTrainingRequest(
    val uid: String?,
    val brandProgram: CSPBrandProgram,
    val email: String?,
    val phoneNumber: String? = null
)
