/*
 * Draws a full-width elevated summary banner with a bold title and an optional trailing icon
 * button, and both report taps through one callback. The caller decides visibility, and nothing is
 * composed while it is hidden. ComposeBinding converts color tokens and resolves the icon bitmap,
 * while ComposeComponents renders the styled title. The card, title, button and icon all take
 * their test tags from the same formatted card tag, with a different suffix for each.
 */
package com.priveren.vc.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

import com.priveren.lillytogether.R

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Holds no state of its own, so the caller must keep the visibility flag and recompose with a new
 * value to show or hide the banner.
 */
@Composable
internal fun SummaryBannerLayout(
    isVisible: Boolean,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    onSummaryBannerIconClick: () -> Unit,
    title: String
) {
        // When false the function emits nothing, so no space is reserved and none of the banner's
        // test tags exist for tests to find.
        if (isVisible) {
            // Tapping anywhere on the surface calls the same callback as the icon button, so the
            // icon is not the only tap target.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSummaryBannerIconClick() }
                    .semantics {
                        // Whenever the banner is shown, it reports itself as selected to
                        // accessibility services.
                        this.selected = true
                    }
                    .testTag(TestTagModifiers.formatTag("card%d", 1)),
                elevation = ComposeSpacing.cardElevation
            ) {

                // Stacks the divider directly above the content row inside the surface.
                Column(verticalArrangement = Arrangement.Center) {
                    // Thin gradient divider drawn above the banner row
                    val dividerColor = composeBinding.toComposeColor(ColorSheet.BLACK_10)
                    // Both gradient stops use the same color, so the divider renders as a solid
                    // line dividerHeight tall.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(ComposeSpacing.dividerHeight)
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        dividerColor,
                                        dividerColor
                                    )
                                )
                            )
                    )
                    // SpaceBetween pushes the title to the start and the icon button to the end;
                    // with no icon, the title sits alone at the start.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = ComposeSpacing.horizontalPadding)
                    ) {
                        // The title uses the surface's base tag plus "_title", so tests can
                        // address it separately from the card.
                        composeComponents.textViewCompose(
                            text = title,
                            weight = Weight.BOLD,
                            typography = Typography.CAPTION2,
                            color = ColorSheet.PRIMARY_DEFAULT,
                            testTag = TestTagModifiers.formatTag("card%d", 1) + "_title"
                        )

                        // The icon name is read from a string resource and passed to
                        // getIconBitmap, and a null result means no bitmap was resolved.
                        val vectorVector = composeBinding.getIconBitmap(stringResource(R.string.summary_banner_icon))
                        // Without a bitmap the button is skipped entirely, which leaves the
                        // surface click as the only way to trigger the callback.
                        if (vectorVector != null) {

                            // The start padding keeps the icon clear of the title, and the button
                            // gets the "_icon_next" tag while the inner icon gets "_icon".
                            IconButton(
                                onClick = { onSummaryBannerIconClick() },
                                modifier = Modifier
                                    .padding(start = ComposeSpacing.iconStartPadding)
                                    .wrapContentSize()
                                    .testTag(TestTagModifiers.formatTag("card%d", 1) + "_icon_next")

                            ) {
                                // Tinted with the same primary color as the title and given a
                                // localized content description for screen readers.
                                Icon(
                                    bitmap = vectorVector,
                                    contentDescription = stringResource(R.string.summary_banner_icon_description),
                                    modifier = Modifier
                                        .wrapContentWidth(Alignment.Start)
                                        .testTag(TestTagModifiers.formatTag("card%d", 1) + "_icon"),
                                    tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                                )
                            }
                        }
                    }
                }

            }
        }

}
