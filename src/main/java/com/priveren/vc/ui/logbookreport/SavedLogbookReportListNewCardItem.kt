/*
 * Supplies the create-new-report card as a composable lazy-list item by calling the activity's
 * CreateNewReportCard, so the card draws in the activity's scope.
 */
package com.priveren.vc.ui.logbookreport

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item that shows the create-new-report card; the item scope is unused.
 */
internal class SavedLogbookReportListNewCardItem(
    private val activity: LogbookReportActivity,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        activity.CreateNewReportCard()
    }
}
