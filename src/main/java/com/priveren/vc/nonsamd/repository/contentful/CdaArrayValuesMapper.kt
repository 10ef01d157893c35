/*
 * Turns a CDAArray into the CDAEntry values held in its entries() map for an RxJava map step,
 * leaving the keys behind.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAEntry
import io.reactivex.rxjava3.functions.Function

internal object CdaArrayValuesMapper : Function<CDAArray, Collection<CDAEntry>> {
    override fun apply(it: CDAArray): Collection<CDAEntry> {
        return it.entries().values
    }
}
