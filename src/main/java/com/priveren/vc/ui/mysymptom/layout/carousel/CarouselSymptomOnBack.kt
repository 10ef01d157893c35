/*
 * Back callback that forwards to the activity's onBackNavigation and holds no state of its own.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

internal class CarouselSymptomOnBack(
    private val activity: CarouselSymptomActivity,
) : () -> Unit {
    override fun invoke() {
        // Only dismisses through the activity's handler; no other state changes.
        activity.onBackNavigation()
    }
}
