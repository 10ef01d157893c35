package com.priveren.vc.networking.models

import androidx.annotation.Keep
import k7.c_2

/**
 * The c_2 names match the property names, so renaming a property does not change its serialized
 * key; every field is nullable with a null default.
 */
@Keep
data class SupportingInformation(
    @c_2("type")
    var type: String? = null,
    @c_2("doseLogType")
    var doseLogType: String? = null,
    @c_2("doseProfileId")
    val doseProfileId: String? = null,
    @c_2("deviceSerialNumber")
    var deviceSerialNumber: String? = null,
    @c_2("userConfirmed")
    var userConfirmed: Boolean? = null,
    @c_2("topicalType")
    var topicalType: String? = null
)
