/*
 * Renders the timezone change screen as a full-size lazy list with two items, a header and a
 * confirm button, both built from the same TimezoneChangeActivity. The activity supplies the
 * button component, the view model's label text and the target of TimezoneChangeConfirmClick, so
 * these must be ready before this content is composed.
 */
package com.priveren.vc.ui.timezone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Content of the timezone change screen: a list with the header item followed by the confirm button.
 */
internal class TimezoneChangeSheetContent(
    private val activity: TimezoneChangeActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Because the list fills the screen, SpaceBetween puts the header at the top and the
        // button at the bottom whenever both fit with room to spare.
        LazyColumn(
            modifier = Modifier
                .padding(top = ComposeSpacing.listTopPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // A new header object is built on each composition and is passed this item's
            // LazyItemScope.
            item(content = { TimezoneChangeHeaderItem(activity).invoke(this) })

            // Confirm button, labelled with the view model's text in upper case
            item {
                // This padding adds to the button's own start and end padding, so the button sits
                // two contentPadding widths in from each side.
                Column(
                    modifier = Modifier
                        .padding(
                            start = ComposeSpacing.contentPadding,
                            end = ComposeSpacing.contentPadding,
                            bottom = ComposeSpacing.bottomPadding,
                        )
                        .fillMaxWidth()
                ) {
                    // Kotlin's uppercase() ignores the device locale, so a label such as "ok"
                    // becomes "OK" on every device.
                    activity.composeComponents.buttonView(
                        TimezoneChangeConfirmClick(activity),
                        activity.viewModel.okButtonText.uppercase(),
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = ComposeSpacing.contentPadding,
                                top = ComposeSpacing.buttonTopPadding,
                                end = ComposeSpacing.contentPadding,
                                bottom = ComposeSpacing.contentPadding,
                            ),
                        weight = Weight.BOLD,
                        typography = Typography.CALLOUT,
                        textColor = ColorSheet.WHITE,
                        buttonColor = ColorSheet.PRIMARY_DEFAULT,
                        disabledTextColor = ColorSheet.BLACK_38,
                    )
                }
            }
        }
    }
}
