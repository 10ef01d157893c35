/*
 * Builds the success screen from two nested ConstraintLayouts. The outer layout holds a scrollable
 * inner layout, the optional close icon and the two buttons; the inner layout stacks the picture,
 * tick circle, date, title, body and warning card from top to bottom. Each element is placed by a
 * small constraint object in the same package, and most of these are kept with remember, keyed on
 * the references they link to. The click objects wrap the caller's lambdas in the same way.
 * Elements whose text is null are not composed at all, except the title, which falls back to an
 * empty string.
 */
package com.priveren.vc.common.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The success screen shown after a record is saved: pebbles picture with a tick in a white circle, the optional
 * date and time, the title ([headerText]), the body ([bodyText], as HTML with links when a [provider] is given), an
 * optional warning card, and at the bottom the primary button ([primaryText], [onFinishContent]) and, in the
 * primary flow, the secondary button ([secondaryText], [onLogbookClicked]). The content above the buttons scrolls.
 *
 * @param buttonFactory the binding that resolves colours and icons.
 * @param spacing the primary button's margin from the bottom.
 * @param onIconContent called with the tag key of a link tapped in the body.
 * @param showCloseIcon whether the close icon shows at the top end; it calls [onCloseClicked].
 */
@Suppress("LongMethod", "LongParameterList", "ktlint:standard:function-naming")
@Composable
fun ComposeComponents.SuccessScreenCompose(
    buttonFactory: ComposeBinding,
    provider: BaseUtilityProvider?,
    headerText: String?,
    bodyText: String?,
    primaryText: String?,
    secondaryText: String?,
    isPrimaryFlow: Boolean,
    spacing: Dp,
    onIconContent: (String) -> Unit,
    onFinishContent: () -> Unit,
    onLogbookClicked: () -> Unit,
    showCloseIcon: Boolean = false,
    onCloseClicked: () -> Unit = {},
    dateAndTimeText: String? = null,
    warningCardTitle: String? = null,
    onWarningCardClick: () -> Unit = {},
) {
    // Inside the ConstraintLayout blocks a bare this would mean the layout scope, so the
    // ComposeComponents receiver is saved here for the warning card content.
    val components = this
    ConstraintLayout(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // These four references belong to the outer layout. Only the scrollable area is always
        // composed; the others depend on their flags or texts.
        val (scrollableLayout, primaryBtnView, secondaryBtnView, closeIcon) = createRefs()
        // The scrollable area fills the space between the parent's top and the primary button's
        // top, and the primary button's constraints link its top back to this area's bottom.
        // verticalScroll lets the content scroll when it is taller than that space.
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(scrollableLayout) {
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(primaryBtnView.top)
                }
                .verticalScroll(rememberScrollState()),
        ) {
            // These references are local to the inner layout, so its children link only to each
            // other and to the inner parent.
            val (pebblesImage, circularView, tickIcon, dateAndTime, titleView, subtitleView, warningCardRow) = createRefs()
            // The picture and its description come from string resources.
            // SuccessScreenPebblesConstraints is a singleton because it links only to the parent.
            loadPicture(
                contentDescription = stringResource(R.string.pebblesImageDescription),
                modifier = Modifier.constrainAs(pebblesImage, SuccessScreenPebblesConstraints),
                imageId = stringResource(R.string.pebblesImage),
                testTag = "image",
            )
            // The white circle is centred on the tick icon by linking all four of its sides to the
            // icon's sides. It is composed before the icon, so the tick is drawn on top.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .constrainAs(circularView) {
                        top.linkTo(tickIcon.top)
                        bottom.linkTo(tickIcon.bottom)
                        start.linkTo(tickIcon.start)
                        end.linkTo(tickIcon.end)
                    }
                    .size(ComposeSpacing.circularViewSize())
                    .background(buttonFactory.toComposeColor(ColorSheet.WHITE), CircleShape),
            )
            // The tick bitmap is looked up by a key read from a string resource; when
            // getIconBitmap gives null, no tick is drawn.
            buttonFactory.getIconBitmap(stringResource(R.string.tickIconImage))?.let { tick ->
                Icon(
                    bitmap = tick,
                    contentDescription = stringResource(R.string.tickIconDescription),
                    modifier = Modifier
                        .constrainAs(tickIcon, SuccessScreenTickIconConstraints)
                        .testTag("icon"),
                    tint = buttonFactory.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                )
            }
            // The title goes below the date and time when there is one, else straight below the picture.
            if (dateAndTimeText != null) {
                // Composed only when dateAndTimeText is given. It is centred between the parent's
                // sides, with ComposeSpacing.contentMargin on the start side only, and tests find
                // it by the tag textview_title.
                textViewCompose(
                    text = dateAndTimeText,
                    modifier = Modifier
                        .constrainAs(dateAndTime, remember(pebblesImage) {
                            SuccessScreenDateTimeConstraints(pebblesImage)
                        })
                        .padding(horizontal = ComposeSpacing.titleHorizontalPadding()),
                    textAlign = TextAlign.Center,
                    weight = Weight.BOLD,
                    typography = Typography.CALLOUT,
                    color = ColorSheet.BLACK_64,
                    testTag = "textview_title",
                )
            }
            // A null headerText still composes the title as an empty string, so the body always
            // has a titleView to hang below.
            textViewCompose(
                text = headerText.orEmpty(),
                modifier = Modifier
                    .constrainAs(
                        titleView,
                        if (dateAndTimeText != null) {
                            // This branch picks the reference the title hangs from, and the test
                            // tag changes with it: title_1 below the date, title_2 below the
                            // picture.
                            remember(dateAndTime) { SuccessScreenTitleBelowDateConstraints(dateAndTime) }
                        } else {
                            remember(pebblesImage) { SuccessScreenTitleBelowImageConstraints(pebblesImage) }
                        },
                    )
                    .padding(horizontal = ComposeSpacing.titleHorizontalPadding()),
                textAlign = TextAlign.Center,
                weight = Weight.NORMAL,
                typography = Typography.TITLE2,
                color = ColorSheet.BLACK,
                testTag = if (dateAndTimeText != null) "title_1" else "title_2",
            )
            // With a provider the body is rendered as HTML inside a Row, so its links can be
            // tapped; otherwise it is centred plain text. Both forms share the subTitle tag and
            // the subtitleView reference.
            if (bodyText != null) {
                if (provider != null) {
                    Row(
                        modifier = Modifier
                            .constrainAs(subtitleView, remember(titleView) {
                                SuccessScreenHtmlSubtitleConstraints(titleView)
                            })
                            .padding(horizontal = ComposeSpacing.subtitleHorizontalPadding()),
                    ) {
                        htmlText(
                            text = bodyText,
                            baseUtilityProvider = provider,
                            modifier = Modifier.testTag("subTitle"),
                            customLinkFunction = remember(onIconContent) {
                                // Remembering the handler on onIconContent keeps one instance for
                                // as long as the caller passes the same lambda.
                                SuccessScreenSubtitleLinkHandler(onIconContent)
                            },
                            lineSpacing = 1.3f,
                            weight = Weight.LIGHT,
                            typography = Typography.BODY,
                            color = ColorSheet.BLACK,
                        )
                    }
                } else {
                    textViewCompose(
                        text = bodyText,
                        modifier = Modifier
                            .constrainAs(subtitleView, remember(titleView) {
                                SuccessScreenSubtitleConstraints(titleView)
                            })
                            .padding(horizontal = ComposeSpacing.subtitleHorizontalPadding()),
                        textAlign = TextAlign.Center,
                        weight = Weight.LIGHT,
                        typography = Typography.BODY,
                        color = ColorSheet.BLACK,
                        testTag = "subTitle",
                    )
                }
            }
            // The warning card hangs below subtitleView, and SuccessScreenWarningCardContent
            // builds its inside from the title and click lambda.
            if (warningCardTitle != null) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .constrainAs(warningCardRow, remember(subtitleView) {
                            SuccessScreenWarningCardConstraints(subtitleView)
                        })
                        .padding(horizontal = ComposeSpacing.warningCardHorizontalPadding())
                        .testTag("card%d"),
                    shape = RoundedCornerShape(ComposeSpacing.warningCardCornerRadius()),
                    backgroundColor = buttonFactory.toComposeColor(ColorSheet.PRIMARY_LIGHT),
                    content = { SuccessScreenWarningCardContent(
                        buttonFactory, components, warningCardTitle, 0, onWarningCardClick,
                    ).invoke() },
                )
            }
        }
        // The close icon belongs to the outer layout and sits at its top end, so it stays in place
        // while the inner content scrolls.
        if (showCloseIcon) {
            crossIcon(
                modifier = Modifier.constrainAs(closeIcon) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                context = LocalContext.current,
                onClick = onCloseClicked,
            )
        }
        // The primary button's constraint object is remembered on both the scrollable area and
        // spacing, so a new spacing rebuilds it. The scrollable area's reference is the one its
        // top links below.
        if (primaryText != null) {
            buttonView(
                onClick = remember(onFinishContent) { SuccessScreenPrimaryButtonClick(onFinishContent) },
                text = primaryText,
                modifier = Modifier
                    .constrainAs(primaryBtnView, remember(scrollableLayout, spacing) {
                        SuccessScreenPrimaryButtonConstraints(scrollableLayout, spacing)
                    })
                    .size(ComposeSpacing.buttonWidth(), ComposeSpacing.buttonHeight())
                    .testTag("done"),
                buttonColor = ColorSheet.PRIMARY_DEFAULT,
                textColor = ColorSheet.WHITE,
            )
        }
        // The secondary button needs both isPrimaryFlow and a non-null secondaryText. It is pinned
        // to the parent's bottom on its own, so spacing does not move it.
        if (isPrimaryFlow && secondaryText != null) {
            outlinedButtonView(
                onClick = remember(onLogbookClicked) { SuccessScreenSecondaryButtonClick(onLogbookClicked) },
                text = secondaryText,
                modifier = Modifier
                    .constrainAs(secondaryBtnView, SuccessScreenSecondaryButtonConstraints)
                    .size(ComposeSpacing.buttonWidth(), ComposeSpacing.buttonHeight())
                    .testTag("save"),
            )
        }
    }
}
