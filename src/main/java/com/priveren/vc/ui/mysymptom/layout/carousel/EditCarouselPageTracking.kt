/*
 * Turns pager page changes into callbacks. Invoking it with a coroutine scope collects the pager's
 * current page as a snapshot flow and drops repeated values. Each new page goes to a
 * SymptomPageCollector built from currentPage, originalList and initView.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import mirinor.CarouselSymptomsScreenItems

/**
 * EditCarouselSymptoms runs one instance from a LaunchedEffect keyed on the pager state, so
 * passing a new PagerState restarts the collection.
 */
internal class EditCarouselPageTracking(
    private val pagerState: PagerState,
    private val currentPage: (Int) -> Unit,
    private val originalList: List<CarouselSymptomsScreenItems>,
    private val initView: (CarouselSymptomsScreenItems) -> Unit
) : suspend (CoroutineScope) -> Unit {
    // Reports every page change of the pager to the callbacks
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-reads currentPage after each snapshot change, and this suspends for as
        // long as the collecting coroutine lives, so cancelling the scope is what stops page
        // reporting.
        snapshotFlow(PagerCurrentPageProvider(pagerState)).distinctUntilChanged()
            .collect(SymptomPageCollector(currentPage, originalList, initView))
    }
}
