/*
 * Gson model for one configured instruction video; the JSON "title" key fills videoTitle, and
 * fields missing from the JSON stay null.
 */
package com.priveren.vc.samd.ui.dashboard.watchinstructionvideo

import com.google.gson.annotations.SerializedName

data class InstructionVideoItems(
    @SerializedName("id")
    private val id: String?,

    @SerializedName("title")
    val videoTitle: String?,

    @SerializedName("videoId")
    val videoId: String?,
    
    @SerializedName("eventType")
    val eventType: String?,

)
