package com.priveren.ddcs.lillycloud.models.enrollment

/**
 * Represents the enrollment information.
 *
 *
 */
data class LC3CSPEnrollmentInfo(
    val brandProgram: String
)
