/*
 * Rx element callback that converts each emitted entry to SavingsCardTerms and appends it to a
 * caller-owned list, so the list order follows emission order.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import app.content.SavingsCardTerms
import io.reactivex.rxjava3.functions.Consumer
import app.reporting.toTermsInfo

internal class EntryCollector(private val terms: MutableList<SavingsCardTerms>) : Consumer<CDAEntry> {
    override fun accept(t: CDAEntry) {
        terms.add(t.toTermsInfo())
    }
}
