/*
 * Holds one suggested address; every field, including the classification description, may be null.
 */
package com.priveren.ddcs.lillycloud.models.addressverification

data class LC3CSPAddressResponseSuggestion(
    val street1: String?,
    val street2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val classificationDescription: String?
)
