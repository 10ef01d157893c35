/*
 * RxJava consumer that converts each emitted CDAEntry with toLegalContent and appends the result
 * to the caller's LabelInformation list, in arrival order.
 */
package com.priveren.vc.nonsamd.repository.contentful

import io.reactivex.rxjava3.functions.Consumer
import com.contentful.java.cda.CDAEntry
import app.content.LabelInformation
import app.reporting.toLegalContent

internal class LegalContentCollector(private val items: MutableList<LabelInformation>) :
    Consumer<CDAEntry> {

    override fun accept(t: CDAEntry) {
        addItem(t)
    }

    fun addItem(nextItem: CDAEntry) {
        items.add(nextItem.toLegalContent())
    }
}
