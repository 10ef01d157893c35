/*
 * Asks for enrollment status by uid, email and brand program, all required.
 */
package com.priveren.ddcs.lillycloud.models.v2.enrollment

import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram

data class CSPEnrollmentStatusRequest(
    val uid: String,
    val email: String,
    val brandProgram: CSPBrandProgram
)
