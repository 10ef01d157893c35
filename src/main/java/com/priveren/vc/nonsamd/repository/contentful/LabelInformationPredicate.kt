/*
 * Acts as an RxJava filter that keeps only entries whose content type id exactly equals the
 * case-sensitive string labelInformationContent.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import io.reactivex.rxjava3.functions.Predicate

internal object LabelInformationPredicate : Predicate<CDAEntry> {
    override fun test(it: CDAEntry): Boolean {
        return it.contentType().id() == "labelInformationContent"
    }
}
