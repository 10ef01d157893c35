/*
 * Draws a full-screen sheet with rounded top corners and elevation, with a header above
 * caller-supplied content. The header Box layers up to three optional items: a start-aligned
 * button, a centered title and an end-aligned button. Each item appears only when its input is
 * non-null. Button clicks go to the caller's lambdas, and the content lambda is composed once
 * below the header inside a top-arranged Column. Spacing, corner radii and sheet colors come from
 * CoreUITheme, but the button background is read from an Android color resource.
 */
package com.priveren.vc.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.lillytogether.R

/**
 * @param screenTitle title of bottom sheet.
 * @param composeComponents [ComposeComponents] component.
 * @param primaryButtonBitmap Pass [ImageBitmap] back icon.
 * @param secondaryButtonBitmap Pass [ImageBitmap] close icon.
 * @param onPrimaryButtonClick Pass [Function] to perform action on back icon click.
 * @param onSecondaryButtonClick Pass [Function] to perform action on close icon click.
 * @param primaryButtonContentDescription Pass desc to primary button.
 * @param secondaryButtonContentDescription Pass desc to secondary button.
 * @param content the content of bottom sheet.
 * */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FullScreenBottomSheet(
    screenTitle: String? = null,
    composeComponents: ComposeComponents? = null,
    primaryButtonBitmap: ImageBitmap? = null,
    secondaryButtonBitmap: ImageBitmap? = null,
    onPrimaryButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
    primaryButtonContentDescription: String? = null,
    secondaryButtonContentDescription: String? = null,
    content: @Composable () -> Unit
) {
    // The background modifier comes before the top padding, so sheetBackground also fills the
    // padded strip above the rounded Surface, while the Surface's own shape and elevation begin
    // below that strip. testTagsAsResourceId exposes the testTag values set further down, such as
    // "button_back", "title" and "button_close", as resource ids to UI Automator-style tests.
    Surface(modifier = Modifier
        .fillMaxSize()
        .background(color = CoreUITheme.colors.sheetBackground)
        .padding(top = CoreUITheme.spacing.sheetTopPadding)
        .semantics { testTagsAsResourceId = true },
        shape = RoundedCornerShape(
            topStart = CoreUITheme.spacing.sheetCornerRadius,
            topEnd = CoreUITheme.spacing.sheetCornerRadius
        ),
        elevation = CoreUITheme.spacing.sheetElevation) {
        // Header first, then content, stacked from the top; content is given no weight, so it
        // takes only its own measured height below the header.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Box children overlap instead of flowing, so the header items are placed only by
            // their align calls: TopStart, TopCenter and TopEnd. When nothing is shown, this Box
            // is only headerTopPadding tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = CoreUITheme.spacing.headerTopPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // Default and pressed elevation are equal, so the button does not lift when
                // pressed. Padding comes before height and width, so each button occupies
                // iconButtonSize plus iconButtonHorizontalPadding on each side, and clip then
                // rounds the sized area. The content lambda invokes the result of
                // FullScreenBottomSheetPrimaryIcon with the Button's row scope as receiver.
                primaryButtonBitmap?.also { bitmap ->
                    Button(
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = ComposeSpacing.buttonElevation,
                            pressedElevation = ComposeSpacing.buttonElevation
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(LocalContext.current.getColor(R.color.iconButtonBackground))
                        ),
                        modifier = Modifier
                            .padding(horizontal = CoreUITheme.spacing.iconButtonHorizontalPadding)
                            .height(CoreUITheme.spacing.iconButtonSize)
                            .width(CoreUITheme.spacing.iconButtonSize)
                            .clip(RoundedCornerShape(CoreUITheme.spacing.iconButtonCornerRadius))
                            .align(Alignment.TopStart)
                            .testTag("button_back"),
                        onClick = { onPrimaryButtonClick() },
                        content = { FullScreenBottomSheetPrimaryIcon(
                            bitmap,
                            primaryButtonContentDescription
                        ).invoke(this) }
                    )
                }
                // The title shows only when screenTitle and composeComponents are both non-null; a
                // title passed without composeComponents is not drawn.
                screenTitle?.also { title ->
                    if (composeComponents != null) {
                        // Start and end padding of iconButtonSize each keep the centered text
                        // clear of the corners where the buttons sit; the top offset reuses
                        // iconButtonCornerRadius as its value.
                        composeComponents.textViewCompose(
                            text = title,
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(
                                    start = CoreUITheme.spacing.iconButtonSize,
                                    top = CoreUITheme.spacing.iconButtonCornerRadius,
                                    end = CoreUITheme.spacing.iconButtonSize
                                ),
                            textAlign = TextAlign.Center,
                            weight = Weight.LIGHT,
                            typography = Typography.HEADLINE,
                            color = ColorSheet.BLACK,
                            testTag = "title"
                        )
                    }
                }
                // Built like the start button but aligned TopEnd. Its onClick is the value
                // returned by FullScreenBottomSheetSecondaryClick for onSecondaryButtonClick, not
                // a lambda written here, and its icon comes from
                // FullScreenBottomSheetSecondaryIcon.
                secondaryButtonBitmap?.also { bitmap ->
                    Button(
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = ComposeSpacing.buttonElevation,
                            pressedElevation = ComposeSpacing.buttonElevation
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(LocalContext.current.getColor(R.color.iconButtonBackground))
                        ),
                        modifier = Modifier
                            .padding(horizontal = CoreUITheme.spacing.iconButtonHorizontalPadding)
                            .height(CoreUITheme.spacing.iconButtonSize)
                            .width(CoreUITheme.spacing.iconButtonSize)
                            .clip(RoundedCornerShape(CoreUITheme.spacing.iconButtonCornerRadius))
                            .align(Alignment.TopEnd)
                            .testTag("button_close"),
                        onClick = FullScreenBottomSheetSecondaryClick(onSecondaryButtonClick),
                        content = { FullScreenBottomSheetSecondaryIcon(
                            bitmap,
                            secondaryButtonContentDescription
                        ).invoke(this) }
                    )
                }
            }
            // The caller's content is composed after the header, inside the Surface's shape, with
            // no padding added here.
            content()
        }
    }
}
