/*
 * Carries a sharps order's receipt number and shipping status fields.
 */
package com.priveren.ddcs.lillycloud.models.v2.sharpsorder

data class CSPSharpsOrderResponse(
    val receiptNumber: Int,
    val shippingStatus: String,
    val receivedAt: String,
    val manifestShippingStatusDate: String,
)
