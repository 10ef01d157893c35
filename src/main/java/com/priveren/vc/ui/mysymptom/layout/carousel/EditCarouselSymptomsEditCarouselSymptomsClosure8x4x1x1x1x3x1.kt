package com.priveren.vc.ui.mysymptom.layout.carousel

internal class EditCarouselSymptomsEditCarouselSymptomsClosure8x4x1x1x1x3x1(
    private val closeIconClick: () -> Unit
) : () -> Unit {
    override fun invoke() = perform()

    private fun perform() {
        // Forwards the click with no arguments.
        closeIconClick()
    }
}
