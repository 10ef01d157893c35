package com.priveren.vc.samd.ui.setupplan

import com.google.gson.annotations.SerializedName

/**
 * The stage that follows a completed stage: [on] when canNavigateNext is set, else [off].
 */
data class NextStage(
    @SerializedName("canNavigateNext")
    var canNavigateNext: Boolean,
    @SerializedName("on")
    var on: String,
    @SerializedName("off")
    var off: String
)
