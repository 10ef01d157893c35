package com.priveren.ddcs.lillycloud.models.v2.enrollment

import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram

/**
 * Asks for the address stored with the user's enrollment in the given brand program.
 */
data class CSPEnrollmentAddressRequest(
    val uid: String,
    val email: String,
    val brandProgram: CSPBrandProgram
)
