/*
 * Wraps the optional reference string that the refill profile update uses for its product.
 */
package com.priveren.ddcs.lillycloud.models.medicationprofiles

data class LC3Product(
    val reference: String? = null
)
