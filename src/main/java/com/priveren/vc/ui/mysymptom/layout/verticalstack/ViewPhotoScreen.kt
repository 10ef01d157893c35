/*
 * Renders a stored photo above two full-width outlined buttons, one to replace the photo and one
 * to delete it. The screen keeps no state of its own: each button click goes straight to the
 * caller's showChooserDialog or showDeleteDialog lambda. The image itself is drawn by
 * composeComponents.loadPicture from imageUri. Both button labels are looked up through
 * composeBinding.getText under the symptoms module key, and a null result becomes an empty label.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents

@Composable
fun ViewPhotoScreen(
    imageUri: String,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    showChooserDialog: () -> Unit,
    showDeleteDialog: () -> Unit
) {
    // Center arrangement places the photo and the button group in the middle vertically when their
    // combined height is less than the column's height.
    Column(
        verticalArrangement = Arrangement.Center,
        modifier = Modifier.padding(
            start = ComposeSpacing.start,
            top = ComposeSpacing.medium,
            end = ComposeSpacing.start,
            bottom = ComposeSpacing.large
        )
    )
    {
        // The weights split the free height 0.8 to 0.2. With fill set to false, each child may end
        // up shorter than its share: with 500dp available, the photo is capped at 400dp and the
        // buttons at 100dp. Because background comes before padding in the chain, its colour also
        // covers the padded area around the card.
        Surface(
            modifier = Modifier
                .background(
                    Color(
                        composeBinding.toColorInt(ColorSheet.CLEAR)
                    )
                )
                .padding(
                    top = ComposeSpacing.extraLarge,
                    bottom = ComposeSpacing.large
                )
                .fillMaxWidth()
                .weight(0.8f, false),
            shape = RoundedCornerShape(ComposeSpacing.cornerRadius),
            elevation = ComposeSpacing.elevation
        ) {
            composeComponents.loadPicture(
                contentDescription = stringResource(R.string.accessibility_photo),
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    ), // Disable click through
                imageUri = imageUri
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.weight(0.2f, false)
        ) {

            val text = composeBinding.getText(
                stringResource(R.string.symptomsModule),
                stringResource(R.string.btnReplacePhoto)
            ).orEmpty()
            // The testTag values "replace" and "delete" let UI tests find each button.
            composeComponents.outlinedButtonView(
                onClick = showChooserDialog,
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = ComposeSpacing.medium
                    ),
                weight = Weight.BOLD,
                typography = Typography.CALLOUT,
                testTag = "replace"
            )

            // Only this button sets textColor, so only the delete label uses
            // ColorSheet.TYPE_ERROR_DANGER. The replace label keeps whatever outlinedButtonView
            // uses when textColor is omitted.
            composeComponents.outlinedButtonView(
                onClick = showDeleteDialog,
                text = composeBinding.getText(
                    stringResource(R.string.symptomsModule),
                    stringResource(R.string.btnDeletePhoto)
                ).orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                textColor = ColorSheet.TYPE_ERROR_DANGER,
                weight = Weight.BOLD,
                typography = Typography.CALLOUT,
                testTag = "delete"
            )

        }

    }
}
