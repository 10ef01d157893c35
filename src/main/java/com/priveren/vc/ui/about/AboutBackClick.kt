/*
 * Wraps the back-tap lambda as a reusable click handler object.
 */
package com.priveren.vc.ui.about

/**
 * Forwards the back tap unchanged.
 */
internal class AboutBackClick(
    private val onBackIconClick: () -> Unit
): () -> Unit {
    override fun invoke() {
        onBackIconClick()
    }
}
