package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import ng.g_2

/**
 * Keeps only entries whose content type id is "paragraphContent".
 */
internal object ParagraphContentFilter : g_2<CDAEntry> {
    override fun test(entry: CDAEntry): Boolean = entry.j().c() == "paragraphContent"
}
