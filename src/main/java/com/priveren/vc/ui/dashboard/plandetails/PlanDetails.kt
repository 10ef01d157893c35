/*
 * Renders the plan details header in Compose: a ConstraintLayout on the primary background stacks
 * a details title, the program title, a summary body, an optional treatment map button, a bottom
 * divider and a top-end close button, with a message view below it. The program title, summary and
 * screen message come from LiveData on PlanDetailsVM observed as Compose state, so the screen
 * recomposes when they emit and starts with null values. The details title, button text and
 * feature flag are read directly on each composition. A treatment map click goes to the caller's
 * onClick callback.
 */
package com.priveren.vc.ui.dashboard.plandetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The opt-in is required because testTagsAsResourceId, set on the ConstraintLayout below, is an
 * experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PlanDetails(composeBinding: ComposeBinding, composeComponents: ComposeComponents, planDetailsVM: PlanDetailsVM, onClick: () -> Unit) {

    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // observeAsState holds null until the LiveData first emits, which is why the unwrap
        // helpers at the end of the file accept nullable values.
        val planDetailSubtitle = planDetailsVM.getSafetyAndPurposeSummary().observeAsState()
        val planDetailTitle = planDetailsVM.getProgramTitle().observeAsState()
        val screenMessage = planDetailsVM.getScreenMessage().observeAsState()

        ConstraintLayout(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .fillMaxWidth()
                .wrapContentHeight()
                .background(composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT))
        ) {
            // All seven references are created up front so a constraint can point at a sibling
            // composed later, as the pebble does with treatmentMapBtn.
            val (pebble, medicationDetailsTitle, subtitle, medicationSubtitle, treatmentMapBtn, divider, closeIcon) = createRefs()

            // The pebble sits above the treatment map button
            composeComponents.webViewText(
                stringResource(R.string.plan_details_pebble),
                stringResource(R.string.plan_details_pebble),
                Modifier.constrainAs(pebble) {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(treatmentMapBtn.top)
                }
            )

            // The padding comes after constrainAs, so it becomes part of the title's measured box,
            // and the subtitle linked to its bottom sits below the bottom padding.
            composeComponents.textViewCompose(
                text = planDetailsVM.getDetailsTitle(),
                textWeight = Weight.BOLD, typo = Typography.CALLOUT, color = ColorSheet.WHITE_64, modifier = Modifier
                    .constrainAs(medicationDetailsTitle) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .padding(top = ComposeSpacing.topSpacing(),
                    bottom = ComposeSpacing.itemSpacing()), contentDesc = "title",
            )

            // This can be null before getProgramTitle emits, and textViewCompose receives it
            // unchanged.
            composeComponents.textViewCompose(
                text = unwrapTitle(planDetailTitle),
               textWeight = Weight.LIGHT, typo = Typography.TITLE1, color = ColorSheet.WHITE, modifier = Modifier
                    .constrainAs(subtitle) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(medicationDetailsTitle.bottom)
                    }, contentDesc = "subTitle",
            )

            // PlanDetailsSubtitleConstraints is given the subtitle reference to position this body
            // text against.
            composeComponents.textViewCompose(
                text = unwrapSubtitle(planDetailSubtitle),
                textWeight = Weight.LIGHT, typo = Typography.BODY,
                color = ColorSheet.WHITE, modifier = Modifier.constrainAs(medicationSubtitle, PlanDetailsSubtitleConstraints(subtitle)), contentDesc = "body"
            )

            // The button is composed only when isTreatmentMapReportEnabled returns true, and its
            // click runs the caller's onClick rather than a view model method.
            if (planDetailsVM.isTreatmentMapReportEnabled()) {
                composeComponents.buttonWithIconText(
                    onClick, text = planDetailsVM.getTreatmentMapButtonTitle(),
                    modifier = Modifier
                        .constrainAs(treatmentMapBtn, PlanDetailsTreatmentMapBtnConstraints(medicationSubtitle))
                        .padding(
                            start = ComposeSpacing.edgeSpacing(),
                            top = ComposeSpacing.itemSpacing(),
                            end = ComposeSpacing.edgeSpacing(),
                            bottom = ComposeSpacing.edgeSpacing()
                        ),
                    textWeight = Weight.BOLD, typo = Typography.CALLOUT, iconDesc = "open"
                )
            }

            // The divider is pinned to the parent bottom.
            composeComponents.divider(
                ColorSheet.WHITE, ComposeSpacing.dividerThickness(),
                Modifier.constrainAs(divider) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            )


            // getIconBitmap can return null, and in that case no close button is drawn.
            val closeImage = composeBinding.getIconBitmap(stringResource(R.string.nav_close))

            closeImage?.let {
                // Unlike the treatment map button, this click is handled by
                // PlanDetailsRefreshClick built around the view model. The icon's test tag
                // icon_close is exposed as a resource ID by the semantics flag on the layout.
                IconButton(
                    onClick = PlanDetailsRefreshClick(planDetailsVM),
                    modifier = Modifier.constrainAs(closeIcon, PlanDetailsTopEndConstraints),
                    content = { Icon(closeImage, stringResource(R.string.accessibility_close), TestTagModifiers.withTestTag(Modifier, "icon_close"), composeBinding.toComposeColor(ColorSheet.BLACK)) }
                )
            }
        }

        // This sits in the Column after the ConstraintLayout, not inside it, so it is always laid
        // out beneath the whole header.
        composeComponents.messageView(
            Modifier.wrapContentHeight().fillMaxWidth(),
            unwrapMessage(screenMessage)
        )
    }

}

/**
 * A missing message becomes an empty string because messageView is given a non-null String, so
 * before the LiveData emits, an empty string is passed.
 */
private fun unwrapMessage(data: State<String?>): String {
    return data.value.orEmpty()
}

/**
 * The nullable title is passed through as is, leaving null for textViewCompose to handle.
 */
private fun unwrapTitle(data: State<String?>): String? {
    return data.value
}

/**
 * As with the title, a null summary is returned unchanged.
 */
private fun unwrapSubtitle(data: State<String?>): String? {
    return data.value
}
