/*
 * Pairs a CSPAddress to be verified with a required email string.
 */
package com.priveren.ddcs.lillycloud.models.v2.addressverification

import com.priveren.ddcs.lillycloud.models.v2.CSPAddress

data class CSPAddressVerificationRequest(
    val address: CSPAddress,
    val email: String,
)
