package com.priveren.ddcs.lillycloud.models.enrollment

/**
 * Represents an LC3 enrollment status response.
 *
 *
 */
data class LC3CSPEnrollmentStatusResponse(
    val enrolled: Boolean?,
)
