/*
 * Update payload with required user details and consents that may be left null.
 */
package com.priveren.ddcs.lillycloud.models.v2.enrollment

data class CSPEnrollmentUpdateRequest(
    val userInfo: CSPEnrollmentUpdateUserInfo,
    val consents: CSPEnrollmentConsents? = null
)
