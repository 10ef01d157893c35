package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import ng.e_2

/**
 * Identity mapping: a collection is already iterable.
 */
internal object CollectionToIterable : e_2<Collection<CDAEntry>, Iterable<CDAEntry>> {
    override fun apply(collection: Collection<CDAEntry>): Iterable<CDAEntry> = collection
}
