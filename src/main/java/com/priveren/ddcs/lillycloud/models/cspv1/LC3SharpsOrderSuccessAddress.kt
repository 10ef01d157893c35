package com.priveren.ddcs.lillycloud.models.cspv1

/**
 * This is Sharps order success response address model. Mainly consist of street, city, state
 * and zip values.
 *
 */
data class LC3SharpsOrderSuccessAddress(
    var street1: String,
    var street2: String? = null,
    var fullAddress: String? = null,
    var city: String,
    var state: String,
    var zip: String
)
