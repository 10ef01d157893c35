/*
 * Builds the card that invites the user to create a report, stacked as icon, title, HTML body and
 * outlined button in a full-width column. The texts come from the view model's defaultFilter
 * fields title, body and btnTitle. The icon and its tint come from the activity's composeBinding,
 * and the styled widgets from composeComponents. The button is the card's only action and leads to
 * the activity's handleCreateReportBtnClick. Because the class holds only the activity, the card
 * shows whatever defaultFilter contains when it composes.
 */
package com.priveren.vc.ui.logbookreport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeSpacing
import debounce.Debouncer

/**
 * Composable body for the card that starts a new report, holding only the activity and reading all
 * its text and colours from it on each composition.
 */
internal class LogbookReportNewReportCardContent(
    private val activity: LogbookReportActivity,
) : @Composable () -> Unit {
    /**
     * Runs inside the caller's composition; every call builds the whole card afresh from the
     * activity's current state.
     */
    @Composable
    override fun invoke() {
        // Card padding is applied on both axes. The title has no vertical padding, so the space
        // around it comes from the icon box's bottom padding and the body's top padding. Vertical
        // centring matters only when the column is given more height than it wraps.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(ComposeSpacing.cardPadding(), ComposeSpacing.cardPadding()),
        ) {
            // The box wraps to the icon and adds card padding below it. The icon is looked up by
            // two string resources, the icon name and the logbook report module. It is centred
            // with horizontal card padding and tinted in the primary default colour.
            Box(
                modifier =
                    Modifier
                        .wrapContentSize()
                        .padding(bottom = ComposeSpacing.cardPadding()),
            ) {
                // The icon is drawn only when the lookup returns non-null; otherwise the Box stays
                // empty but keeps its bottom padding.
                activity.composeBinding.getIconBitmap(
                    stringResource(R.string.logbookReportIcon),
                    stringResource(R.string.module_logbook_report),
                )?.let { icon ->
                    Icon(
                        icon,
                        "",
                        modifier =
                            Modifier
                                .align(Alignment.Center)
                                .padding(horizontal = ComposeSpacing.cardPadding()),
                        tint = activity.composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                    )
                }
            }
            // A null componentManager or title gives an empty string, so the card still lays out
            // with blank text.
            activity.composeComponents.textViewCompose(
                text = activity.viewModel.defaultFilter?.title ?: "",
                modifier =
                    Modifier.padding(
                        horizontal = ComposeSpacing.titlePadding(),
                        vertical = 0.dp,
                    ),
                weight = Weight.BOLD,
                typography = Typography.BODY,
                textColor = ColorSheet.BLACK,
            )
            // Link taps in the body are ignored because the click handler does nothing.
            activity.composeComponents.htmlText(
                modifier =
                    Modifier.padding(
                        start = ComposeSpacing.bodyHorizontalPadding(),
                        top = ComposeSpacing.bodyTopPadding(),
                        end = ComposeSpacing.bodyHorizontalPadding(),
                        bottom = ComposeSpacing.bodyBottomPadding(),
                    ),
                text = activity.viewModel.defaultFilter?.body ?: "",
                weight = Weight.LIGHT,
                typography = Typography.CALLOUT,
                color = ColorSheet.BLACK_64,
                baseUtilityProvider = activity.baseUtilityProvider,
                customLinkFunction = { _, _ -> },
            )
            // Taps go through the shared Debouncer so rapid repeats do not start several report
            // generations.
            activity.composeComponents.outlinedButtonView(
                onClick = {
                    Debouncer.getInstance().debounceClick { activity.handleCreateReportBtnClick() }
                },
                text =
                    activity.viewModel.defaultFilter?.btnTitle
                        ?: "",
                modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally).fillMaxWidth(),
                weight = Weight.BOLD,
                typography = Typography.CALLOUT,
            )
        }
    }
}
