/*
 * Acts as an RxJava mapping step that reduces a CDAArray to the CDAEntry values of its entries()
 * map, discarding the keys.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAEntry
import io.reactivex.rxjava3.functions.Function

internal object CdaArrayEntriesMapper : Function<CDAArray, Collection<CDAEntry>> {
    override fun apply(it: CDAArray): Collection<CDAEntry> {
        return it.entries().values
    }
}
