package content

/**
 * Texts of one logbook card: the review-duplicates card (title, body or subtitle, button), the
 * entry-count header and the injection or infusion amount line.
 */
data class DosageContent(
    val titleText: String? = null,
    val bodyText: String? = null,
    val buttonText: String? = null,
    val headerTitle: String? = null,
    val injectionText: String? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val ctaTitle: String? = null,
)
