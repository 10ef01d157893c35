package com.priveren.vc.common.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.ui.compose.ComposeComponents

import resources.Drawables

/**
 * Content of the warning card: an optional icon button followed by the card title.
 * @param composeBinding The Compose binding used for rendering UI components.
 * @param composeComponents The Compose components used for rendering the UI.
 * @param warningCardTitle The title of the warning card.
 * @param dirty1 The dirty bits indicating changes.
 * @param onWarningCardClick The callback function invoked when the warning card is clicked.
 */
internal class SuccessScreenComposeSuccessScreenComposeClosure5x1x2x8x1(
    private val composeBinding: ComposeBinding,
    private val composeComponents: ComposeComponents,
    private val warningCardTitle: String,
    private val dirty1: Int,
    private val onWarningCardClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Children stack from the top and align to the start edge, so the icon button sits at the
        // leading edge above the centred title.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When getIconBitmap returns null no icon button is drawn, and the column starts
            // directly with the title.
            val iconBitmap = composeBinding.getIconBitmap(
                painterResource(Drawables.warning)
            )

            if (iconBitmap != null) {
                IconButton(
                    onClick = remember(onWarningCardClick) {
                        SuccessScreenComposeSuccessScreenComposeClosure5x1x2x8x1x1x1x1x1(onWarningCardClick)
                    },
                    content = SuccessScreenComposeSuccessScreenComposeClosure5x1x2x8x1x1x1x2(iconBitmap, composeBinding)
                )
            }

            // The title always renders, with or without the icon, filling the width but centring
            // its wrapped text horizontally.
            composeComponents.textViewCompose(
                text = warningCardTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .padding(
                        start = ComposeSpacing.defaultSpacing,
                        top = ComposeSpacing.titleTopSpacing,
                        end = ComposeSpacing.defaultSpacing,
                        bottom = ComposeSpacing.bottomSpacing
                    ),
                textAlign = TextAlign.Center,
                weight = Weight.NORMAL,
                style = Typography.CALLOUT,
                color = ColorSheet.BLACK,
                textTag = "card%d_title"
            )
        }
    }
}
