package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import io.reactivex.rxjava3.functions.Predicate

internal object LabelInformationFilter : Predicate<CDAEntry> {
    override fun test(it: CDAEntry): Boolean {
        // Passes only entries whose contentType().id() equals "labelInformationContent"; other entries are
        // rejected.
        return it.contentType().id() == "labelInformationContent"
    }
}
