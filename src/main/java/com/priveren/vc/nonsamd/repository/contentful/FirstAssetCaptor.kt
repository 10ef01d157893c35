/*
 * RxJava consumer that records one asset from an emitted CDAArray into a shared Ref, which the
 * caller reads later.
 */
package com.priveren.vc.nonsamd.repository.contentful

import io.reactivex.rxjava3.functions.Consumer
import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAAsset
import kotlin.jvm.internal.Ref

internal class FirstAssetCaptor(private val asset: Ref.ObjectRef<CDAAsset?>) : Consumer<CDAArray> {

    override fun accept(t: CDAArray) {
        captureFirst(t)
    }

    fun captureFirst(cdaArray: CDAArray) {
        // Takes whichever asset the map yields first, and an empty map stores null.
        asset.element = cdaArray.assets().values.stream().findFirst().orElse(null)
    }
}
