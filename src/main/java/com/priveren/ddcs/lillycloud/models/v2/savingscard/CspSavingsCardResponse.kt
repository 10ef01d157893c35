package com.priveren.ddcs.lillycloud.models.v2.savingscard

/**
 * Data class representing a savings card response.
 */
data class CspSavingsCardResponse(
        val message: String?,
        val copayCard: CopayCard?
)
