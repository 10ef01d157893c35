/*
 * Holds user details for an enrollment update; every field but brandProgram is nullable and
 * defaults to null, so a caller may pass any subset of them.
 */
package com.priveren.ddcs.lillycloud.models.v2.enrollment

import com.priveren.ddcs.lillycloud.models.v2.CSPAddress
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram

data class CSPEnrollmentUpdateUserInfo(
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val address: CSPAddress? = null,
    val uid: String? = null,
    val email: String? = null,
    val brandProgram: CSPBrandProgram,
    val phoneNumberType: String? = null,
    val phoneNumber: String? = null
)
