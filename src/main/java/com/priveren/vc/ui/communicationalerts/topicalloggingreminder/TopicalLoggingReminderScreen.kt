/*
 * Builds the topical logging reminder screen in Compose. A ConstraintLayout stacks five parts from
 * top to bottom: a toolbar, a centered title, a gray example card, a push-notification consent
 * card and, while push is off, an action button. All texts and state come from the
 * TopicalLoggingReminderVM. Its push-enabled LiveData is observed once and drives both the consent
 * card's enabled flag and whether the button shows. A loader is drawn last in the outer Box so it
 * covers the whole layout.
 */
package com.priveren.vc.ui.communicationalerts.topicalloggingreminder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.Dimens
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM
import com.priveren.vc.ui.communicationalerts.PushNotificationCardLayout
import com.priveren.vc.ui.communicationalerts.buttonView
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TopicalLoggingReminderScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    viewModel: TopicalLoggingReminderVM
) {
    // The Box exists so the loader drawn after the ConstraintLayout can overlay it, centered.
    Box(contentAlignment = Alignment.Center) {
        ConstraintLayout(
            modifier = Modifier
                // Exposes the content descriptions as resource ids for UI tests
                .semantics { testTagsAsResourceId = true }
                .fillMaxSize()
                .background(Color.White)
        ) {
            // The refs form one vertical chain: each element's top links to the bottom of the one
            // before it, so reordering the links reorders the screen.
            val (detailsToolBar, tvTitle, detailsCard, pushCard, pushButton) = createRefs()
            // observeAsState gives null until the LiveData first emits, so pushEnabled is a
            // nullable Boolean and the checks below compare against true or false explicitly.
            val pushEnabled by viewModel.isPushNotificationEnabled.observeAsState()

            Row(
                modifier = Modifier.constrainAs(detailsToolBar) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ) {
                with(composeComponents) {
                    // The back press is not handled here; it is forwarded to the view model's
                    // backPressEvent.
                    customAppToolBar(title = viewModel.toolbarTitle,
                        onBackButtonClick = { viewModel.backPressEvent.call() },
                        weight = Weight.LIGHT,
                        color = ColorSheet.BLACK,
                        style = Typography.TITLE1,
                        contentDescription = "toolbar_title")
                }
            }
            with(composeComponents) {
                textViewCompose(
                    viewModel.titleText, modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .constrainAs(tvTitle) {
                            // Only the start edge is linked, but fillMaxWidth still makes the
                            // title span the full width so the centered text sits mid-screen.
                            top.linkTo(detailsToolBar.bottom)
                            start.linkTo(parent.start)
                        }
                        .padding(horizontal = Dimens.horizontalPadding),
                    textAlign = TextAlign.Center,
                    color = ColorSheet.BLACK_64,
                    weight = Weight.LIGHT,
                    style = Typography.BODY,
                    contentDescription = "title"
                )
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(detailsCard) {
                        top.linkTo(tvTitle.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(horizontal = Dimens.horizontalPadding),
                shape = RoundedCornerShape(Dimens.cardCornerRadius),
                backgroundColor = composeBinding.getColor(ColorSheet.GRAY_LIGHT),
            ) {
               // The card's inner texts are delegated to DetailsCard below, which draws the
               // example content.
               DetailsCard(viewModel = viewModel,composeComponents = composeComponents)
            }
            // isConsentEnabled is true only when pushEnabled is exactly true; a null value (no
            // emission yet) counts as not enabled.
            PushNotificationCardLayout(
                composeComponents = composeComponents,
                appUtil = viewModel.notificationCardText,
                preference = TopicalLoggingReminderOpenSettingsClick(viewModel),
                isConsentRequired = viewModel.consentRequired.value,
                isConsentEnabled = pushEnabled == true,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(pushCard) {
                        top.linkTo(detailsCard.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(horizontal = Dimens.horizontalPadding)
            )
            Row(modifier = Modifier.constrainAs(pushButton) {
                top.linkTo(pushCard.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }.padding(horizontal = Dimens.horizontalPadding)) {
                // The button shows only for an explicit false. Before the first emission (null)
                // neither the button shows nor the consent card counts as enabled.
                if (pushEnabled == false) {
                    with(composeComponents) {
                        buttonView(viewModel.buttonText, composeBinding)
                    }
                }
            }
        }
        // Being after the ConstraintLayout in the Box, the loader is drawn above all other
        // content.
        with(composeComponents) {
            showLoader(viewModel.isLoading, true)
        }
    }
}

/** The example card's texts, drawn by the card's content class. */
@Composable
internal fun DetailsCard(viewModel: TopicalLoggingReminderVM, composeComponents: ComposeComponents) {
    // The content object is built with the view model, the components and 0, then invoked at once
    // with the trailing (), so its type must provide a composable invoke that draws the texts.
    TopicalLoggingReminderExampleContent(viewModel, composeComponents, 0)()
}
