/*
 * Looks up the item at the given index and asks the supplied function for its type; for example,
 * index 2 passes items[2].
 */
package com.priveren.vc.ui.setupplan

/**
 * Maps a list index to its item's content type; an index outside the list throws.
 */
class SetupPlanReminderIndexContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = contentType(items[index])
}
