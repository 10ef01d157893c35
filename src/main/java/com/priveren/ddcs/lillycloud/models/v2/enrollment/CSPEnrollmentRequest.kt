/*
 * Bundles user and caregiver details, both required, with consents that may be omitted.
 */
package com.priveren.ddcs.lillycloud.models.v2.enrollment

data class CSPEnrollmentRequest(
    val userInfo: CSPEnrollmentUserInfo,
    val caregiverInfo: CSPEnrollmentCaregiverInfo,
    val consents: CSPEnrollmentConsents? = null
)
