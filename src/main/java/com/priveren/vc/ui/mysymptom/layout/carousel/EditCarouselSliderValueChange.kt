/*
 * Fans one slider value out to two callbacks: first the plain value, then the value paired with
 * the captured page's item.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import mirinor.CarouselSymptomsScreenItems

internal class EditCarouselSliderValueChange(
    private val onValueChanged: (Int) -> Unit,
    private val onValueChangedWithSymptom: (Int, CarouselSymptomsScreenItems) -> Unit,
    private val originalList: List<CarouselSymptomsScreenItems>,
    private val page: Int
) : (Int) -> Unit {
    /**
     * Receives a value the caller has already rounded, so a slider position of 2.6 arrives here as
     * 3.
     */
    override fun invoke(value: Int) = notifyValueChanged(value)

    private fun notifyValueChanged(value: Int) {
        onValueChanged(value)
        // onValueChanged always runs first; the item is read from the list at call time, so a list
        // shorter than page throws after the first callback has fired.
        onValueChangedWithSymptom(value, originalList[page])
    }
}
