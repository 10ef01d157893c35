/*
 * Carries a result message and a copay card, which may be null.
 */
package com.priveren.ddcs.lillycloud.models.v2.hipaaauthorization

import com.priveren.ddcs.lillycloud.models.v2.savingscard.CopayCard

public data class CspHipaaAuthorizationResponse(
    val message: String,
    val copayCard: CopayCard?
)
