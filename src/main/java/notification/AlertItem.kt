/*
 * Gson fills the constructor fields from the config. text is declared outside the constructor so
 * it stays a mutable property, which subtitle reads back.
 */
package notification

import com.google.gson.annotations.SerializedName

/**
 * One category of the communication-alerts list, read from the account module's
 * "component.communicationAlerts.component" array. [text] is the state line the screen shows: the
 * view model sets it to [onText], [offText] or [disabledText] from the stored notification settings.
 */
data class AlertItem(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("onText") val onText: String? = null,
    @SerializedName("offText") val offText: String? = null,
    @SerializedName("disabledText") val disabledText: String? = null,
) {
    /**
     * Also mapped from a text key, so a configured text is the state line until the view model
     * replaces it.
     */
    @SerializedName("text")
    var text: String? = null

    /** The line shown under the title: the state [text] the view model set. */
    val subtitle: String?
        get() = text
}
