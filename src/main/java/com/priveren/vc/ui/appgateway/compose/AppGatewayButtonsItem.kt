/*
 * Draws one lazy-list row made of a thin divider, a login or sign-up button block, and a summary
 * banner, in that vertical order. The class is itself a composable function of LazyItemScope, so
 * an instance can be passed wherever lazy item content is expected. The row reads appGatewayVM
 * state during composition: getBoolEvent() decides which buttons appear, and processingFlag
 * decides whether the banner shows. Each button label comes from composeBinding.getText, which is
 * given the screen name and a resource string; a null result becomes an empty label through
 * orEmpty(). Click handling is delegated to small handler objects that each wrap the same view
 * model.
 */
package com.priveren.vc.ui.appgateway.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.component.SummaryBannerLayout
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.compose.ComposeComponents
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Lazy list item showing a divider, the login / sign-up buttons and the bottom summary banner.
 */
internal class AppGatewayButtonsItem(
    private val composeBinding: ComposeBinding,
    private val appGatewayVM: AppGatewayVM,
    private val composeComponents: ComposeComponents,
    private val onSummaryBannerIconClick: () -> Unit,
    private val summaryBannerVM: SummaryBannerVM
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The opt-in is required because testTagsAsResourceId, used in the Column below, is
     * experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun invoke(item: LazyItemScope) {
        // This Box has no content and acts as a full-width divider line. Its height comes from
        // ComposeSpacing.dividerHeight, and its design-system color is converted to a Compose
        // color by composeBinding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeSpacing.dividerHeight)
                .background(color = composeBinding.toComposeColor(ColorSheet.BLACK_20))
        )
        // Setting testTagsAsResourceId on this Column exposes the buttons' testTag values
        // ("login", "signUp") as resource ids, so UI automation tools can find them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = ComposeSpacing.columnTopPadding)
                .semantics { testTagsAsResourceId = true }
        ) {
            // Only an exact true selects the single-login branch. False, or a null value that has
            // not been emitted yet, shows the sign-up and login pair instead.
            if (appGatewayVM.getBoolEvent().value == true) {
                // This is the only button in its branch, so its bottom padding is itemSpacing
                // rather than the smaller gap used between stacked buttons.
                composeComponents.buttonView(
                    onClick = AppGatewayLoginClick(appGatewayVM),
                    text = composeBinding.getText(appGatewayVM.getScreenName(), stringResource(R.string.login_btnLogin)).orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = ComposeSpacing.horizontalPadding, end = ComposeSpacing.horizontalPadding, bottom = ComposeSpacing.itemSpacing),
                    buttonColor = ColorSheet.PRIMARY_DEFAULT,
                    textColor = ColorSheet.WHITE,
                    disabledTextColor = ColorSheet.BLACK_38,
                    weight = Weight.BOLD,
                    typography = Typography.CALLOUT,
                    testTag = "login"
                )
            } else {
                // The bottom padding uses buttonSpacing to separate this button from the outlined
                // login button drawn right after it.
                composeComponents.buttonView(
                    onClick = AppGatewaySignUpClick(appGatewayVM),
                    text = composeBinding.getText(appGatewayVM.getScreenName(), stringResource(R.string.login_btnSignUp)).orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = ComposeSpacing.horizontalPadding, end = ComposeSpacing.horizontalPadding, bottom = ComposeSpacing.buttonSpacing),
                    buttonColor = ColorSheet.PRIMARY_DEFAULT,
                    textColor = ColorSheet.WHITE,
                    disabledTextColor = ColorSheet.BLACK_38,
                    weight = Weight.BOLD,
                    typography = Typography.CALLOUT,
                    testTag = "signUp"
                )
                // This button reuses the login label and the "login" test tag from the other
                // branch. Only one branch is composed at a time, so the tag never appears twice on
                // screen.
                composeComponents.outlinedButtonView(
                    onClick = AppGatewayOutlinedLoginClick(appGatewayVM),
                    text = composeBinding.getText(appGatewayVM.getScreenName(), stringResource(R.string.login_btnLogin)).orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = ComposeSpacing.horizontalPadding, end = ComposeSpacing.horizontalPadding, bottom = ComposeSpacing.itemSpacing),
                    weight = Weight.BOLD,
                    typography = Typography.CALLOUT,
                    testTag = "login"
                )
            }
        }
        // The banner is visible only when processingFlag holds exactly true, so a null value hides
        // it. The title is read from summaryBannerVM each time this item recomposes.
        SummaryBannerLayout(
            isVisible = appGatewayVM.processingFlag.value == true,
            composeBinding = composeBinding,
            composeComponents = composeComponents,
            onSummaryBannerIconClick = onSummaryBannerIconClick,
            title = summaryBannerVM.getSummaryAndWarningText()
        )
    }
}
