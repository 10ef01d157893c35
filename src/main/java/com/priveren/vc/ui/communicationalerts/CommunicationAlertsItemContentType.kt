/*
 * Adapts a per-item content-type function to the per-index form a lazy list asks for, looking up
 * the item first.
 */
package com.priveren.vc.ui.communicationalerts

/**
 * Maps a list index to its content type by applying contentType to the item at that position;
 * items[index] throws for an out-of-range index.
 */
class CommunicationAlertsItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
