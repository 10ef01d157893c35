/*
 * Rx element callback that stores each entry, converted to a LegalStatement, into a shared
 * reference. Every call overwrites the value, so the last emitted entry is what remains.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import app.content.LegalStatement
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.functions.Consumer
import app.reporting.toLegalStatement

internal class FirstEntryCapture(private val ref: AtomicReference<LegalStatement?>) : Consumer<CDAEntry> {
    override fun accept(t: CDAEntry) {
        ref.set(t.toLegalStatement())
    }
}
