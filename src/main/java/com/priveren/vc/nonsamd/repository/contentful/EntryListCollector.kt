/*
 * RxJava consumer that appends every emitted CDAEntry to the list the caller passed in, unchanged
 * and in arrival order, and the caller reads that list afterwards.
 */
package com.priveren.vc.nonsamd.repository.contentful

import io.reactivex.rxjava3.functions.Consumer
import com.contentful.java.cda.CDAEntry

internal class EntryListCollector(
    private val entries: MutableList<CDAEntry>
) : Consumer<CDAEntry> {
    override fun accept(t: CDAEntry) {
        addItem(t)
    }

    fun addItem(nextItem: CDAEntry) {
        entries.add(nextItem)
    }
}
