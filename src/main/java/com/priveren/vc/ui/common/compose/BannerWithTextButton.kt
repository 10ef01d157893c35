/*
 * Draws a full-width banner on a light primary background, with a title and a chip-style action
 * button side by side in one row. The chip takes its font size, weight, style and family from the
 * callout text style, which is also the typography passed for the title, so both texts read alike.
 * Tapping the chip calls onButtonTap.
 */
package com.priveren.vc.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.Chip
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents
import java.util.Locale

@Composable
fun BannerWithTextButton(
    title: String,
    buttonText: String,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    onButtonTap: () -> Unit
) {
    // Resolved once and split into separate font parameters below, because Chip takes them one by
    // one rather than as a whole style.
    val calloutTextStyle = composeBinding.getTextStyle(Weight.NORMAL, Typography.CALLOUT, LocalContext.current)
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
            .background(composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT))
    ) {
        // Padded equally on both sides and at the top, with the smaller compact padding at the
        // bottom; items start at the left and are centred vertically.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = ComposeSpacing.paddingHorizontal,
                    top = ComposeSpacing.paddingTop,
                    end = ComposeSpacing.paddingHorizontal,
                    bottom = ComposeSpacing.paddingCompact
                )
        ) {
            composeComponents.textViewCompose(
                text = title,
                typography = Typography.CALLOUT,
                color = ColorSheet.BLACK
            )
            // Passed as selected and active with item set to Unit, so no value rides on the click.
            // The label is uppercased with Locale.ROOT so it comes out the same on every device;
            // under a Turkish locale, for example, "i" would otherwise become a dotted capital İ.
            Chip(
                selected = true,
                active = true,
                selectedColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                textColorSelected = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                activeColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                textColorActive = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                inactiveColor = composeBinding.toComposeColor(ColorSheet.WHITE),
                textColorInActive = composeBinding.toComposeColor(ColorSheet.WHITE),
                fontSize = calloutTextStyle.fontSize,
                fontWeight = calloutTextStyle.fontWeight,
                fontStyle = calloutTextStyle.fontStyle,
                fontFamily = calloutTextStyle.fontFamily,
                backgroundModifier = Modifier
                    .padding(
                        horizontal = ComposeSpacing.paddingCompact,
                        vertical = ComposeSpacing.paddingChipVertical
                    ),
                item = Unit,
                text = { buttonText.uppercase(Locale.ROOT) },
                onClick = { onButtonTap() }
            )
        }
    }
}
