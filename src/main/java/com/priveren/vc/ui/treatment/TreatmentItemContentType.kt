/*
 * Gives every treatment row the same null content type, after indexing the list so that an invalid
 * index throws.
 */
package com.priveren.vc.ui.treatment

// Content type of each indexed list item; the default content type is null.
class TreatmentItemContentType(
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Indexing first makes an out-of-range index fail here with an exception; the element itself
     * is not used.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
