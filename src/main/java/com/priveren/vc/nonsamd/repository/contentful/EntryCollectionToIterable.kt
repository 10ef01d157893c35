/*
 * Returns the incoming entry collection unchanged but typed as Iterable, so an RxJava chain can
 * treat it as a plain sequence.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import io.reactivex.rxjava3.functions.Function

internal object EntryCollectionToIterable : Function<Collection<CDAEntry>, Iterable<CDAEntry>> {
    override fun apply(it: Collection<CDAEntry>): Iterable<CDAEntry> {
        return it
    }
}
