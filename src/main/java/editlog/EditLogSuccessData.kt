package editlog

import com.google.gson.annotations.SerializedName

/**
 * Each property is keyed by its SerializedName name; defaults give empty text when a key is absent.
 */
data class EditLogSuccessData(
    @SerializedName("lblEntryChanged")
    val successfulEntryTitle: String = "",

    @SerializedName("lblDone")
    val successfulEntryBtnText: String = ""
)
