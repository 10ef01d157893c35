/*
 * For each fetched FAQ category entry, this records the category and collects the stored contents
 * that the category no longer lists. One pass fills two caller-owned lists, and the DAO query runs
 * on whatever thread Rx delivers the entry.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import com.priveren.vc.nonsamd.db.entity.FaqContentEntity
import app.faq.FAQCategories
import io.reactivex.rxjava3.functions.Consumer
import app.reporting.toFaqCategory
import app.reporting.toFaqItems

internal class FaqContentFilter(
    private val categories: MutableList<FAQCategories>,
    private val impl: ContentfulRepoImpl,
    private val unlinkedContents: MutableList<FaqContentEntity>,
) : Consumer<CDAEntry> {
    override fun accept(t: CDAEntry) {
        val parent = t.toFaqCategory()
        categories += parent

        // Stored contents of this category that the fetched entry no longer contains
        val stored = impl.faqCategoriesDao.getContentsByParent(parent.contentId ?: "").orEmpty()
        // Matching is by contentId: stored a, b, c against fetched items a, c leaves b as
        // unlinked.
        val unlinked = stored.filterNot { s -> parent.toFaqItems().any { it.contentId == s.contentId } }
        unlinkedContents.addAll(unlinked)
    }
}
