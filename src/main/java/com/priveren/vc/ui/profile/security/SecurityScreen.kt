/*
 * Builds the account security screen as a ConstraintLayout that holds a title, a centered subtitle
 * below it and a full-width reset button pinned to the bottom. All three labels come from getter
 * calls on SecurityVM, and a tap on the button calls emitResetPassword. Two private extension
 * wrappers map this screen's parameter names onto the ComposeComponents text and button calls. The
 * button wrapper also draws a 1dp border with 24dp rounded corners, with its color converted
 * through composeBinding.
 */
package com.priveren.vc.ui.profile.security

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The labels are fetched through getter calls each time this function composes, so it holds no
 * text of its own.
 */
@Composable
fun SecurityScreen(composeComponents: ComposeComponents, viewModel: SecurityVM) {
    // The screen padding applies to the whole layout, so the margins given to the children add to
    // it rather than replace it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(ComposeSpacing.screenPadding)
    ) {
        // One reference per child; each constrainAs below must take a different one so that the
        // links can name the title when placing the subtitle.
        val (title, subTitle, buttonReset) = createRefs()

        composeComponents.textViewCompose(
            text = viewModel.getTitleText(),
            modifier = Modifier.constrainAs(title) {
                // Linking both start and end to the parent centers the title horizontally.
                top.linkTo(parent.top, ComposeSpacing.margin)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            textStyle = Typography.HEADLINE,
            textStyleWeight = Weight.BOLD,
            colorSheet = ColorSheet.BLACK,
            testTag = "title"
        )

        composeComponents.textViewCompose(
            text = viewModel.getSubTitleText(),
            modifier = Modifier
                .constrainAs(subTitle) {
                    // The subtitle hangs from the title's bottom edge, so a taller title pushes it
                    // down by the same amount.
                    top.linkTo(title.bottom, ComposeSpacing.spacer)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = ComposeSpacing.margin),
            textAlignment = TextAlign.Center,
            textStyle = Typography.BODY,
            textStyleWeight = Weight.LIGHT,
            colorSheet = ColorSheet.BLACK_64,
            testTag = "subTitle"
        )

        // The lambda is passed in the onClick position and only calls emitResetPassword when the
        // button is tapped.
        composeComponents.buttonView(
            { viewModel.emitResetPassword() },
            buttonTextFw = Weight.BOLD,
            buttonTextAppearance = Typography.CALLOUT,
            modifier = Modifier
                .constrainAs(buttonReset) {
                    // Only the button is anchored to the bottom edge. Its padding comes after
                    // constrainAs, so the bottom gap sits inside the button's own constrained
                    // bounds.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .padding(bottom = ComposeSpacing.margin),
            text = viewModel.getResetText(),
            color = ColorSheet.PRIMARY_DEFAULT,
            backgroundColor = ColorSheet.WHITE,
            borderColor = ColorSheet.GRAY_REGULAR,
            disabledTextColor = ColorSheet.BLACK_38,
            testTag = "reset"
        )
    }
}

/** The design-system text under the parameter names of this screen. */
@Composable
private fun ComposeComponents.textViewCompose(
    text: String,
    modifier: Modifier,
    textAlignment: TextAlign = TextAlign.Start,
    textStyle: Typography,
    textStyleWeight: Weight,
    colorSheet: ColorSheet,
    testTag: String,
) = textViewCompose(
    text = text, modifier = modifier, textAlign = textAlignment, typography = textStyle, weight = textStyleWeight,
    color = colorSheet, testTag = testTag
)

/** The reset button: [backgroundColor] filled, framed in [borderColor], its label in [color]. */
@Composable
private fun ComposeComponents.buttonView(
    onClick: () -> Unit,
    buttonTextFw: Weight,
    buttonTextAppearance: Typography,
    modifier: Modifier,
    text: String,
    color: ColorSheet,
    backgroundColor: ColorSheet,
    borderColor: ColorSheet,
    disabledTextColor: ColorSheet,
    testTag: String,
) = buttonView(
    onClick = onClick,
    text = text,
    modifier = modifier.border(1.dp, composeBinding.toComposeColor(borderColor), RoundedCornerShape(24.dp)),
    weight = buttonTextFw,
    typography = buttonTextAppearance,
    buttonColor = backgroundColor,
    textColor = color,
    disabledTextColor = disabledTextColor,
    testTag = testTag
)
