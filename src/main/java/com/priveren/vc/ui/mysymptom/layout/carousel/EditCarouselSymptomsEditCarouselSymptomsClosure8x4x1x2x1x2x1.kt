package com.priveren.vc.ui.mysymptom.layout.carousel

internal class EditCarouselSymptomsEditCarouselSymptomsClosure8x4x1x2x1x2x1(
    private val isSliderTapped: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() = perform()

    private fun perform() {
        // Reports that the slider was tapped.
        isSliderTapped(true)
    }
}
