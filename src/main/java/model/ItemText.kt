package model

/**
 * A configured card text (e.g. `component.upNext.component.milestoneCard.text`); placeholders in
 * [text] are filled in by the screen that shows it. The milestone card shows [text] as its main
 * line, [secondary] under it (shown for the last milestone) and [caption] as its label.
 */
data class ItemText(
    var text: String? = null,
    val secondary: String? = null,
    val caption: String? = null
)
