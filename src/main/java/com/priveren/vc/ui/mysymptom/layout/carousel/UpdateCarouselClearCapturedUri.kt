/*
 * A no-argument callback that resets the captured photo uri on the AddPhotosVM it was built with;
 * UpdateCarouselSetCapturedUri is its counterpart.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM

/**
 * Clears the captured photo URI held by the view model.
 */
internal class UpdateCarouselClearCapturedUri(private val viewModel: AddPhotosVM) : Function0<Unit> {
    /**
     * Null marks that no captured photo URI is held any more.
     */
    override operator fun invoke() {
        viewModel.capturedUri = null
    }
}
