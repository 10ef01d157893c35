/*
 * Gson fills this mutable holder from a JSON object keyed canNavigateNext, on and off.
 */
package com.priveren.vc.samd.ui.setupplan

import com.google.gson.annotations.SerializedName

data class NegativeSecondaryAction(
    @SerializedName("canNavigateNext")
    var canNavigateNext: Boolean,
    @SerializedName("on")
    var on: String,
    @SerializedName("off")
    var off: String
)
