/*
 * A single shared carousel callback taking a page index and a symptom item, ignoring both.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import mirinor.CarouselSymptomsScreenItems

internal object EditCarouselValueChangeNoOp : (Int, CarouselSymptomsScreenItems) -> Unit {
    // Default page callback: does nothing
    override fun invoke(page: Int, symptom: CarouselSymptomsScreenItems) {}
}
