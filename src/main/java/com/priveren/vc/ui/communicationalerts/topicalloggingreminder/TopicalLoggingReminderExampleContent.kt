/*
 * Supplies the example card's content as a composable lambda object. It holds the view model and
 * the shared component set, and each invocation composes the view model's example title and body
 * through LilCopyTextView, which hands them on to the shared styled text. Nothing is cached, so a
 * new title or body shows on the next composition.
 */
package com.priveren.vc.ui.communicationalerts.topicalloggingreminder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Composable content with two stacked text views, example title then example body, both read from
 * the view model at each composition.
 */
internal class TopicalLoggingReminderExampleContent(
    private val viewModel: TopicalLoggingReminderVM,
    private val composeComponents: ComposeComponents,
    // Change flags handed on by the enclosing composable
    private val dirty: Int
) : @Composable () -> Unit {

    /**
     * Marked composable, so it can run only inside composition; the caller passes the object on as
     * a content lambda and the Compose runtime invokes it. Both texts fill the width and take
     * their own height, and both use the default side padding, so their left and right edges line
     * up.
     */
    @Composable
    override fun invoke() {

        // Column height wraps its children, so the block grows with the example text length
        // instead of clipping it.
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {

            // The title has no bottom padding, so the gap between title and body is
            // spacingSubTitleTop alone. contentDescriptionSuffix reaches the shared text as its
            // test tag.
            composeComponents.LilCopyTextView(title = viewModel.exampleTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = ComposeSpacing.spacingDefault,
                        top = ComposeSpacing.spacingDefault,
                        end = ComposeSpacing.spacingDefault),
                contentDescriptionSuffix = "card%d_title",
                weight = com.priveren.digh.ltshared.ui.design.font.Weight.BOLD,
                textStyle = Typography.CAPTION1,
                textColor = ColorSheet.BLACK_38)

            // Body padding uses the subtitle top and bottom spacing, so the gap above the body
            // differs from the title's default top gap and only the body adds bottom space.
            composeComponents.LilCopyTextView(title = viewModel.exampleBody,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = ComposeSpacing.spacingDefault,
                        top = ComposeSpacing.spacingSubTitleTop,
                        end = ComposeSpacing.spacingDefault,
                        bottom = ComposeSpacing.spacingSubTitleBottom),
                contentDescriptionSuffix = "card%d_subTitle",
                weight = Weight.LIGHT,
                textStyle = Typography.CALLOUT,
                textColor = ColorSheet.BLACK_64)
        }
    }
}
