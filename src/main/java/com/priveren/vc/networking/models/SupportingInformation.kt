package com.priveren.vc.networking.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names match the property names, so renaming a property does not change its serialized
 * key; every field is nullable with a null default.
 */
@Keep
data class SupportingInformation(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("doseLogType")
    var doseLogType: String? = null,
    @SerializedName("doseProfileId")
    val doseProfileId: String? = null,
    @SerializedName("deviceSerialNumber")
    var deviceSerialNumber: String? = null,
    @SerializedName("userConfirmed")
    var userConfirmed: Boolean? = null,
    @SerializedName("topicalType")
    var topicalType: String? = null
)
