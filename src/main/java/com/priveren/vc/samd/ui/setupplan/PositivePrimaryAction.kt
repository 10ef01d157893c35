/*
 * A mutable data holder that Gson fills from the JSON keys canNavigateNext, on and off.
 */
package com.priveren.vc.samd.ui.setupplan

import com.google.gson.annotations.SerializedName

data class PositivePrimaryAction(
    @SerializedName("canNavigateNext")
    var canNavigateNext: Boolean,
    @SerializedName("on")
    var on: String,
    @SerializedName("off")
    var off: String
)
