package picker

import com.google.gson.annotations.SerializedName

/**
 * One option of a picker read from the config ("pickerData" arrays, e.g. the phone types): the
 * text shown, the value stored and the option's key.
 */
data class PickerData(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("value")
    val value: String? = null
)
