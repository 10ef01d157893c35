package app.events2

/**
 * One row of a link list: its label and the address of its icon.
 */
data class ItemModel(
    val label: String,
    val imageUrl: String?
)
