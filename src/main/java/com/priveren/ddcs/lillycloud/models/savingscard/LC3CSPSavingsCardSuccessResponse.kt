/*
 * Holds a nullable message and a nullable LC3CSPCopayCard, with no defaults, so both must be
 * given.
 */
package com.priveren.ddcs.lillycloud.models.savingscard

data class LC3CSPSavingsCardSuccessResponse(
    val message: String?,
    val copayCard: LC3CSPCopayCard?
)
