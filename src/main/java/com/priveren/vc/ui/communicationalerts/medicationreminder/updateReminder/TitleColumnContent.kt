/*
 * Stacks the view model's example title and example body as two start-aligned text views in a
 * column that fills the available width. Both use the same callout typography, normal weight and
 * black colour, and differ only in text, padding and view id. The vertical padding is split
 * between the two views: the title's bottom padding and the body's top padding are both
 * textSpacing, so the gap between them is twice textSpacing. The body's bottom padding of
 * sectionSpacing separates the column from whatever follows.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.compose.ComposeComponents

@Composable
internal fun titleColumnContent(
    viewModel: MedicationReminderVM,
    composeComponents: ComposeComponents
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth followed by wrapContentWidth(Alignment.Start) lets the text take only its
        // own width, aligned at the start edge. TextAlign.Center therefore centres lines only
        // within that wrapped width.
        composeComponents.textViewCompose(
            text = viewModel.exampleTitle,
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.Start)
                .padding(
                    start = ComposeSpacing.defaultSpacing,
                    top = ComposeSpacing.defaultSpacing,
                    end = ComposeSpacing.defaultSpacing,
                    bottom = ComposeSpacing.textSpacing),
            textAlign = TextAlign.Center,
            weight = Weight.NORMAL,
            typography = Typography.CALLOUT,
            colorSheet = ColorSheet.BLACK,
            viewId = "exampletitle")
        // Top padding of textSpacing is added to the title's bottom textSpacing. With a
        // textSpacing of 4dp, for example, the title and body would sit 8dp apart.
        composeComponents.textViewCompose(
            text = viewModel.exampleBody,
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.Start)
                .padding(
                    start = ComposeSpacing.defaultSpacing,
                    top = ComposeSpacing.textSpacing,
                    end = ComposeSpacing.defaultSpacing,
                    bottom = ComposeSpacing.sectionSpacing),
            textAlign = TextAlign.Center,
            weight = Weight.NORMAL,
            typography = Typography.CALLOUT,
            colorSheet = ColorSheet.BLACK,
            viewId = "examplesubTitle")
    }
}
