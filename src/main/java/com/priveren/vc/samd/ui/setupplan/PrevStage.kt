/*
 * Gson maps a JSON object with canNavigatePrev, on and off keys into this mutable holder.
 */
package com.priveren.vc.samd.ui.setupplan

import com.google.gson.annotations.SerializedName

data class PrevStage(
    @SerializedName("canNavigatePrev")
    var canNavigatePrev: Boolean,
    @SerializedName("on")
    var on: String,
    @SerializedName("off")
    var off: String
)
