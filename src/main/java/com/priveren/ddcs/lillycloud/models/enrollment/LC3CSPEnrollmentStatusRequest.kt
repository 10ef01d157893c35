package com.priveren.ddcs.lillycloud.models.enrollment

/**
 * Represents an LC3 enrollment status request.
 *
 *
 */
data class LC3CSPEnrollmentStatusRequest(
    val enrollmentInfo: LC3CSPEnrollmentInfo?,

)
