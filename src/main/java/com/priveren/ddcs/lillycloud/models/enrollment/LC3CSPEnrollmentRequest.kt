package com.priveren.ddcs.lillycloud.models.enrollment

/**
 * Represents an LC3 enrollment request.
 *
 *
 */
data class LC3CSPEnrollmentRequest(
    val userInfo: LC3CSPEnrollmentUserInfo,
)
