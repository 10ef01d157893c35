package com.priveren.ddcs.lillycloud.models.enrollment

/**
 * Represents an LC3 CSP enrollment update.
 *
 *
 */
data class LC3CSPEnrollmentUpdate (
    val userInfo: LC3CSPEnrollmentUpdateUserInfo,
)
