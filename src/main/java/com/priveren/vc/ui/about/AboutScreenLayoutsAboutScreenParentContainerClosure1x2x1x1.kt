package com.priveren.vc.ui.about

/**
 * Forwards the back tap unchanged.
 */
internal class AboutScreenLayoutsAboutScreenParentContainerClosure1x2x1x1(
    private val onBackIconClick: () -> Unit
): () -> Unit {
    override fun invoke() {
        onBackIconClick()
    }
}
