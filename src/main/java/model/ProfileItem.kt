package model

/**
 * One profile menu entry of the selected program's "profile" configuration (parsed with Gson).
 */
data class ProfileItem(
    val id: String? = null,
    val bizType: String? = null,
    val deepLink: String? = null,
    val label: Label? = null,
) {
    data class Label(
        val title: String? = null,
        val subTitle: String? = null,
        val text: String? = null,
    )
}
