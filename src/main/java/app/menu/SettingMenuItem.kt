package app.menu

import app.events2.Icon
import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, so renaming a property leaves the key as it is.
 */
class SettingMenuItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon") val icon: Icon? = null,
    @SerializedName("accessibilityText") var accessibilityText: String? = "",
    @SerializedName("accessibilityTextRightChevron") var accessibilityTextRightChevron: String ? = "",
    /** Icon name the settings screen derives from the key ("profileIcon"); used when no icon is configured. */
    var iconName: String? = null,
    /** Accessibility label the settings screen sets for some rows; else accessibilityText is read. */
    var contentDescription: String? = null
)
