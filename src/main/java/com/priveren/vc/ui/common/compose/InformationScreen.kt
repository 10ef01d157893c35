/*
 * Shows an informational message in a full-screen bottom sheet: an optional local icon, an
 * optional remote image, a title and a description, stacked and centered. The close drawable
 * becomes the sheet's secondary button image, and the close callback is wrapped in a remembered
 * lambda before the sheet receives it. Drawing the remote image and both texts is left to the
 * ComposeComponents provider. Title and description are passed to it even when null.
 */
package com.priveren.vc.ui.common.compose

import android.graphics.drawable.Drawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.graphics.drawable.toBitmap

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * @param composeComponents        Composable components provider
 * @param screenTitle              Screen title
 * @param title                    Information title
 * @param description              Information description
 * @param onCrossIconClick         Cross icon click callback
 * @param closeIconDrawable        Cross icon drawable
 * @param infoIconDrawable         information icon drawable
 * @param fallbackKey              Icon identifier
 * @param imageId                  Image id
 */
@Suppress("LongMethod", "LongParameterList", "ktlint:standard:function-naming")
@Composable
internal fun InformationScreen(
    composeComponents: ComposeComponents,
    screenTitle: String? = null,
    title: String? = null,
    description: String? = null,
    onCrossIconClick: () -> Unit = {},
    closeIconDrawable: Drawable?,
    fallbackKey: String? = null,
    imageId: String? = null,
    infoIconDrawable: Drawable? = null,
) {
    // The drawable is converted to a bitmap again on every recomposition, because the result is
    // not remembered; a null drawable gives a null bitmap for the secondary button.
    val iconDrawable = closeIconDrawable?.toBitmap()?.asImageBitmap()
    // Read from resources so accessibility services can announce the close button.
    val crossIcdContentDescription = stringResource(id = R.string.accessibility_close)
    // Keyed on onCrossIconClick, so the wrapper keeps the same identity across recompositions
    // until the caller passes a different callback, and the sheet does not receive a new lambda
    // each time.
    val onCrossClick: () -> Unit = remember(onCrossIconClick) { { onCrossIconClick.invoke() } }
    FullScreenBottomSheet(
        screenTitle = screenTitle,
        composeComponents = composeComponents,
        secondaryButtonBitmap = iconDrawable,
        onSecondaryButtonClick = onCrossClick,
        secondaryButtonContentDescription = crossIcdContentDescription,
    ) {
        // Padding comes before background in the modifier chain, so the white fill covers only the
        // area inside the horizontal l and vertical m padding.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = CoreUITheme.spacing.l,
                    vertical = CoreUITheme.spacing.m,
                )
                .background(Color.White),
        ) {
            // Drawn only when a drawable is supplied; despite its name, the lambda parameter is a
            // Drawable. A null contentDescription marks the icon as decorative, and it is
            // converted to a bitmap on each recomposition.
            infoIconDrawable?.let { bitmap ->
                Image(
                    bitmap = bitmap.toBitmap().asImageBitmap(),
                    contentDescription = null,
                )
            }

            // Remote icon, shown only when both the fallback key and the image id are present
            if (fallbackKey != null && imageId != null) {
                composeComponents.DynamicImage(
                    fallbackKey,
                    imageId,
                    Modifier.testTag("icon_info"),
                    false,
                )
            }

            // The Spacer has no size of its own, so its height is just the top padding. This
            // leaves a spacing.l gap above the title even when neither image is shown.
            Spacer(
                modifier = Modifier.padding(
                    top = CoreUITheme.spacing.l,
                ),
            )
            // Information text
            composeComponents.textViewCompose(
                text = title,
                modifier = Modifier.fillMaxWidth(CoreUITheme.percent.eightyEight),
                weight = Weight.NORMAL,
                textAlign = TextAlign.Center,
                typography = Typography.TITLE1,
                color = ColorSheet.BLACK,
                testTag = "title",
            )

            // Uses the smaller spacing.s gap between the title and the description.
            Spacer(
                modifier = Modifier.padding(
                    top = CoreUITheme.spacing.s,
                ),
            )

            // The description spans the full width, while the title is limited to the eightyEight
            // fraction, so the title wraps first; light weight and BLACK_64 make it secondary to
            // the title.
            composeComponents.textViewCompose(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                typography = Typography.BODY,
                weight = Weight.LIGHT,
                color = ColorSheet.BLACK_64,
                testTag = "subTitle",
            )
        }
    }
}
