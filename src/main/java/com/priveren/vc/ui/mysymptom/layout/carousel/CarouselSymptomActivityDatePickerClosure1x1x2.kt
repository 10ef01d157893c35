/*
 * Reacts to the existing-symptom flag by storing it on the activity, then taking either the
 * existing or the new title and subtitle pair from the view model, so both texts always change
 * together and match the flag.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

internal class CarouselSymptomActivityDatePickerClosure1x1x2(private val activity: CarouselSymptomActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.existingFlag.value = p1

        if (p1) {
            activity.sympTitle.value = activity.peekCarouselSymptomViewModel().existingSymptomTitle()
            activity.sympSubTitle.value = activity.peekCarouselSymptomViewModel().existingSymptomSubTitle()
        }
        else {
            activity.sympTitle.value = activity.peekCarouselSymptomViewModel().newSymptomTitle()
            activity.sympSubTitle.value = activity.peekCarouselSymptomViewModel().newSymptomSubTitle()
        }
    }
}
