package com.priveren.ddcs.lillycloud.models.enrollment

import com.squareup.moshi.Json

/**
 * Represents an LC3 CSP enrollment update response.
 *
 *
 */
data class LC3CSPEnrollmentUpdateSuccessResponse(
    @Json(name = "EnrollmentSuccess")
    val enrollmentSuccess: LC3EnrollmentResponseSuccessBody?,
    val message: String?
)
