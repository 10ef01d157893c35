/*
 * Verification result: success flag, message and suggested addresses, possibly an empty list.
 */
package com.priveren.ddcs.lillycloud.models.v2.addressverification

data class CSPAddressVerificationResponse(
    val success: Boolean,
    val message: String,
    val suggestions: List<CSPVerificationAddress>,
)
