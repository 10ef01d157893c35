/*
 * Click action for the photo tips scroll button. It launches a coroutine in the scope passed as
 * dispatcher, which animates the list to its last item, and it logs the tap under the photo tips
 * screen. The scroll animation is suspended inside that coroutine, so the click returns at once.
 */
package com.priveren.vc.ui.phototips

import androidx.compose.foundation.lazy.LazyListState
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler for the scroll button; holds the scope, analytics provider and list state it
 * needs.
 */
class PhotoTipsScrollClick(
    private val dispatcher: CoroutineScope,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val listState: LazyListState
    ): () -> Unit {

        override fun invoke() {
            onScrollClick()
        }

        // Scrolls the list down to its last item and logs the tap.
        fun onScrollClick() {
            dispatcher.launch {
                // Computed inside the coroutine so the count is read when it runs; an empty list
                // gives -1.
                val lastItemIndex = listState.layoutInfo.totalItemsCount - 1
                // For example, with 8 items the target is index 7, and offset 0 aligns that item's
                // top with the list's start as far as scrolling allows.
                listState.animateScrollToItem(index = lastItemIndex, scrollOffset = 0)
            }
            // Logged at tap time, without waiting for the scroll animation.
            baseUtilityProvider.logAnalyticsEvent(ScreenType.SYMPTOMS_PHOTO_TIPS, EventType.TAP_SCROLL)
        }
    }
