/*
 * Carries an optional success flag, message and list of suggested addresses.
 */
package com.priveren.ddcs.lillycloud.models.addressverification

data class LC3CSPAddressSuccessResponse(
    val success: Boolean?,
    val message: String?,
    val suggestions: List<LC3CSPAddressResponseSuggestion>?
)
