/*
 * Click callback whose invoke delegates to a private perform that calls closeIconClick; it keeps
 * no state.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

internal class EditCarouselCloseClick(
    private val closeIconClick: () -> Unit
) : () -> Unit {
    override fun invoke() = perform()

    private fun perform() {
        // Forwards the click with no arguments.
        closeIconClick()
    }
}
