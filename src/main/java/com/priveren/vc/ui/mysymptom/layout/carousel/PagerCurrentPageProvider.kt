/*
 * Exposes a PagerState's current page as a function, reading it anew on each call.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.foundation.pager.PagerState

internal class PagerCurrentPageProvider(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
