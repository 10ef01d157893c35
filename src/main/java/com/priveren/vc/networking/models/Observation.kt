package com.priveren.vc.networking.models

import androidx.annotation.Keep
import k7.c_2

/**
 * Only configId may be absent; type is required and non-null.
 */
@Keep
data class Observation(
    @c_2("type")
    val type: String,
    @c_2("configId")
    val configId: String? = null
)
