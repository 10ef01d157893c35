/*
 * Gson maps a JSON object with the keys canNavigateNext, on and off into this mutable holder.
 */
package com.priveren.vc.samd.ui.setupplan

import com.google.gson.annotations.SerializedName

data class NegativePrimaryAction(
    @SerializedName("canNavigateNext")
    var canNavigateNext: Boolean,
    @SerializedName("on")
    var on: String,
    @SerializedName("off")
    var off: String
)
