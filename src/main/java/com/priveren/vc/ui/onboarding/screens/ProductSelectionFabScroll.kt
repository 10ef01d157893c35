/*
 * Suspend action for the product list's scroll button. It jumps, without animation, to the list
 * index held in the counter that the list items share.
 */
package com.priveren.vc.ui.onboarding.screens

import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

// Scrolls the list to the index given by the number of items counted so far.
internal class ProductSelectionFabScroll(
    private val lazyListState: LazyListState,
    private val itemCount: AtomicInteger
) : suspend (CoroutineScope) -> Unit {
    /**
     * Reads the shared counter when the coroutine runs, so the target index reflects every item
     * that has incremented it by then.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, a counter of 3 brings item 3 to the top of the viewport, or as close as the
        // end of the list allows.
        lazyListState.scrollToItem(itemCount.get())
    }
}
