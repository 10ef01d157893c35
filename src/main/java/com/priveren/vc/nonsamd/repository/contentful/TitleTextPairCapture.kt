package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import java.util.concurrent.atomic.AtomicReference
import ng.d_2

internal class TitleTextPairCapture(private val ref: AtomicReference<Pair<String, String>?>) : d_2<CDAEntry> {
    override fun accept(t: CDAEntry) {
        // Later entries overwrite earlier ones; the last title and text pair wins.
        ref.set(t.e<String>("title") to t.e<String>("text"))
    }
}
