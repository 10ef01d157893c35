package content

/**
 * Texts of one auto-injector screen as the remote config gives them (the "text" object of the
 * waiting room or failure component): title and body, the waiting room's two rotating messages,
 * and the button labels.
 */
data class DisplayText(
    val title: String? = null,
    val body: String? = null,
    val primaryMessage: String? = null,
    val secondaryMessage: String? = null,
    val buttonText: String? = null,
    val primaryCta: String? = null,
    val secondaryCta: String? = null,
)
