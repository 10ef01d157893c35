/*
 * Wraps a slider page's text in a padded column that screen readers treat as a titled pane.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * The text block of slider page [pager]: a full-width column holding [content]. Screen readers announce it
 * as a pane titled with the page label of [stringsToTextSet] and the page's number (counted from 1), so a
 * page change is announced.
 */
@Composable
fun SliderTextInfo(
    stringsToTextSet: Map<String, String>,
    pager: Int,
    content: @Composable () -> Unit
) {
    // listOfNotNull drops a missing label, so the title is the label followed by the number, or
    // just the number when the key is absent: pager 1 gives "<label> 2", or "2" without the key.
    val pageTitle = listOfNotNull(stringsToTextSet[VCStrings.sliderPageLabel], (pager + 1).toString())
        .joinToString(" ")
    // The test tag keeps the zero-based index, so the first page is slider_text_0 while its pane
    // title says 1.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeSpacing.screenHorizontalPadding, vertical = ComposeSpacing.screenVerticalPadding)
            .testTag("slider_text_$pager")
            .semantics { paneTitle = pageTitle }
    ) {
        content()
    }
}
