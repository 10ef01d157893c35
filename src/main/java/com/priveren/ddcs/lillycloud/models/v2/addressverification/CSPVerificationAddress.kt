/*
 * Suggested address with CSPAddress's fields minus country, plus a required
 * classificationDescription.
 */
package com.priveren.ddcs.lillycloud.models.v2.addressverification

data class CSPVerificationAddress(
    val street1: String,
    val street2: String? = null,
    val city: String,
    val state: String,
    val zip: String,
    val classificationDescription: String,
)
