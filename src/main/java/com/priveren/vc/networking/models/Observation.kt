/*
 * Gson model with a required type and an optional configId, keyed by matching JSON names.
 */
package com.priveren.vc.networking.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Observation(
    @SerializedName("type")
    val type: String,
    @SerializedName("configId")
    val configId: String? = null
)
