package com.priveren.vc.ui.mysymptom.layout.carousel

internal class UpdateCarouselSymptomsActivityOnCreateClosure2x1x1(
    private val activity: UpdateCarouselSymptomsActivity
) : () -> Unit {
    override fun invoke() {
        // Routes through the dispatcher so registered back callbacks run first.
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
