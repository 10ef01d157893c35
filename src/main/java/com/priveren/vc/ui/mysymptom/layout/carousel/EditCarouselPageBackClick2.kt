/*
 * A back-click callback bound to one carousel page: invoking it looks up that page's item in the
 * captured list and hands its symptomConfigId to onBackPressed.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import mirinor.CarouselSymptomsScreenItems

internal class EditCarouselPageBackClick2(
    private val onBackPressed: (String) -> Unit,
    private val originalList: List<CarouselSymptomsScreenItems>,
    private val page: Int
) : () -> Unit {
    override fun invoke() = perform()

    private fun perform() {
        // Same as its sibling: passes the symptomConfigId of the captured page and throws if the
        // list no longer reaches that index.
        onBackPressed(originalList[page].symptomConfigId)
    }
}
