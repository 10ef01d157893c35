package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAEntry
import ng.PermissionManager

internal object CdaArrayEntriesFunction : PermissionManager<CDAArray, Collection<CDAEntry>> {
    /**
     * Takes the values of the entries map; keys are discarded and no ordering is imposed here.
     */
    override fun apply(it: CDAArray): Collection<CDAEntry> {
        return it.entries().values
    }
}
