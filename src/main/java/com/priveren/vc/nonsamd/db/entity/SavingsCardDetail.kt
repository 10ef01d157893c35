/*
 * Savings card record whose nullable fields Gson maps to the JSON keys named in their annotations;
 * absent keys stay null, and id defaults to 1.
 */
package com.priveren.vc.nonsamd.db.entity

import com.google.gson.annotations.SerializedName

data class SavingsCardDetail(
    val id: Int = 1,
    @SerializedName("copayCardNumber")
    var copayCardNumber: String? = null,
    @SerializedName("rxBIN")
    var rxBIN: String? = null,
    @SerializedName("rxPCN")
    var rxPCN: String? = null,
    @SerializedName("rxGroup")
    var rxGroup: String? = null

)
