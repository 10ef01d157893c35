/*
 * Supplies a lazy-list content type for each index that is always null, after first checking the
 * index against items.
 */
package com.priveren.vc.ui.faq

// Content type for each indexed item; none is set
class FaqListCategoryContentType(private val items: List<*>) : (Int) -> Any? {

    /**
     * Checks the index against items, so an index out of range throws, and reports no content
     * type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
