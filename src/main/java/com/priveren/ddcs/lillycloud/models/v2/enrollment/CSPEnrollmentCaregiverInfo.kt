package com.priveren.ddcs.lillycloud.models.v2.enrollment

/**
 * Contact details of the caregiver named in an enrollment; either may be left out.
 */
data class CSPEnrollmentCaregiverInfo(
    val email: String? = null,
    val phone: String? = null
)
