/*
 * Draws a full-width column with two text blocks from the view model: exampleTitle first, then
 * exampleBody. The class implements the composable function type, so an instance can be passed
 * into any composable content slot. The view model values are read each time it composes.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.compose.ComposeComponents
import androidx.compose.ui.text.style.TextAlign

internal class PlanSetUpNotCompletedPlanSetUpNotCompletedClosure1x1x2x2x3x1(
    private val viewModel: MedicationReminderVM,
    private val composeComponents: ComposeComponents,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // fillMaxWidth followed by wrapContentWidth(Start) measures the text at its own width,
            // up to the full width less the padding, and puts it at the start edge.
            // TextAlign.Center then centres only the lines inside that width, so a single line
            // sits at the start and wrapped lines are centred against one another.
            composeComponents.textViewCompose(
                htmlText = viewModel.exampleTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.Start)
                    .padding(top = ComposeSpacing.contentPadding, start = ComposeSpacing.contentPadding, end = ComposeSpacing.contentPadding, bottom = ComposeSpacing.textSpacing),
                textAlign = TextAlign.Center,
                fontWeight = Weight.NORMAL,
                textStyle = Typography.CALLOUT,
                colorSheet = ColorSheet.BLACK,
                composeBindingKey = "card%d_1example_title",
            )
            // The body's top padding adds to the title's bottom padding, so the gap between the
            // two texts is twice ComposeSpacing.textSpacing. Below the body there is
            // ComposeSpacing.sectionSpacing, and the horizontal padding matches the title's.
            composeComponents.textViewCompose(
                htmlText = viewModel.exampleBody,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.Start)
                    .padding(top = ComposeSpacing.textSpacing, start = ComposeSpacing.contentPadding, end = ComposeSpacing.contentPadding, bottom = ComposeSpacing.sectionSpacing),
                textAlign = TextAlign.Center,
                fontWeight = Weight.NORMAL,
                textStyle = Typography.CALLOUT,
                colorSheet = ColorSheet.BLACK,
                composeBindingKey = "card%d_1example_body",
            )
        }
    }
}
