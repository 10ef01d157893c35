/*
 * Shows a success confirmation inside a FullScreenBottomSheet. It stacks an icon over a background
 * picture and a white circle, then shows a date-and-time line, an optional title, an optional HTML
 * subtitle with link handling, an optional alert card and an optional button pinned to the bottom.
 * The outer Box lays the content Column and the button on top of each other, so the button can
 * align to the bottom independently of the column's content. Each optional section appears,
 * together with the spacer above it, only when its string is non-null. All drawing goes through
 * composeComponents, while composeBinding supplies the icon bitmap and converts ColorSheet values
 * to Compose colors.
 */
package com.priveren.vc.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import com.priveren.lillytogether.R
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Reusable composable function for a success screen.
 *
 * @param composeComponents Interface providing Compose Components.
 * @param composeBinding Interface providing a generic communication between the Base layer and the UI Layer.
 * @param dateAndTimeText String representing the date and time
 * @param title String representing title
 * @param subTitle String representing sub-title
 * @param buttonText String representing button text
 * @param onDeeplinkClick  onDeeplinkClickCallback representing Deeplink clicked
 * @param alertText String representing alert text
 * @param onButtonClick onButtonClick representing Button clicked
 * @param baseUtilityProvider object to launch deeplink feature
 */
@Composable
fun SuccessScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    dateAndTimeText: String? = "",
    title: String? = null,
    subTitle: String? = null,
    buttonText: String? = null,
    onDeeplinkClick: () -> Unit = {},
    alertText: String? = null,
    onButtonClick: () -> Unit = {},
    baseUtilityProvider: BaseUtilityProvider,
) {
    FullScreenBottomSheet {
        // The Column and the button are siblings in this Box, so the button is placed relative to
        // the whole sheet rather than after the last text, and it draws after the column, on top
        // of it.
        Box {
            // The column fills the sheet on a white background whose top two corners are rounded
            // by defaultSpacing, and the bottom corners stay square.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Color.White,
                        RoundedCornerShape(
                            topStart = (CoreUITheme.spacing.defaultSpacing),
                            topEnd = (CoreUITheme.spacing.defaultSpacing)
                        )
                    )
                    .align(Alignment.TopCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // success icon container
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.padding(top = CoreUITheme.spacing.iconTopPadding)
                ) {
                    // success background image
                    composeComponents.loadPicture(
                        imageId = stringResource(R.string.successImage),
                        contentDescription = stringResource(R.string.successImage)
                    )
                    // white background circle icon
                    composeComponents.circularView(
                        CircleShape,
                        ColorSheet.WHITE,
                        Modifier.width(CoreUITheme.spacing.iconSize).height(CoreUITheme.spacing.iconSize),
                        Modifier.width(CoreUITheme.spacing.iconSize).height(CoreUITheme.spacing.iconSize)
                    )
                    // The icon is looked up by a name and a resource type, both read from string
                    // resources, rather than by a compiled resource id.
                    val resourceName = stringResource(R.string.successIconName)
                    val resourceType = stringResource(R.string.iconResourceType)
                    // getIconBitmap returns a nullable value, and the let below skips the Icon
                    // when it is null. In that case only the background picture and the white
                    // circle are shown.
                    val resId = composeBinding.getIconBitmap(resourceName, resourceType)
                    resId?.let {
                        // Box draws its children in order, so this tinted icon sits above the
                        // circle, which in turn sits above the picture, all centred.
                        Icon(
                            bitmap = it,
                            contentDescription = stringResource(R.string.successIconDescription),
                            tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                            modifier = Modifier.testTag("icon_success")
                        )
                    }
                }
                // A Spacer with top padding acts as a vertical gap of sectionSpacing height
                // between the icon block and the date line.
                Spacer(modifier = Modifier.padding(top = CoreUITheme.spacing.sectionSpacing))
                // Unlike the other texts, the date line is always composed, even when
                // dateAndTimeText is null or left at its empty default.
                composeComponents.textViewCompose(
                    dateAndTimeText,
                    color = ColorSheet.BLACK_64,
                    weight = Weight.BOLD,
                    typography = Typography.CALLOUT
                )
                // The spacer sits inside the let so the gap disappears along with the title when
                // title is null.
                title?.let {
                    Spacer(
                        modifier = Modifier.padding(
                            top = CoreUITheme.spacing.titleSpacing
                        )
                    )
                    // letterSpacing is passed as Unspecified, so the spacing comes from whatever
                    // textViewCompose does with it rather than from a fixed value here.
                    composeComponents.textViewCompose(
                        modifier = Modifier.padding(horizontal = CoreUITheme.spacing.textHorizontalPadding),
                        text = title,
                        color = ColorSheet.BLACK,
                        weight = Weight.NORMAL,
                        letterSpacing = TextUnit.Unspecified,
                        typography = Typography.TITLE2,
                        testTag = "title"
                    )
                }
                subTitle?.let {
                    Spacer(
                        modifier = Modifier.padding(
                            top = CoreUITheme.spacing.defaultSpacing
                        )
                    )
                    // customLinkFunction ignores both arguments it receives, so every link in the
                    // subtitle runs the same onDeeplinkClick callback whatever its target.
                    composeComponents.htmlText(
                        modifier = Modifier.padding(start = CoreUITheme.spacing.textHorizontalPadding, end = CoreUITheme.spacing.textHorizontalPadding),
                        text = subTitle,
                        weight = Weight.LIGHT,
                        typography = Typography.BODY,
                        color = ColorSheet.BLACK,
                        baseUtilityProvider = baseUtilityProvider,
                        customLinkFunction = { _, _ -> onDeeplinkClick() },
                        testTag = "subTitle"
                    )
                }
                // The alert card appears below the subtitle only when alertText is non-null,
                // preceded by a defaultSpacing gap.
                alertText?.let {
                    Spacer(modifier = Modifier.padding(top = CoreUITheme.spacing.defaultSpacing))
                    composeComponents.cardAlert(
                        alertText = alertText
                    )
                }
            }
            // With no buttonText, no button is drawn and onButtonClick can never fire.
            buttonText?.let {
                // The button is always enabled, spans the width minus defaultSpacing on each side,
                // and sits sectionSpacing above the bottom edge.
                composeComponents.buttonView(
                    onClick = { onButtonClick() },
                    text = buttonText,
                    modifier = Modifier
                        .padding(start = CoreUITheme.spacing.defaultSpacing, end = CoreUITheme.spacing.defaultSpacing, bottom = CoreUITheme.spacing.sectionSpacing)
                        .fillMaxWidth().wrapContentHeight().align(Alignment.BottomCenter),
                    enabled = true,
                    buttonColor = ColorSheet.PRIMARY_DEFAULT,
                    textColor = ColorSheet.WHITE,
                    disabledTextColor = ColorSheet.BLACK_38,
                    weight = Weight.BOLD,
                    typography = Typography.CALLOUT,
                    testTag = "done"
                )
            }
        }
    }
}
