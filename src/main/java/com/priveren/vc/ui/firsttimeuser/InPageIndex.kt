/*
 * Renders the position row and the advance button at the bottom of a first-time-user slider page.
 * The "n/N" text and the highlighted dot follow the first pager state. The button's label, test
 * tag and callback follow the second. The two states must therefore agree for the dots and the
 * button to describe the same page. The binding supplies the accent colour, the bold callout text
 * style and the button labels. Both callbacks always receive the full item list, never just the
 * current item.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import onboarding.slider.FirstTimeUserSliderItem

/**
 * Where the shown page stands among the pages: "n/N" over a row of dots, one a page, the shown page's
 * dot in the binding's colour; below them the button that moves on. On the last page it is the finish
 * button, which calls [finishBtnClick], on the others the next button, which calls [nextBtnClick]; both get
 * the whole [originalList]. [it] gives the page shown, [pagerState] the page the pager stands on.
 */
@Composable
fun InPageIndex(
    it: PagerState,
    originalList: List<FirstTimeUserSliderItem>,
    binding: ComposeBinding,
    pagerState: PagerState,
    nextBtnClick: (List<FirstTimeUserSliderItem>) -> Unit,
    finishBtnClick: (List<FirstTimeUserSliderItem>) -> Unit
) {
    // currentPage is zero-based and the text adds one, so on the third of five pages it reads 3/5
    // and the dot at index 2 is coloured.
    val shownPage = it.currentPage
    // Resolved once per composition and shared by the index text and the button label, so both use
    // the same size and family.
    val style = binding.getTextStyle(Weight.BOLD, Typography.CALLOUT, LocalContext.current)
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "${shownPage + 1}/${originalList.size}",
            modifier = Modifier.testTag("page_index"),
            textAlign = TextAlign.Center,
            fontSize = style.fontSize,
            fontFamily = style.fontFamily
        )
        // Clearing the row's semantics hides the dots from screen readers, which hear the n/N text
        // instead.
        Row(
            modifier = Modifier
                .padding(vertical = ComposeSpacing.spacingS)
                .clearAndSetSemantics {},
            horizontalArrangement = Arrangement.spacedBy(ComposeSpacing.spacingS)
        ) {
            originalList.indices.forEach { page ->
                Box(
                    modifier = Modifier
                        .size(ComposeSpacing.spacingS)
                        .background(if (page == shownPage) binding.color else Color.LightGray, CircleShape)
                )
            }
        }
        // lastIndex is size minus one, so with five items only page 4 counts as last; an empty
        // list gives -1, so the next button shows.
        val isLastPage = pagerState.currentPage == originalList.lastIndex
        // The label is a map lookup and is null when the binding lacks the key; the button text
        // then falls back to an empty string.
        val label = binding.stringsToTextSet[if (isLastPage) VCStrings.finishButtonLabel else VCStrings.nextButtonLabel]
        // The corner radius is half the button height, which rounds both ends fully.
        Button(
            onClick = { if (isLastPage) finishBtnClick(originalList) else nextBtnClick(originalList) },
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeSpacing.buttonHeight)
                .testTag(if (isLastPage) "finish" else "next"),
            shape = RoundedCornerShape(ComposeSpacing.buttonHeight / 2),
            colors = ButtonDefaults.buttonColors(backgroundColor = binding.color)
        ) {
            Text(
                text = label.orEmpty(),
                color = Color.White,
                fontSize = style.fontSize,
                fontStyle = style.fontStyle,
                fontWeight = style.fontWeight,
                fontFamily = style.fontFamily
            )
        }
    }
}
