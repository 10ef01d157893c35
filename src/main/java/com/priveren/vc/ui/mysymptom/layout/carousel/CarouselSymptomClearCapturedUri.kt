/*
 * Callback that sets the add-photos view model's capturedUri to null. It holds only that view
 * model, so repeated calls have the same effect.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM

internal class CarouselSymptomClearCapturedUri(private val vm: AddPhotosVM) : () -> Unit {
    override fun invoke() {
        // Clears the captured URI, so any earlier capture is dropped and no stale image is kept
        // after this result.
        vm.capturedUri = null
    }
}
