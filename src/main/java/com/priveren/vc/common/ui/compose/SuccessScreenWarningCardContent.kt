/*
 * Draws the warning card's body as one full-width column. An icon button comes first, shown only
 * when the binding can supply the warning icon bitmap. The card title follows in centred callout
 * text. A tap on the icon runs the click callback captured at construction, through a remembered
 * wrapper object. Spacing comes from ComposeSpacing and colours from the design colour sheet,
 * converted by the binding.
 */
package com.priveren.vc.common.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import androidx.compose.ui.platform.testTag
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Content of the warning card: an optional icon button followed by the card title.
 * @param composeBinding The Compose binding used for rendering UI components.
 * @param composeComponents The Compose components used for rendering the UI.
 * @param warningCardTitle The title of the warning card.
 * @param dirty1 The dirty bits indicating changes.
 * @param onWarningCardClick The callback function invoked when the warning card is clicked.
 */
internal class SuccessScreenWarningCardContent(
    private val composeBinding: ComposeBinding,
    private val composeComponents: ComposeComponents,
    private val warningCardTitle: String,
    private val dirty1: Int,
    private val onWarningCardClick: () -> Unit
) : @Composable () -> Unit {
    /**
     * The title and click callback are read from constructor fields, not from composition state,
     * so changing them takes a new instance of this class.
     */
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
                stringResource(R.string.warningIconName)
            )

            if (iconBitmap != null) {
                IconButton(
                    onClick = remember(onWarningCardClick) {
                        // Keyed on the callback, remember keeps one wrapper across recompositions.
                        // It builds a new one only when a different onWarningCardClick instance
                        // arrives.
                        SuccessScreenWarningIconClick(onWarningCardClick)
                    },
                ) {
                    // The icon fills the button's width but is centred within it and sits
                    // cardMargin below the button's top. It is tinted PRIMARY_DEFAULT through the
                    // binding, and its description comes from a string resource.
                    Icon(
                        iconBitmap,
                        stringResource(R.string.cardIconDescription),
                        Modifier
                            .fillMaxWidth()
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .padding(top = ComposeSpacing.cardMargin)
                            .testTag("card%d_icon"),
                        composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                    )
                }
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
                typography = Typography.CALLOUT,
                color = ColorSheet.BLACK,
                testTag = "card%d_title"
            )
        }
    }
}
