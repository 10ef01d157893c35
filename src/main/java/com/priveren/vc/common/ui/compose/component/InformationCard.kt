/*
 * Renders a clickable, rounded card that stacks an optional icon, optional centered text and
 * caller content in one column, on a given or theme surface background. InformationCard builds the
 * layout; informationCard only renames its arguments and forwards them, leaving content and click
 * handler at their empty defaults. Text is drawn through the passed ComposeComponents with the
 * caller's weight, typography and color.
 */
package com.priveren.vc.common.ui.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.style.TextAlign

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Each optional part appears only when non-null, so a card with neither icon nor text shows only
 * its content, and the surface stays clickable even with the default no-op handler.
 */
@Composable
fun InformationCard(
    composeComponents: ComposeComponents,
    modifier: Modifier = Modifier,
    cardBackgroundColor: Color? = null,
    cardIcon: ImageBitmap? = null,
    cardIconContentDescription: String? = null,
    cardIconTint: Color? = null,
    cardOnClickLabel: String? = null,
    cardText: String? = null,
    fontWeight: Weight,
    fontTypography: Typography,
    fontColor: ColorSheet,
    content: @Composable () -> Unit = {},
    onClickInfoCard: () -> Unit = {},
) {
    // With no background color given, the card falls back to the theme's surface color.
    val strBgColor = if (cardBackgroundColor == null) MaterialTheme.colors.surface else cardBackgroundColor

    // Clip comes before clickable, so the touch ripple stays inside the rounded corners; the
    // caller's modifier is applied first.
    Surface(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(CoreUITheme.spacing.medium))
            .clickable(onClickLabel = cardOnClickLabel) { onClickInfoCard() },
        color = strBgColor,
    ) {
        // Only horizontal padding here; vertical space comes from the spacers, so the top gap
        // depends on which parts are present.
        Column(
            modifier = Modifier.padding(horizontal = CoreUITheme.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Display Icon
            cardIcon?.let {

                // Medium gap keeps the icon off the card's top edge.
                Spacer(modifier = Modifier.size(CoreUITheme.spacing.medium))

                // Without an explicit tint the icon takes the current content color at the current
                // content alpha.
                Icon(
                    bitmap = it,
                    tint = cardIconTint ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                    modifier = Modifier,
                    contentDescription = cardIconContentDescription,
                )
            }

            // Display Info
            cardText?.let {

                // Small gap between icon and text; with no icon it is the only space above the
                // text.
                Spacer(modifier = Modifier.size(CoreUITheme.spacing.small))

                composeComponents.textViewCompose(
                    text = it,
                    textAlign = TextAlign.Center,
                    weight = fontWeight,
                    typography = fontTypography,
                    color = fontColor,
                )

                // Padding Below
                Spacer(modifier = Modifier.size(CoreUITheme.spacing.large))
            }
            // Caller content goes last, below the text's large bottom gap, or directly under the
            // icon when there is no text.
            content()
        }
    }
}

/**
 * The information card under the names the study-info screen uses: [contentModifier] for the modifier,
 * [icon], its description and tint, and [titleText] with its style.
 */
@Composable
fun informationCard(
    composeComponents: ComposeComponents,
    contentModifier: Modifier = Modifier,
    contentBackgroundColor: Color? = null,
    icon: ImageBitmap? = null,
    iconContentDescription: String? = null,
    iconTintColor: Color? = null,
    titleText: String? = null,
    titleTextWeight: Weight,
    titleTextTypography: Typography,
    titleTextColor: ColorSheet,
) {
    // Neither content nor onClickInfoCard is passed, so these cards show nothing extra and do
    // nothing on tap.
    InformationCard(
        composeComponents = composeComponents,
        modifier = contentModifier,
        cardBackgroundColor = contentBackgroundColor,
        cardIcon = icon,
        cardIconContentDescription = iconContentDescription,
        cardIconTint = iconTintColor,
        cardText = titleText,
        fontWeight = titleTextWeight,
        fontTypography = titleTextTypography,
        fontColor = titleTextColor,
    )
}
