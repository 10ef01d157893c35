/*
 * Row model whose id and title mirror the index and time text; the subtitle shows the status label
 * and falls back to the condition name only when that label is empty.
 */
package doseentry

/**
 * One dose of a day in the confirm / duplicate entry lists: its position in the day's dosages
 * (also its id), the time text, and the status label (manually / auto logged) or condition name.
 */
data class DoseEntryItem(
    val index: Int,
    val timeText: String,
    val statusText: String = "",
    val conditionName: String = "",
    var isSelected: Boolean = false,
) {
    val id: Int
        get() = index

    val title: String
        get() = timeText

    val subtitle: String
        get() = statusText.ifEmpty { conditionName }
}
