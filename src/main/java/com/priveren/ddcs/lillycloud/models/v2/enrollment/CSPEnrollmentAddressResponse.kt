package com.priveren.ddcs.lillycloud.models.v2.enrollment

import com.priveren.ddcs.lillycloud.models.v2.CSPAddress

/**
 * The address stored with the enrollment.
 */
data class CSPEnrollmentAddressResponse(
    val address: CSPAddress
)
