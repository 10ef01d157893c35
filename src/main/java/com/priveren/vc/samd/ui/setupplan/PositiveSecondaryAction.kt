/*
 * Gson maps a JSON object with canNavigateNext, on and off keys onto these mutable properties.
 */
package com.priveren.vc.samd.ui.setupplan

import com.google.gson.annotations.SerializedName

data class PositiveSecondaryAction(
    @SerializedName("canNavigateNext")
    var canNavigateNext: Boolean,
    @SerializedName("on")
    var on: String,
    @SerializedName("off")
    var off: String
)
