/*
 * Pairs a non-null message with a list of LC3EnrollmentResponseStatus entries.
 */
package com.priveren.ddcs.lillycloud.models.enrollment

data class LC3EnrollmentResponseValue(
    val message: String,
    val status: List<LC3EnrollmentResponseStatus>
)
