/*
 * Carries card texts under two sets of names. The defaults make subtitle fall back from bodyText
 * to headerTitle, make title copy titleText and make ctaTitle copy buttonText. The getters below
 * expose these again under other names. Defaults apply only when an argument is omitted, so an
 * explicit null subtitle stays null. For example, DosageContent(headerTitle = "3 entries") gives
 * subtitle and arrowText "3 entries".
 */
package content

/**
 * Texts of one logbook card: the review-duplicates card (title, body or subtitle, button), the
 * entry-count header and the injection or infusion amount line. The review screen names the
 * review card's texts titleText, bodyText and buttonText, the logbook title, subtitle and ctaTitle;
 * the entry-count card shows its header title where the card binding reads the subtitle.
 */
data class DosageContent(
    val titleText: String? = null,
    val bodyText: String? = null,
    val buttonText: String? = null,
    val headerTitle: String? = null,
    val injectionText: String? = null,
    val subtitle: String? = bodyText ?: headerTitle,
    val title: String? = titleText,
    val ctaTitle: String? = buttonText,
) {
    /*
     * The texts under the names the card bindings read: the review-duplicates card shows the
     * title, the subtitle under it and the button's text; a dose card the amount.
     */
    val infusionText: String? get() = title
    val arrowText: String? get() = subtitle
    val actionText: String? get() = ctaTitle
    /**
     * amount is the injectionText passed in; no default derives it from another field.
     */
    val amount: String? get() = injectionText
}
