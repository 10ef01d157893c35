package com.priveren.ddcs.lillycloud.models.savingscard

/**
 * Holds a copay card number with its RxBIN, RxPCN and RxGroup values, each nullable.
 */
data class LC3CSPCopayCard(
    val copayCardNumber: String?,
    val RxBIN: String?,
    val RxPCN: String?,
    val RxGroup: String?
)
