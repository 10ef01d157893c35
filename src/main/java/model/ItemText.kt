package model

/**
 * A configured card text (e.g. `component.upNext.component.milestoneCard.text`); placeholders in
 * [text] are filled in by the screen that shows it.
 */
data class ItemText(
    var text: String? = null
)
