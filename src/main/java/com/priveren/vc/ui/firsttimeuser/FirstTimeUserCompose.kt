/*
 * Builds the onboarding slider: a horizontal pager whose pages each show a background image,
 * bulleted slider text holding InPageIndex, a close button and, after the first page, a back
 * button. The number of pages comes from the pagerState the caller supplies. That state is also
 * watched here, so the view model's sliderIndex follows the page on screen. Pages change through
 * the callbacks handed to InPageIndex and through the back button's scroll request; nextBtnClick
 * and finishBtnClick are both given originalList. Both top buttons are coloured orange01, while
 * their text and images come from composeBinding.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.ui.firsttimeuser.FirstTimeUserExperienceVM
import com.priveren.vc.ui.compose.ComposeComponents
import onboarding.slider.FirstTimeUserSliderItem

/**
 * Onboarding slider screen: one pager page per item in originalList, with a close button on every
 * page and a back button on every page after the first.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Suppress("LongParameterList", "LongMethod")
@Composable
fun FirstTimeUser(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    nextBtnClick: (List<FirstTimeUserSliderItem>) -> Unit,
    finishBtnClick: (List<FirstTimeUserSliderItem>) -> Unit,
    firstTimeUserExperienceVM: FirstTimeUserExperienceVM,
    closeButtonClick: () -> Unit,
    originalList: List<FirstTimeUserSliderItem>,
    pagerState: PagerState
){
    // Keeps the view model's slider index in sync with the pager's current page.
    LaunchedEffect(
        key1 = pagerState,
        block = {
            snapshotFlow { pagerState.currentPage }.collect {
                // Runs for every settled page change, including the initial page, so the view
                // model's sliderIndex matches the page shown before any navigation happens.
                firstTimeUserExperienceVM.sliderIndex.value = it
            }
        }
    )
    // Swiping is turned off, so pages change only through the next, finish and back actions; with
    // an empty originalList no page is shown.
    HorizontalPager(
        state = pagerState,
        userScrollEnabled = false
    ) {
        // Each page is one ConstraintLayout on a white background. isTraversalGroup makes screen
        // readers step through this page's elements as one group.
        ConstraintLayout(
            modifier = Modifier
                .semantics { isTraversalGroup = true }
                .fillMaxWidth()
                .background(color = Color.White)
        ) {
            // Only closeButtonRef and backButtonRef are used for constraints here; the other two
            // references stay unattached.
            val (backgroundImage, sliderText, backButtonRef, closeButtonRef) = createRefs()
            // The background and the slider text both take the page index it, so each page draws
            // its own image and text. The background receives ConstrainEdgesLambda as its
            // constraint block.
            SliderBackground(
                constrainTopBottomLeftRight = ConstrainEdgesLambda,
                composeComponents = composeComponents,
                pagerIndex = it
            )

            // The trailing block becomes the slider text's content, so InPageIndex is drawn inside
            // the text area after a bullet mark.
            SliderTextInfo(
                stringsToTextSet = composeBinding.stringsToTextSet,
                pager = it
            ) {
                // resetAccessibilityText is applied so this text block is announced through its
                // own content rather than inherited semantics.
                BulletPointText(
                    modifier = Modifier.resetAccessibilityText()
                ) {
                    // Receives the pager state twice, as it and pagerState, plus both click
                    // callbacks, so it can choose between next and finish for the current page.
                    InPageIndex(
                        it = pagerState,
                        originalList = originalList,
                        binding = composeBinding,
                        pagerState = pagerState,
                        nextBtnClick = nextBtnClick,
                        finishBtnClick = finishBtnClick
                    )
                }
            }
            // The close button gets its own ComposeBinding that reuses the strings, images and
            // fonts, swapping only the colour for orange01.
            CMLIcon(
                binding = ComposeBinding(
                    stringsToTextSet = composeBinding.stringsToTextSet,
                    imageResourceSet = composeBinding.imageResourceSet,
                    color = VCColour.orange01.color,
                    fontProvider = composeBinding.fontProvider
                ),
                iconImageRes = R.drawable.ic_close_blue,
                ButtonText = "close",
                modifier = Modifier
                    .padding(
                        top = VCSpacing.spacing04.dp,
                        end = VCSpacing.spacing04.dp
                    )
                    .constrainAs(closeButtonRef) {
                        // Pinned to the top end corner, offset by spacing04 padding on top and
                        // end.
                        top.linkTo(parent.top)
                        // With isIconButton set, CMLIcon ignores the "close" ButtonText, so
                        // contentDescription is the button's only label. The padding comes before
                        // the icon button's own click handling, so it sits outside the touch area.
                        end.linkTo(parent.end)
                    }
                    .semantics { isTraversalGroup = true },
                contentDescription = composeBinding.stringsToTextSet[VCStrings.closeButtonLabel],
                isIconButton = true,
                onClick = closeButtonClick
            )

            // Page 0 has nowhere to go back to, so the back button is left out there.
            val showBackButton: Boolean = it != 0
            // Inside the onClick block below, it still means this page's index, because CMLIcon's
            // onClick takes no argument. requestScrollToPage jumps to the page at the next layout
            // pass, without animation.
            if(showBackButton) {
                // The minimum width and height of spacing15 keep the touch target at a usable size
                // even when the icon is smaller.
                CMLIcon(
                    binding = ComposeBinding(
                        stringsToTextSet = composeBinding.stringsToTextSet,
                        imageResourceSet = composeBinding.imageResourceSet,
                        color = VCColour.orange01.color,
                        fontProvider = composeBinding.fontProvider
                    ),
                    iconImageRes = R.drawable.simplebutton_left_icon_enabled,
                    ButtonText =  composeBinding.stringsToTextSet[VCStrings.backButtonLabel],
                    modifier = Modifier
                        .widthIn(min = VCSpacing.spacing15.dp)
                        .heightIn(min = VCSpacing.spacing15.dp)
                        .padding(
                            top = VCSpacing.spacing04.dp,
                            start = VCSpacing.spacing04.dp
                        )
                        .constrainAs(backButtonRef){
                            // Linking top and start pins the back button to the top start corner,
                            // mirroring the close button at the top end.
                            top.linkTo(parent.top)
                            // widthIn and heightIn come before padding, so the spacing15 minimum
                            // includes the spacing04 padding on the top and start sides.
                            start.linkTo(parent.start)
                        }
                        .semantics { isTraversalGroup = true },
                    contentDescription = composeBinding.stringsToTextSet[VCStrings.backButtonLabel],
                ){
                    // Requests the previous page, for example page 2 asks for page 1; never below
                    // 0 because the button is absent on page 0.
                    pagerState.requestScrollToPage(it - 1)
                }
            }
        }
    }
}
