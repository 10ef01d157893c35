/*
 * Draws a card for a symptom page's photo. A camera icon and a localized label sit at the start.
 * At the end is either an add-photo prompt or the photo inside a small rounded, elevated square. A
 * tap anywhere on the card calls navigateToViewPhoto when imageUri is non-empty and
 * showChooserDialog otherwise; both callbacks are optional, so a null one turns the tap into a
 * no-op. The icon is drawn only when composeBinding returns a bitmap for it, and the vertical
 * padding also follows whether a photo is present. Each child is placed by a separate constraint
 * object, using refs created by this layout.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.constraintlayout.compose.ConstraintLayout
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.addTestTag
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The add-photo card of a symptom page, written from `AddPhotoScreenKt.kt` (the card) and its compiled content
 * `AddPhotoScreenAddPhotoScreenInvokeInlinedConstraintLayoutClosure1x2`: the camera icon and the photo label, then
 * either the "add photo" prompt (no photo yet) or the photo in a small square frame. A tap opens the photo when
 * there is one, otherwise the source chooser.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddPhotoScreen(
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    modifier: Modifier,
    showChooserDialog: (() -> Unit)? = null,
    imageUri: String? = null,
    navigateToViewPhoto: (() -> Unit)? = null,
) {
    // The caller's modifier is extended, not replaced, so whatever the caller set is applied
    // before the fill and wrap sizing.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .addTestTag("card%d"),
        shape = RoundedCornerShape(ComposeSpacing.cardCornerRadius()),
        elevation = ComposeSpacing.cardElevation(),
    ) {
        // Null and empty imageUri are alike here, as no photo; the content below tells them apart as written.
        ConstraintLayout(
            modifier = Modifier
                .background(Color(composeBinding.toColorInt(ColorSheet.GRAY_REGULAR)))
                .clickable {
                    // Example: a non-empty path opens the viewer, while null or an empty string
                    // opens the chooser. The safe call means a missing callback does nothing.
                    if (!imageUri.isNullOrEmpty()) {
                        navigateToViewPhoto?.invoke()
                    } else {
                        showChooserDialog?.invoke()
                    }
                }
                .padding(
                    horizontal = ComposeSpacing.cardHorizontalPadding(),
                    vertical = if (!imageUri.isNullOrEmpty()) {
                        // Vertical padding uses the same non-empty test as the click, so a card
                        // with a photo and one without get different heights.
                        ComposeSpacing.photoVerticalPadding()
                    } else {
                        ComposeSpacing.emptyPhotoVerticalPadding()
                    },
                )
                .semantics { testTagsAsResourceId = true },
        ) {
            // Four refs are created, but only three children are placed at a time, because
            // addPhoto and photoFrame belong to opposite branches below.
            val (icon, label, addPhoto, photoFrame) = createRefs()
            // The module label is resolved once and passed as the second argument to every binding
            // lookup in this layout.
            val moduleLabel = stringResource(R.string.symptomsModule)
            // If getIconBitmap returns null, the icon is skipped entirely and only the text
            // children are composed.
            composeBinding.getIconBitmap(stringResource(R.string.cameraIcon), moduleLabel)?.let { imageBitmap ->
                Icon(
                    imageBitmap,
                    stringResource(R.string.accessibility_add_photo_icon),
                    Modifier.constrainAs(icon, AddPhotoIconConstraints).testTag("icon"),
                    composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                )
            }
            // The label's constraint block is built with the icon ref. The medium start padding
            // adds a gap between the label and the icon.
            composeComponents.textViewCompose(
                text = composeBinding.getText(moduleLabel, stringResource(R.string.symptomsPhoto)),
                modifier = Modifier
                    .constrainAs(label, AddPhotoScreenAddPhotoScreenClosure1x3x2x1x1(icon))
                    .padding(start = ComposeSpacing.medium()),
                weight = Weight.LIGHT,
                typography = Typography.CALLOUT,
                color = ColorSheet.BLACK,
                testTag = "photo",
            )
            // Only one of the prompt and the frame is composed, and they share the end-centred
            // spot.
            if (imageUri == null) {
                composeComponents.textViewCompose(
                    text = composeBinding.getText(moduleLabel, stringResource(R.string.symptomsAddPhoto)),
                    modifier = Modifier.constrainAs(addPhoto, AddPhotoActionTextConstraints),
                    weight = Weight.BOLD,
                    typography = Typography.CALLOUT,
                    color = ColorSheet.PRIMARY_DEFAULT,
                    testTag = "addPhoto",
                )
            } else {
                // Inside this branch imageUri is smart-cast to a non-null String. The frame is a
                // square that is iconSize on each side, with its own rounded corners and
                // elevation.
                Surface(
                    modifier = Modifier
                        .constrainAs(photoFrame, AddPhotoFrameConstraints)
                        .width(ComposeSpacing.iconSize())
                        .height(ComposeSpacing.iconSize()),
                    shape = RoundedCornerShape(ComposeSpacing.cornerRadius()),
                    elevation = ComposeSpacing.elevation(),
                    content = { AddPhotoScreenAddPhotoScreenClosure1x3x5(composeComponents, imageUri).invoke() },
                )
            }
        }
    }
}
