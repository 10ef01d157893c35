/*
 * Draws a full-width card with rounded corners and a light primary background. Top to bottom it
 * holds an optional tinted icon, a bold centered title, a lighter centered subtitle and a
 * full-width outlined button, separated by spacers. The icon's name and type come from string
 * resources and are turned into a bitmap through composeBinding. composeComponents draws the text
 * and the button, and taps reach the caller through onButtonClick.
 */
package com.priveren.vc.common.ui.compose.component

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import com.priveren.lillytogether.R
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * onButtonClick defaults to a no-op, so the button still renders and is tappable when the caller
 * passes no handler.
 */
@Composable
fun SwitchPhaseCardLayout(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    title: String,
    subTitle: String,
    buttonText: String,
    onButtonClick: () -> Unit = {},
) {
    // The context is read from the composition only to look up the icon's name and type strings
    // below.
    val context: Context = LocalContext.current
    Column(Modifier.fillMaxWidth()) {
        // The Surface clips its content to the rounded shape, so the inner Column's background
        // follows the corners instead of showing square edges.
        Surface(
            shape = RoundedCornerShape(ComposeSpacing.cornerRadius()),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT)),
            ) {
                // The lookup is not remembered, so it runs again on every recomposition of this
                // block.
                val image = composeBinding.getIconBitmap(
                    context.getString(R.string.switchPhaseIconName),
                    context.getString(R.string.switchPhaseIconType)
                )
                // With no bitmap the icon and its top padding are skipped, and the content starts
                // directly with the large spacer.
                if (image != null) {
                    Icon(
                        bitmap = image,
                        contentDescription = "",
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .padding(top = ComposeSpacing.spacingMedium()),
                        tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                    )
                }

                // A Spacer given only padding has no size of its own, so its height is the padding
                // above plus below, twice spacingLarge.
                Spacer(modifier = Modifier.padding(ComposeSpacing.spacingLarge()))

                composeComponents.textViewCompose(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = ComposeSpacing.spacingMedium()),
                    textAlign = TextAlign.Center,
                    weight = Weight.BOLD,
                    typography = Typography.BODY,
                    color = ColorSheet.BLACK,
                )

                Spacer(modifier = Modifier.padding(ComposeSpacing.spacingRegular()))

                composeComponents.textViewCompose(
                    text = subTitle,
                    modifier = Modifier
                        .padding(horizontal = ComposeSpacing.spacingMedium()),
                    textAlign = TextAlign.Center,
                    weight = Weight.LIGHT,
                    typography = Typography.BODY,
                    color = ColorSheet.BLACK_64,
                )

                // This gap is the smallest in the stack, keeping the button close to the subtitle.
                Spacer(modifier = Modifier.padding(ComposeSpacing.spacingXSmall()))

                composeComponents.outlinedButtonView(
                    onClick = onButtonClick,
                    text = buttonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ComposeSpacing.spacingMedium()),
                    weight = Weight.BOLD,
                    typography = Typography.CALLOUT,
                )

                // Bottom gap matching the one under the icon, so the content sits evenly inside
                // the card.
                Spacer(modifier = Modifier.padding(ComposeSpacing.spacingLarge()))
            }
        }
    }
}
