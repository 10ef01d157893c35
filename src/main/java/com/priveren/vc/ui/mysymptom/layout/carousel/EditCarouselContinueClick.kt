/*
 * Click callback for continuing from one edit page. It captures the full item list and a page
 * index when built, and each click passes both to btnClick unchanged.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import mirinor.CarouselSymptomsScreenItems

internal class EditCarouselContinueClick(
    private val btnClick: (List<CarouselSymptomsScreenItems>, Int) -> Unit,
    private val originalList: List<CarouselSymptomsScreenItems>,
    private val page: Int
) : () -> Unit {
    override fun invoke() = perform()

    private fun perform() {
        // Hands over the whole list plus the captured page index, leaving bounds checks to
        // btnClick.
        btnClick(originalList, page)
    }
}
