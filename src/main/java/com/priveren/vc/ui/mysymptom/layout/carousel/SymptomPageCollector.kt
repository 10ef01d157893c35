/*
 * Collects page indices from a flow, passes each to the page callback, then initialises the view
 * with that page's item.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import kotlinx.coroutines.flow.FlowCollector
import mirinor.CarouselSymptomsScreenItems

internal class SymptomPageCollector(
    private val currentPage: (Int) -> Unit,
    private val originalList: List<CarouselSymptomsScreenItems>,
    private val initView: (CarouselSymptomsScreenItems) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = emitPage(value)

    private fun emitPage(page: Int) {
        currentPage(page)
        // Skipped for an empty list; an index outside the list throws IndexOutOfBoundsException.
        if (originalList.isNotEmpty()) initView(originalList[page])
    }
}
