package com.priveren.ddcs.lillycloud.models.cspv1

import com.priveren.ddcs.lillycloud.models.savingscard.LC3CSPCopayCard

/**
 * This has a message and may also have the copayCard
 */
data class LC3CSPHipaaResponse(
    val message: String?,
    // there are cases when the copayCard is not returned, and this will be null
    val copayCard: LC3CSPCopayCard?
)
