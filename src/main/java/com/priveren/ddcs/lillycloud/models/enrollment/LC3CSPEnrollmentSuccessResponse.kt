package com.priveren.ddcs.lillycloud.models.enrollment

/**
 * Represents an LC3 enrollment response.
 *
 *
 */
data class LC3CSPEnrollmentSuccessResponse(
    val message: String?,
    val registrationId: String?
)
