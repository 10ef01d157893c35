/*
 * Passes the given entry collection straight through as an Iterable for an RxJava mapping step,
 * with no copy or filtering.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import io.reactivex.rxjava3.functions.Function

internal object EntryCollectionIterableCast : Function<Collection<CDAEntry>, Iterable<CDAEntry>> {
    override fun apply(it: Collection<CDAEntry>): Iterable<CDAEntry> {
        return it
    }
}
