/*
 * Rx predicate that keeps only entries whose content type id equals paragraphContent, compared
 * case-sensitively.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import io.reactivex.rxjava3.functions.Predicate

internal object ParagraphContentFilter : Predicate<CDAEntry> {
    override fun test(entry: CDAEntry): Boolean = entry.contentType().id() == "paragraphContent"
}
