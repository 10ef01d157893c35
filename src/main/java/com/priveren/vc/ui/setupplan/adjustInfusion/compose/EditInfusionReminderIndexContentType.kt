/*
 * Adapts an item-based content-type function to the index-based form a lazy list asks for, by
 * looking the item up in the held list and passing it to contentType.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion.compose

// Maps a list index to the content type of the item at that index.
class EditInfusionReminderIndexContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException if p1 is outside the list; the lazy list only asks for
     * indices below its item count.
     */
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(this.items.get(p1))
    }
}
