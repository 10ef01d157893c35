/*
 * key and accessibilityLabel are views onto bizType and deepLink rather than fields of their own,
 * so setting accessibilityLabel overwrites deepLink. Label does the same with displayText and
 * subTitle.
 */
package model

/**
 * One profile menu entry of the selected program's "profile" configuration (parsed with Gson).
 */
data class ProfileItem(
    val id: String? = null,
    val bizType: String? = null,
    var deepLink: String? = null,
    val label: Label? = null,
) {
    /** The profile section the entry opens ("personal", "contact", "security"). */
    val key: String? get() = bizType

    /** What a screen reader says for the entry's chevron (shown as its content description). */
    var accessibilityLabel: String?
        get() = deepLink
        set(value) {
            // The link and the spoken label share this one field.
            deepLink = value
        }

    data class Label(
        val title: String? = null,
        var subTitle: String? = null,
        val text: String? = null,
    ) {
        /** The line shown under the title. */
        var displayText: String?
            get() = subTitle
            set(value) {
                subTitle = value
            }
    }
}
