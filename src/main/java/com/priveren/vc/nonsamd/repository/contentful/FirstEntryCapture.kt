package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import app.content.LegalStatement
import java.util.concurrent.atomic.AtomicReference
import ng.d_2
import reporting.toLegalStatement

/**
 * Each entry overwrites the reference, so the last emitted entry is the one kept.
 */
internal class FirstEntryCapture(private val ref: AtomicReference<LegalStatement?>) : d_2<CDAEntry> {
    override fun accept(t: CDAEntry) {
        ref.set(t.toLegalStatement())
    }
}
