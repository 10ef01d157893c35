package editlog

import com.google.gson.annotations.SerializedName

/**
 * Each property is keyed by its c_2 name; defaults give empty text when a key is absent.
 */
data class EditLogSuccessData(
    @SerializedName("lblEntryChanged")
    val successfulEntryTitle: String = "",

    @SerializedName("lblDone")
    val successfulEntryBtnText: String = ""
)
