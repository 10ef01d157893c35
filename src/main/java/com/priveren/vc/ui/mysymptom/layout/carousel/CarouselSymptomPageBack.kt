/*
 * Page-back callback for the carousel. Its argument is ignored, and each call launches one
 * coroutine that moves the pager back by one page with animation.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import kotlinx.coroutines.launch

/**
 * Scrolls the pager back to the previous page, if there is one.
 */
internal class CarouselSymptomPageBack(
    private val activity: CarouselSymptomActivity
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {

        // The scroll is launched on the activity's coroutine scope because moving the pager page
        // suspends.
        activity.coroutineScope.launch {

            // A pager already on page 0 is left alone, so the page index never goes negative.
            if (activity.pagerState.currentPage > 0) {
                // currentPage is read when the coroutine runs, not when invoke was called. For
                // example, on page 3 the target is 2.
                activity.pagerState.animateScrollToPage(activity.pagerState.currentPage - 1)
            }
        }
    }
}
