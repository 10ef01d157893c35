/*
 * Lays out a shared full-screen frame for user-information update screens: a white card with
 * rounded top corners holds a toolbar, caller-supplied body content and an update button, and an
 * optional summary banner may sit below the card. The caller passes the body as
 * mainLayoutComposable and handles the back, close, update and banner clicks through lambdas. The
 * button's label and enabled state come from two SingleLiveEvent streams read as Compose state.
 * The private helpers at the end only adapt arguments to ComposeComponents and ComposeBinding
 * calls.
 */
package com.priveren.vc.ui.profile.userinformation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.constraintlayout.compose.ConstraintLayout
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.component.SummaryBannerLayout
import androidx.compose.runtime.livedata.observeAsState
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.compose.ComposeComponents
import app.data.SingleLiveEvent

/**
 * The opt-in is required because the semantics block below sets testTagsAsResourceId, which is
 * experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UpdateUserInfoBaseScreen(
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    buttonText: SingleLiveEvent<String>,
    isButtonEnabled: SingleLiveEvent<Boolean>,
    vm: SummaryBannerVM?,
    closeButtonClick: () -> Unit,
    backButtonClick: () -> Unit,
    onUpdateButtonClick: () -> Unit,
    onSummaryBannerClick: () -> Unit,
    mainLayoutComposable: @Composable () -> Unit,
    isBackIconVisible: Boolean? = false,
) {
    // Setting testTagsAsResourceId to false means test tags in this subtree are not exposed as
    // resource ids. The card_border colour fills the whole screen behind the card and shows at the
    // card's rounded corners and top padding.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = false }
            .fillMaxSize()
            .background(
                color = colorResource(id = R.color.card_border)
            )
    ) {
        // The card is the only weighted child of the Column, so with fill set to true it takes all
        // the height that the banner row leaves over. The 0.9f value has no effect while no other
        // child has a weight.
        ConstraintLayout(
            modifier = Modifier
                .padding(top = ComposeSpacing.largeSpacing())
                .weight(0.9f, true)
                .background(
                    composeBinding.getColor(ColorSheet.WHITE),
                    RoundedCornerShape(
                        topStart = ComposeSpacing.cornerRadius(),
                        topEnd = ComposeSpacing.cornerRadius()
                    )
                )
                .padding(horizontal = ComposeSpacing.extraSmallSpacing())
        ) {
            // The three references let the body be placed between the toolbar and the footer.
            val (back, body, footer) = createRefs()
            // The toolbar row spans the card's width and asks for a tenth of its height through
            // fillMaxHeight(0.1f).
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(back) { centerHorizontallyTo(parent) }
                    .fillMaxHeight(0.1f)
                    .padding(top = ComposeSpacing.topSpacing())
            ) {
                // Passing true for isLogoVisible makes the shared toolbar hide its title, as the
                // helper below inverts the flag.
                composeComponents.customAppToolBar(
                    onLeftIconClicked = { backButtonClick() },
                    onRightIconClicked = { closeButtonClick() },
                    isLogoVisible = true,
                    isBackIconVisible = isBackIconVisible,
                    tag = "title"
                )
            }
            // The body is linked between the toolbar's bottom and the footer's top at 80% of the
            // card's height. For a card about 1000 px tall this gives roughly 100 px for the
            // toolbar, 800 px for the body and 100 px for the footer.
            Column(
                modifier = Modifier.constrainAs(body) {
                    top.linkTo(back.bottom)
                    bottom.linkTo(footer.top)
                }.fillMaxHeight(0.8f)
            ) {
               mainLayoutComposable()
            }
            // The footer is pinned to the card's bottom edge and also asks for a tenth of the
            // card's height.
            Row(
                modifier = Modifier
                    .fillMaxHeight(0.1f)
                    .fillMaxWidth()
                    .constrainAs(footer) {
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                // Until each event emits a value, the button shows an empty label and stays
                // disabled, from the initial values "" and false.
                val buttonDesc = buttonText.observeAsState("").value
                val isEnabled = isButtonEnabled.observeAsState(false).value
                composeComponents.inverseOutlinedButton(
                    onClick = onUpdateButtonClick,
                    buttonDesc,
                    modifier = Modifier
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    isEnabled = isEnabled,
                    weight = Weight.BOLD,
                    textStyle = Typography.CALLOUT,
                    tag = "update"
                )
            }
        }
        // The banner appears only when a view model is given and getSafetyPurposeBannerVisibility
        // returns true. That value is read by a direct call each time this block composes.
        if (vm != null){
            val isBannerVisible = vm.getSafetyPurposeBannerVisibility()
            if (isBannerVisible) {
                // This row has no weight, so it is measured first and the card above shrinks to
                // leave room for it.
                Row(
                    modifier = Modifier
                        .wrapContentHeight(Alignment.Bottom)
                ) {
                    SummaryBannerLayout(
                        true,
                        composeBinding,
                        composeComponents,
                        { onSummaryBannerClick() },
                        vm.summaryAndWarningText
                    )
                }
            }
        }
    }
}

/**
 * Each read of this property calls getSummaryAndWarningText again, so nothing is cached.
 */
private val SummaryBannerVM.summaryAndWarningText get() = getSummaryAndWarningText()

/**
 * Turns a ColorSheet entry into a Compose colour through the binding's toComposeColor.
 */
private fun ComposeBinding.getColor(colorSheet: ColorSheet) = toComposeColor(colorSheet)

/**
 * The frame's toolbar: back at the start (while [isBackIconVisible]) and close at the end. No logo image is named
 * anywhere in the app, so with [isLogoVisible] the middle stays empty.
 */
@Composable
private fun ComposeComponents.customAppToolBar(
    onLeftIconClicked: () -> Unit,
    onRightIconClicked: () -> Unit,
    isLogoVisible: Boolean,
    isBackIconVisible: Boolean?,
    tag: String,
) = customAppToolBar(
    onIconClick = onLeftIconClicked,
    onCloseIconClick = onRightIconClicked,
    isBackIconVisible = isBackIconVisible,
    isTitleVisible = !isLogoVisible,
    isCrossIconVisible = true,
    tag = tag
)

/** The frame's update button: the inverse outlined button, tagged [tag]. */
@Composable
private fun ComposeComponents.inverseOutlinedButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier,
    isEnabled: Boolean,
    weight: Weight,
    textStyle: Typography,
    tag: String,
) = inverseOutlinedButton(
    onClick = onClick,
    text = text,
    modifier = modifier.testTag(tag),
    enabled = isEnabled,
    fontWeightSelect = weight,
    typography = textStyle
)
