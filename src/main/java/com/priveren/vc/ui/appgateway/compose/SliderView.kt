/*
 * Draws a single welcome slide as a centered column. The column holds three fixed images, with an
 * optional title and a body text from a PageContent placed between them. Each image is identified
 * by a string resource that also serves as its accessibility description. A null sliderItem still
 * draws all three images and passes a null body. Test tags "image_1" to "image_3", "title" and
 * "body" mark each element for UI tests.
 */
package com.priveren.vc.ui.appgateway.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeSpacing
import androidx.compose.ui.platform.testTag
import com.priveren.vc.ui.compose.ComposeComponents
import app.page.PageContent
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The opt-in covers the experimental testTagsAsResourceId semantics property set on the column.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SliderItem(
    sliderItem: PageContent?,
    composeComponents: ComposeComponents
) {
    // SpaceEvenly only changes the layout when the parent gives this column more height than its
    // children need; otherwise the children simply stack.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeSpacing.horizontalPadding)
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same resource string is passed both as the image key and as the content description.
        composeComponents.loadPicture(
            imageId = stringResource(R.string.welcome_icon),
            contentDescription = stringResource(R.string.welcome_icon),
            modifier = Modifier
                .padding(bottom = ComposeSpacing.imageSpacing)
                .testTag("image_1"),
        )
        // When sliderItem is null the whole title block is skipped, but the images and the body
        // call below still run.
        sliderItem?.let {
            // The comparison with true turns a null title into false. For example, a title of ""
            // fails isNotEmpty(), so no title view is composed.
            if (it.title?.isNotEmpty() == true) {
                composeComponents.textViewCompose(
                    text = it.title,
                    textAlign = TextAlign.Center,
                    fontWeight = Weight.LIGHT,
                    typography = Typography.TITLE1,
                    color = ColorSheet.BLACK,
                    testTag = "title"
                )
            }
        }
        // This image sets no padding of its own, so its spacing comes only from the column's
        // arrangement and its neighbours' padding.
        composeComponents.loadPicture(
            imageId = stringResource(R.string.welcome_to_lilly_together_tm_icon),
            contentDescription = stringResource(R.string.welcome_to_lilly_together_tm_icon),
            modifier = Modifier
                .testTag("image_2")
        )
        // Unlike the title, the body is not checked for null or emptiness. textViewCompose
        // receives null whenever sliderItem or its body is null.
        composeComponents.textViewCompose(
            text = sliderItem?.body,
            modifier = Modifier.padding(top = ComposeSpacing.itemSpacing),
            textAlign = TextAlign.Center,
            fontWeight = Weight.NORMAL,
            typography = Typography.BODY,
            color = ColorSheet.BLACK_64,
            testTag = "body"
        )
        // As the last child, this image carries bottom padding that keeps it clear of the column's
        // lower edge, plus top padding that separates it from the body text.
        composeComponents.loadPicture(
            imageId = stringResource(R.string.lillyText_icon),
            contentDescription = stringResource(R.string.lillyText_icon),
            modifier = Modifier
                .padding(
                    top = ComposeSpacing.imageSpacing,
                    bottom = ComposeSpacing.horizontalPadding
                )
                .testTag("image_3")
        )
    }
}
