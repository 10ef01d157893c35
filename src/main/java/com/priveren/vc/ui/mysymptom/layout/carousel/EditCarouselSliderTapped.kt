/*
 * A slider-tap callback that reports true through isSliderTapped, the counterpart of
 * EditCarouselSliderReleased.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

internal class EditCarouselSliderTapped(
    private val isSliderTapped: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() = perform()

    private fun perform() {
        // Reports that the slider was tapped.
        isSliderTapped(true)
    }
}
