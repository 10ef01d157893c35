package com.priveren.vc.ui.dashboard.progress.helper

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that changes the visibility of a view.
 *
 * @param view The view whose visibility is to be changed.
 * @param isVisible The desired visibility state of the view.
 */
internal class LogbookTooltipSetVisibility(
    private val view: View?,
    private val isVisible: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * Execute the action to change the visibility of the view.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A null view makes this a no-op. Hidden views use GONE rather than INVISIBLE, so they
        // take no layout space.
        view?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
