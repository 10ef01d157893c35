/*
 * Wraps the activity's NoLogbookReport composable as a lazy item function, used when the saved
 * report list is empty.
 */
package com.priveren.vc.ui.logbookreport

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item shown for the empty state, rendering the no-report message; the scope is unused.
 */
internal class SavedLogbookReportListEmptyItem(
    private val activity: LogbookReportActivity,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        activity.NoLogbookReport()
    }
}
