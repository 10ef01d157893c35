/*
 * Rx mapper that takes a CDAArray response and returns only the values of its entries map,
 * dropping the keys.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAEntry
import io.reactivex.rxjava3.functions.Function

internal object EntriesExtractor : Function<CDAArray, Collection<CDAEntry>> {
    override fun apply(array: CDAArray): Collection<CDAEntry> = array.entries().values
}
