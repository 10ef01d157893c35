/*
 * Response holding exactly one address, which can never be null.
 */
package com.priveren.ddcs.lillycloud.models.cspv1

data class LC3CSPEnrollmentAddressResponse(
    val address: LC3CSPAddress
)
