/*
 * Wraps the activity in a String callback that copies each string it receives into the activity's
 * dateText state.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

internal class CarouselSymptomActivityDatePickerClosure1x1x1(
    private val activity: CarouselSymptomActivity
) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.dateText.value = p1
    }
}
