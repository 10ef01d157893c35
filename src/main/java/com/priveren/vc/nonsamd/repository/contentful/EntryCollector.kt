package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import app.content.SavingsCardTerms
import ng.d_2
import reporting.toTermsInfo

/**
 * Appends one terms item per emitted entry, in emission order.
 */
internal class EntryCollector(private val terms: MutableList<SavingsCardTerms>) : d_2<CDAEntry> {
    override fun accept(t: CDAEntry) {
        terms.add(t.toTermsInfo())
    }
}
