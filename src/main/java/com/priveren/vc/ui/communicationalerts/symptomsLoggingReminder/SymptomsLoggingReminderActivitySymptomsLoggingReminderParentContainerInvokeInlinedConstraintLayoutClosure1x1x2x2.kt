/*
 * Composable body of a constraint layout that stacks four blocks top to bottom: a title, an
 * example card, a push-notification header and a row that can hold a notifications-disabled card.
 * Text comes from the activity's contentViewModel, notification state from its viewModel, and
 * styling from composeComponents and composeBinding. Each pass saves the scope's helpersHashCode,
 * resets the scope, rebuilds every reference and constraint, and calls onHelpersChanged only when
 * the hash differs at the end. Observing isNotificationEnabled as state ties the header and the
 * disabled card to that LiveData.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.communicationalerts.pushNotificationContainer
import com.priveren.vc.ui.communicationalerts.pushNotificationNotEnabledCard

class SymptomsLoggingReminderActivitySymptomsLoggingReminderParentContainerInvokeInlinedConstraintLayoutClosure1x1x2x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val activity: SymptomsLoggingReminderActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The hash is read before reset so the check at the end compares the previous pass's
        // helpers with the ones rebuilt here.
        val previousHelpersHashCode = scope.helpersHashCode
        // Resetting first keeps references and helpers from earlier compositions from piling up in
        // the scope when this body recomposes.
        scope.reset()
        with(scope) {
            // Create references for the composables to constrain
            val (title, exampleCardView, pushHeader, notEnabledRow) = createRefs()
            // Before the LiveData emits, this is null and counts as neither enabled nor disabled:
            // the header receives false and the disabled card stays hidden.
            val isNotificationEnabled by activity.viewModel.isNotificationEnabled.observeAsState()

            activity.composeComponents.TextView(
                activity.contentViewModel.title,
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
                        // Keyed on title, so the same constraint block is reused across
                        // recompositions for as long as the title reference does not change.
                        SymptomsLoggingReminderActivitySymptomsLoggingReminderParentContainerClosure1x1x2x2x2x1(title)
                    }
                ),
                shape = RoundedCornerShape(ComposeSpacing.cornerRadius),
                backgroundColor = activity.composeBinding.getColor(ColorSheet.GRAY_LIGHT),
                elevation = ComposeSpacing.cardElevation
            ) {
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    activity.composeComponents.TextView(
                        activity.contentViewModel.exampleTitle,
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
                    activity.composeComponents.TextView(
                        activity.contentViewModel.exampleBody,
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

            // The header is inset by defaultPadding from the parent's start but runs flush to its
            // end, and it sits directly under the example card.
            val pushHeaderModifier = Modifier.fillMaxWidth().wrapContentHeight()
                .padding(top = ComposeSpacing.topPadding, bottom = ComposeSpacing.defaultPadding)
                .constrainAs(pushHeader) {
                    start.linkTo(parent.start, ComposeSpacing.defaultPadding)
                    end.linkTo(parent.end)
                    top.linkTo(exampleCardView.bottom)
                }
            val components = activity.composeComponents
            val pushHeaderText = activity.viewModel.pushHeaderText
            // Comparing with true turns null into false, so the container never receives a null
            // flag.
            val notificationEnabled = isNotificationEnabled == true
            val switchChecked = activity.viewModel.isSwitchChecked.value
            pushNotificationContainer(
                pushHeaderModifier,
                components,
                pushHeaderText,
                { activity.viewModel.enableNotificationClick.call() },
                switchChecked,
                notificationEnabled
            )

            // The Row is composed on every pass even when it is empty, so notEnabledRow is always
            // constrained under the header.
            Row(
                Modifier.constrainAs(notEnabledRow) {
                    top.linkTo(pushHeader.bottom)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
            ) {
                // Only an explicit false shows the card; null and true both leave the Row empty.
                if (isNotificationEnabled == false) {
                    pushNotificationNotEnabledCard(
                        activity.composeComponents,
                        activity.viewModel.notificationDisabledMessage,
                        activity.composeBinding
                    )
                }
            }
        }
        // When the rebuilt helpers hash the same as before, nothing is signalled to the caller.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
