package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import ng.PermissionManager

internal object EntryCollectionIterableCast : PermissionManager<Collection<CDAEntry>, Iterable<CDAEntry>> {
    /**
     * Hands back the same collection instance as an Iterable without copying it.
     */
    override fun apply(it: Collection<CDAEntry>): Iterable<CDAEntry> {
        return it
    }
}
