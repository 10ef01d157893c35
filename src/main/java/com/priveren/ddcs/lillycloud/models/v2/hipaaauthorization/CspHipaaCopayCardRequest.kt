/*
 * Holds an optional card number and group number, each defaulting to null.
 */
package com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization

data class CspHipaaCopayCardRequest(
    val cardNumber: String? = null,
    val groupNumber: String? = null
)
