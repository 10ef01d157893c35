/*
 * Rx mapper that returns the given collection itself, only widened to Iterable, so no copy is
 * made.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import io.reactivex.rxjava3.functions.Function

internal object CollectionToIterable : Function<Collection<CDAEntry>, Iterable<CDAEntry>> {
    override fun apply(collection: Collection<CDAEntry>): Iterable<CDAEntry> = collection
}
