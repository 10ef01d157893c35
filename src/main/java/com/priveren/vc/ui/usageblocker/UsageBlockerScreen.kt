/*
 * Renders a blocking screen from two LiveData streams of UsageBlockerVM. The message data names an
 * icon for a logo box, and the error data supplies a title, an HTML body and button text. Both
 * streams are observed as Compose state, so the screen recomposes when either changes and each
 * section appears only while its value is non-null. A ConstraintLayout stacks the title under the
 * logo and the body row under the title through the closure classes, while the logo and button use
 * shared constraint objects. Link and button clicks go to the caller's lambdas.
 */
package com.priveren.vc.ui.usageblocker

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.graphics.drawable.toBitmap
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.error.LC3ServiceError
import com.priveren.vc.common.extensions.getPlatformString
import com.priveren.vc.common.widgets.TestTagModifiers
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Both callbacks default to doing nothing, so a caller that omits them gets a screen whose button
 * and links have no effect.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UsageBlockerScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    usageBlockerVM: UsageBlockerVM,
    baseUtilityProvider: BaseUtilityProvider,
    handleButtonClickEvent: () -> Unit = {},
    handleLinkClick: (linkTag: String, linkText: String) -> Unit = { _, _ -> },
) {
    DefaultTheme {
        // Setting testTagsAsResourceId exposes the "icon_logo", "title" and "open" tags as
        // resource ids to UI test tools, and the horizontal padding here insets every child from
        // the screen edges.
        ConstraintLayout(
            modifier = Modifier
                .semantics { this.testTagsAsResourceId = true }
                .fillMaxSize()
                .background(color = composeBinding.toComposeColor(ColorSheet.WHITE))
                .padding(horizontal = ComposeSpacing.M),
        ) {
            // Despite its name, refBtn is attached to the body text row, and refBtnClick is
            // attached to the button.
            val (refLogo, refPost, refBtn, refBtnClick) = createRefs()
            // The icon box is shown only while messageData holds a value; that value names the
            // icon drawn inside the white circle.
            val iconURL: String? by usageBlockerVM.getMessageData().observeAsState()
            iconURL?.let { iconName ->
                Box(
                    modifier = Modifier.constrainAs(refLogo, UsageBlockerLogoConstraints),
                    contentAlignment = Alignment.Center,
                ) {
                    // Box children are drawn in call order, so the pebble image lies underneath,
                    // the white circle sits on it, and the tinted icon is drawn on top of both.
                    val pebbleImage = stringResource(R.string.success_pebbleImage)
                    composeComponents.DynamicImage(pebbleImage, pebbleImage)
                    composeComponents.circularView(
                        CircleShape, ColorSheet.WHITE,
                        iconModifier = Modifier.size(ComposeSpacing.iconCircleSize),
                    )
                    // The icon is drawn only when a drawable exists for the name; otherwise the
                    // circle is shown with nothing inside it.
                    composeBinding.getTintedDrawable(iconName, null)?.toBitmap()?.asImageBitmap()?.let { bitmap ->
                        Icon(
                            bitmap, "",
                            TestTagModifiers.withTestTag(Modifier, "icon_logo").align(Alignment.Center),
                            composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                        )
                    }
                }
            }
            // Title, message and button are shown only while errorData holds an error.
            val errorModel: LC3ServiceError? by usageBlockerVM.getErrorData().observeAsState()
            // Title, body and button all read from the same error, so they appear and disappear
            // together when errorData changes between null and a value.
            errorModel?.let { error ->
                composeComponents.textViewCompose(
                    text = error.errorTitle,
                    modifier = Modifier
                        .constrainAs(refPost, remember(refLogo) { UsageBlockerScreenUsageBlockerScreenClosure3x2x2x1x1(refLogo) })
                        .padding(horizontal = ComposeSpacing.horizontalPadding),
                    textAlign = TextAlign.Center,
                    weight = Weight.NORMAL,
                    typography = Typography.TITLE2,
                    color = ColorSheet.BLACK,
                    testTag = "title",
                )
                // The constraint closures are wrapped in remember keyed on their reference, so a
                // new instance is built only when that reference changes rather than on every
                // recomposition.
                Row(
                    modifier = Modifier.constrainAs(refBtn, remember(refPost) { UsageBlockerScreenUsageBlockerScreenClosure3x2x2x2x1(refPost) }),
                ) {
                    // A message without display text is shown as an empty string, so the row is
                    // still laid out under the title.
                    composeComponents.htmlText(
                        text = error.errorBody.getPlatformString() ?: "",
                        baseUtilityProvider = baseUtilityProvider,
                        modifier = Modifier.padding(horizontal = ComposeSpacing.horizontalPadding),
                        customLinkFunction = remember(handleLinkClick) { UsageBlockerScreenUsageBlockerScreenClosure3x2x2x3x1x1(handleLinkClick) },
                        weight = Weight.LIGHT,
                        typography = Typography.BODY,
                        color = ColorSheet.BLACK,
                    )
                }
                // The click closure is keyed on handleButtonClickEvent, so a new handler passed in
                // by the caller replaces the cached one instead of the button keeping the first
                // lambda. A button label that is missing is shown as an empty string.
                composeComponents.buttonView(
                    onClick = remember(handleButtonClickEvent) { UsageBlockerScreenUsageBlockerScreenClosure3x2x2x5x1(handleButtonClickEvent) },
                    text = error.button.getPlatformString() ?: "",
                    modifier = Modifier
                        .constrainAs(refBtnClick, UsageBlockerButtonConstraints)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = ComposeSpacing.bottomPadding),
                    buttonColor = ColorSheet.PRIMARY_DEFAULT,
                    textColor = ColorSheet.WHITE,
                    disabledTextColor = ColorSheet.BLACK_38,
                    weight = Weight.BOLD,
                    typography = Typography.CALLOUT,
                    testTag = "open",
                )
            }
        }
    }
}
