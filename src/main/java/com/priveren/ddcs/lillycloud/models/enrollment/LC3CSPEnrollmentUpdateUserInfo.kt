package com.priveren.ddcs.lillycloud.models.enrollment

import com.priveren.ddcs.lillycloud.models.cspv1.LC3CSPAddress

/**
 * Represents an LC3 enrollment update user information.
 *
 *
 */
data class LC3CSPEnrollmentUpdateUserInfo (
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val gender: String? = null,
    val address: LC3CSPAddress,
    val phoneNumberType: String? = null,
    val phoneNumber: String,
    val email: String,
    val brandProgram: String
)
