/*
 * Builds the reminder screen's body from the activity's view model. The subtitle and example texts
 * are read from its getters on every composition, and the reminder-enabled LiveData becomes
 * Compose state. The switch's tap is handed to the view model's update-result event and is not
 * acted on here. One ConstraintLayout places the four parts in a fixed chain: subtitle, then card,
 * then push header, then notice row, each anchored to the bottom of the one before. Removing or
 * rebinding one reference therefore moves everything under it.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.remember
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
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.communicationalerts.PushNotificationContainer
import com.priveren.vc.ui.communicationalerts.PushNotificationNotEnabledCard

/**
 * The symptom-logging reminder screen under its top bar: the subtitle, the example card, the reminder's switch
 * and, while the app's notifications are off, the notice that says so. Written from the screen's constraint
 * layout (SymptomsLoggingReminderActivitySymptomsLoggingReminderParentContainerClosure1x1x2 and
 * ...InvokeInlinedConstraintLayoutClosure1x1x2x2, which build it on ConstraintLayout's internal measurer).
 * [padding] keeps the content clear of the top bar.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun SymptomsLoggingReminderContent(padding: PaddingValues, activity: SymptomsLoggingReminderActivity) {
    // Both are read from the activity on each composition, so every text, colour conversion and
    // callback below goes through that activity's view model and its shared component set.
    val viewModel = activity.baseViewModel
    val composeComponents = activity.composeComponents
    ConstraintLayout(
        Modifier.fillMaxSize()
            .background(Color.White)
            .padding(padding)
            .semantics { testTagsAsResourceId = true }
            .semantics(properties = SymptomsLoggingReminderTraversalGroup)
    ) {
        // The four references belong to this layout's scope. Each is bound once by constrainAs
        // below, and the later parts link to the earlier ones, so all four must stay in this
        // scope.
        val (title, exampleCardView, pushHeader, notEnabledRow) = createRefs()
        // Null until the stored setting is read: only an explicit false shows the notice.
        val isNotificationEnabled by viewModel.getReminderEnabledData().observeAsState()

        // Linked to the top and both sides of the parent, the subtitle starts the chain. Its test
        // tag is exposed as a resource id by the semantics set on the layout.
        composeComponents.textViewCompose(
            viewModel.getSubtitle(),
            Modifier.fillMaxWidth().wrapContentHeight().constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            textAlign = TextAlign.Left,
            weight = Weight.LIGHT,
            typography = Typography.BODY,
            colorSheet = ColorSheet.BLACK_64,
            testTag = "title"
        )

        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().constrainAs(
                exampleCardView,
                remember(title) {
                    // Remembered with title as its key, so recompositions reuse one constraint
                    // block while that reference stays the same and build a new one only when it
                    // changes.
                    SymptomsLoggingReminderActivitySymptomsLoggingReminderParentContainerClosure1x1x2x2x2x1(title)
                }
            ),
            shape = RoundedCornerShape(ComposeSpacing.cornerRadius),
            backgroundColor = activity.composeBinding.toComposeColor(ColorSheet.GRAY_LIGHT),
            elevation = ComposeSpacing.cardElevation
        ) {
            // The title has no bottom padding, so the gap between the two texts is the body's
            // small top padding alone, and the card ends with the body's bottom padding.
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                composeComponents.textViewCompose(
                    viewModel.getExampleTitle(),
                    Modifier.fillMaxWidth().wrapContentHeight().padding(
                        start = ComposeSpacing.defaultPadding,
                        top = ComposeSpacing.defaultPadding,
                        end = ComposeSpacing.defaultPadding
                    ),
                    weight = Weight.BOLD,
                    typography = Typography.CAPTION1,
                    colorSheet = ColorSheet.BLACK_38,
                    testTag = "exampletitle"
                )
                composeComponents.textViewCompose(
                    viewModel.getExampleBody(),
                    Modifier.fillMaxWidth().wrapContentHeight().padding(
                        start = ComposeSpacing.defaultPadding,
                        top = ComposeSpacing.smallPadding,
                        end = ComposeSpacing.defaultPadding,
                        bottom = ComposeSpacing.bottomPadding
                    ),
                    weight = Weight.LIGHT,
                    typography = Typography.CALLOUT,
                    colorSheet = ColorSheet.BLACK_64,
                    testTag = "examplebody"
                )
            }
        }

        // Anchored under the card with a default-padding start margin and no end margin. The
        // arguments are, in order: the title; the tap handler that fires the view model's
        // update-result event; the toggle state read once per composition; and whether
        // notifications are on. That last flag is true only for an explicit true, so a value not
        // yet read passes false.
        PushNotificationContainer(
            Modifier.fillMaxWidth().wrapContentHeight()
                .padding(top = ComposeSpacing.topPadding, bottom = ComposeSpacing.defaultPadding)
                .constrainAs(pushHeader) {
                    start.linkTo(parent.start, ComposeSpacing.defaultPadding)
                    end.linkTo(parent.end)
                    top.linkTo(exampleCardView.bottom)
                },
            composeComponents,
            viewModel.getPushNotificationTitle(),
            { viewModel.getUpdateResult().call() },
            viewModel.toggleState.value,
            isNotificationEnabled == true
        )

        // The row is always placed under the header and simply has no children while the notice is
        // hidden.
        Row(
            Modifier.constrainAs(notEnabledRow) {
                top.linkTo(pushHeader.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            }
        ) {
            if (isNotificationEnabled == false) {
                // The notice's text comes from the view model, and its colours go through the
                // activity's compose binding.
                PushNotificationNotEnabledCard(
                    composeComponents,
                    viewModel.getPushNotificationBody(),
                    activity.composeBinding
                )
            }
        }
    }
}
