/*
 * Rx element callback that stores an entry's title and text fields as a pair in a shared
 * reference, so later entries overwrite earlier ones.
 */
package com.priveren.vc.nonsamd.repository.contentful

import com.contentful.java.cda.CDAEntry
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.functions.Consumer

internal class TitleTextPairCapture(private val ref: AtomicReference<Pair<String, String>?>) : Consumer<CDAEntry> {
    override fun accept(t: CDAEntry) {
        ref.set(t.getField<String>("title") to t.getField<String>("text"))
    }
}
