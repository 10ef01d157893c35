/*
 * Back-click callback for an edit page. Each click looks up the item at the captured page and
 * passes its symptomConfigId to onBackPressed; a page outside the list throws
 * IndexOutOfBoundsException.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import mirinor.CarouselSymptomsScreenItems

internal class EditCarouselPageBackClick(
    private val onBackPressed: (String) -> Unit,
    private val originalList: List<CarouselSymptomsScreenItems>,
    private val page: Int
) : () -> Unit {
    override fun invoke() = perform()

    private fun perform() {
        // The page is fixed when this is built, so it always reports that page's symptomConfigId
        // even if the pager has moved on.
        onBackPressed(originalList[page].symptomConfigId)
    }
}
