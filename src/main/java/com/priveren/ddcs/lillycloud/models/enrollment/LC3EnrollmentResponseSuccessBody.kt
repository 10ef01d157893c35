/*
 * Wraps exactly one LC3EnrollmentResponseValue in a field named value, with no other data.
 */
package com.priveren.ddcs.lillycloud.models.enrollment

data class LC3EnrollmentResponseSuccessBody(val value: LC3EnrollmentResponseValue)
