package com.priveren.ddcs.lillycloud.models.v2.savingscard

import com.squareup.moshi.Json

/**
 * Represents a co-pay card.
 */
data class CopayCard(
        val copayCardNumber: String,
        @Json(name = "RxBIN") val rXBin: String,
        @Json(name = "RxPCN") val rXPcn: String,
        @Json(name = "RxGroup") val rXGroup: String
)
