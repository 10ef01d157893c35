/*
 * Decides which lazy items appear on the saved reports screen and in what order. The items
 * themselves are drawn by the activity's composables and the small item classes. The list is fixed
 * when this object is built, so a new list needs a new instance, and the LazyColumn shows whatever
 * the instance it last received describes.
 */
package com.priveren.vc.ui.logbookreport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import reportcard.SavedLogbookReportItem

/**
 * LazyColumn content of the saved reports list: a header item, then either the empty-state
 * item or a title row followed by one row per saved report. Nothing follows the header
 * when [savedReports] is null.
 */
internal class SavedLogbookReportListContent(
    private val savedReports: List<SavedLogbookReportItem>?,
    private val activity: LogbookReportActivity,
) : Function1<LazyListScope, Unit> {
    /**
     * Emits the list body into an existing LazyColumn. The header item is added unconditionally,
     * so it shows even while the report list is still null.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // A new SavedLogbookReportListNewCardItem is built in each composition of this item and
        // invoked with the item scope as its argument.
        lazyListScope.item(content = { SavedLogbookReportListNewCardItem(activity).invoke(this) })

        // Read once into a local, so every branch below uses this same list.
        val reports = savedReports
        // A null list and an empty list differ. Null adds nothing after the header, while empty
        // adds the empty-state item.
        if (reports != null) {
            // Worked counts: an empty list gives two items, the header and the empty state; three
            // reports give five, the header, the title row and three report rows.
            if (reports.isEmpty()) {
                lazyListScope.item(content = { SavedLogbookReportListEmptyItem(activity).invoke(this) })
            } else {
                // The title row is added only when at least one report exists, so the empty state
                // never shows a "saved reports" heading.
                lazyListScope.item {
                    // Padding is set on start, top and bottom only, so the title may run to the
                    // end edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = ComposeSpacing.startPadding(),
                                top = ComposeSpacing.topPadding(),
                                bottom = ComposeSpacing.bottomPadding(),
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        val composeComponents = activity.composeComponents
                        // The title text is read from the view-model at composition time, not
                        // captured when this closure is built.
                        val savedReportsLabel = activity.baseViewModel.reportSubtitle
                        val componentsTypography = Typography.BODY
                        val boldWeight = Weight.BOLD
                        val blackColor = ColorSheet.BLACK
                        // Styled as bold black body text, aligned to the start within the row.
                        composeComponents.StyledText(
                            savedReportsLabel,
                            Modifier.wrapContentWidth(Alignment.Start),
                            weight = boldWeight,
                            typography = componentsTypography,
                            color = blackColor,
                        )
                    }
                }

                // Adds one lazy item per report, in list order. No key is given, so items are
                // identified by position.
                lazyListScope.items(
                    items = reports,
                ) { savedReport: SavedLogbookReportItem ->
                    activity.SavedReportListRow(savedReport, activity.composeComponents, activity.composeBinding)
                }
            }
        }
    }
}
