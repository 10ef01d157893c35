/*
 * Draws a full-width primary outlined button and, below it when a secondary title is given, a
 * full-width button in the danger color, each in its own centered Row. The lowercase
 * bottomActionButtons passes its arguments straight through to BottomActionButtons.
 */
package com.priveren.vc.common.ui.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Both Rows are emitted straight into the caller's layout with no wrapping container, so whether
 * they stack vertically depends on the caller's own layout.
 */
@Composable
fun BottomActionButtons(
    primaryButtonTitle: String,
    primaryButtonClick: () -> Unit,
    secondaryButtonTitle: String = "",
    secondaryButtonClick: (() -> Unit)? = null,
    isPrimaryButtonEnabled: Boolean?,

    composeComponents: ComposeComponents

) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null isPrimaryButtonEnabled becomes false, so the primary button is enabled only when
        // true is passed.
        composeComponents.inverseOutlinedButton(onClick = { primaryButtonClick() },
            text = primaryButtonTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = ComposeSpacing.bottomOfButton),
            fontWeightSelect = Weight.BOLD,
            typography = Typography.CALLOUT,
            buttonState = isPrimaryButtonEnabled ?: false
        )
    }
    // The empty-string default hides the secondary button even if a click handler is supplied.
    if (secondaryButtonTitle.isNotEmpty()) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a non-empty title but a null secondaryButtonClick, the button still shows, and
            // the safe call makes a tap do nothing.
            composeComponents.buttonView(
                onClick = {
                    secondaryButtonClick?.invoke()
                },
                fontWeightSelect = Weight.BOLD,
                typography = Typography.CALLOUT,
                text = secondaryButtonTitle,
                colorSheetSelect = ColorSheet.TYPE_ERROR_DANGER,
                colorSheetPressed = ColorSheet.BLACK_38,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = ComposeSpacing.innerPadding16),
            )
        }
    }
}

/** [BottomActionButtons] under the name the update-infusion screen calls. */
@Composable
fun bottomActionButtons(
    primaryButtonTitle: String,
    primaryButtonClick: () -> Unit,
    secondaryButtonTitle: String,
    secondaryButtonClick: (() -> Unit)?,
    isPrimaryButtonEnabled: Boolean?,
    composeComponents: ComposeComponents
) = BottomActionButtons(
    primaryButtonTitle, primaryButtonClick, secondaryButtonTitle, secondaryButtonClick, isPrimaryButtonEnabled,
    composeComponents
)
