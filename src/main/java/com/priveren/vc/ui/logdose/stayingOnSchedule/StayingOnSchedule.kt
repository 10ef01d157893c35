/*
 * Builds a full-screen explanation of staying on schedule, with an image at the top, a centered
 * title, an HTML description and an optional button pinned to the bottom. Three LiveData values
 * from the view model are observed as Compose state, so the screen recomposes when any of them
 * changes. The title is read through a direct call on each composition. Inside the
 * ConstraintLayout the image hangs from the parent top, the title sits below the image and the
 * description sits below the title. The button is shown only while importanceEnabled holds true,
 * and its clicks go to onClick.
 */
package com.priveren.vc.ui.logdose.stayingOnSchedule

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM
import com.priveren.vc.ui.compose.ComposeComponents

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StayingOnSchedule(
    scheduleImportanceVM: ScheduleImportanceVM,
    composeComponents: ComposeComponents,
    baseUtilityProvider: BaseUtilityProvider,
    onClick: () -> Unit,
    customLinkFunction: ((String, String) -> Unit)?,
) {
    // observeAsState yields null until the LiveData emits, so the button stays hidden until a true
    // value arrives.
    val buttonFilled by scheduleImportanceVM.importanceEnabled.observeAsState()
    val desc by scheduleImportanceVM.scheduleDescription.observeAsState()
    // Labels the button; a null value falls back to an empty string further down.
    val btnText by scheduleImportanceVM.getConditionDescription.observeAsState()
    val modifier = Modifier
        .semantics {
            // Lets UI tests find the child tags as resource ids
            testTagsAsResourceId = true
        }
        .padding(
            start = ComposeSpacing.defaultSpacing,
            end = ComposeSpacing.defaultSpacing
        )
        .fillMaxSize()

    // Children are constrained inside this padded, screen-filling area, so "parent" edges already
    // sit defaultSpacing in from the sides.
    ConstraintLayout(modifier = modifier) {
        // The buttonView reference is created even when the button is not composed; in that case
        // it is simply left unused.
        val (imageView, title, subTitle, buttonView) = createRefs()
        // Resolved here because stringResource is composable and cannot be called inside the
        // non-composable semantics block below.
        val imageDescription = stringResource(id = R.string.accessibility_staying_on_schedule_icon)
        // The same string resource serves as both the image id and its fallback key.
        composeComponents.DynamicImage(
            fallbackKey = stringResource(id = R.string.offScheduleImage),
            imageId = stringResource(id = R.string.offScheduleImage),
            modifier = Modifier.constrainAs(imageView) {
                // Linking both start and end to the parent centers the image horizontally.
                start.linkTo(parent.start, ComposeSpacing.defaultSpacing)
                end.linkTo(parent.end, ComposeSpacing.defaultSpacing)
                top.linkTo(parent.top, ComposeSpacing.topSpacing)
            }.semantics { contentDescription = imageDescription }.testTag("image")
        )

        composeComponents.textViewCompose(
            scheduleImportanceVM.getScreenTitle(),
            Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .constrainAs(title) {
                    // With fillMaxWidth().wrapContentWidth(), the text keeps its natural width and
                    // is centered within the full width.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(imageView.bottom, ComposeSpacing.sectionSpacing)
                },
            textAlign = TextAlign.Center,
            weight = Weight.LIGHT,
            typography = Typography.TITLE1,
            color = ColorSheet.BLACK,
            tag = ("title")
        )
        // A null description renders as empty text, and a null customLinkFunction becomes a no-op,
        // so tapped links then do nothing.
        composeComponents.htmlText(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .constrainAs(subTitle) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(title.bottom, ComposeSpacing.defaultSpacing)
                },
            text = desc ?: "",
            weight = Weight.LIGHT,
            typography = Typography.BODY,
            color = ColorSheet.BLACK,
            baseUtilityProvider = baseUtilityProvider,
            customLinkFunction = customLinkFunction ?: { _, _ -> },
            testTag = ("subTitle")

        )
        // The explicit comparison is needed because the observed value is a nullable Boolean.
        if (buttonFilled == true) {
            composeComponents.buttonView(
                modifier = Modifier
                    .padding(bottom = ComposeSpacing.sectionSpacing)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .constrainAs(buttonView) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The button is anchored only to the parent bottom; the earlier bottom
                        // padding lifts its visible body sectionSpacing above that edge.
                        bottom.linkTo(parent.bottom)
                    },
                text = btnText ?: "",
                buttonColor = ColorSheet.PRIMARY_DEFAULT,
                textColor = ColorSheet.WHITE,
                weight = Weight.BOLD,
                typography = Typography.CALLOUT,
                onClick = onClick,
                testTag = ("continue")

            )
        }
    }
}
