package com.priveren.ddcs.lillycloud.models.enrollment

/**
 * Represents the status of the enrollment response.
 *
 * @property success Indicates whether the enrollment was successful.
 * @property description Provides additional information about the enrollment status.
 * @property resource Identifies the resource associated with the enrollment response.
 */
data class LC3EnrollmentResponseStatus(val success: Boolean?, val description: String? = null, val resource: String?)
