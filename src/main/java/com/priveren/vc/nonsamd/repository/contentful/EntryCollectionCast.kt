/*
 * Hands the same entry collection back, typed as Iterable, without copying, filtering or
 * reordering it, for an RxJava mapping step.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import io.reactivex.rxjava3.functions.Function

internal object EntryCollectionCast : Function<Collection<CDAEntry>, Iterable<CDAEntry>> {
    override fun apply(it: Collection<CDAEntry>): Iterable<CDAEntry> {
        return it
    }
}
