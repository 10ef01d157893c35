/*
 * Mutable configuration holder whose fields are all nullable and default to null.
 */
package com.priveren.vc.networking.models

import androidx.annotation.Keep
import java.time.Instant

@Keep
data class AppConfiguration(

    var lastUpdatedTimestamp: Instant? = null,
    var country: String? = null,
    var locale: String? = null,
    var phone: Map<String, Any>? = null
)
