/*
 * A slider-release callback that reports false through isSliderTapped; EditCarouselSymptoms passes
 * it as onValueChangeFinished.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

internal class EditCarouselSliderReleased(
    private val isSliderTapped: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() = perform()

    private fun perform() {
        // Reports that the slider is no longer tapped.
        isSliderTapped(false)
    }
}
