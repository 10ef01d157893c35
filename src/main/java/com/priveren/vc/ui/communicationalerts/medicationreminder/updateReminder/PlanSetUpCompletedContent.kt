/*
 * Builds the medication-reminder screen body once a reminder is set, stacking a subtitle, an
 * example card, the push-notification switch row, a notice for when dosing reminders are off, and
 * a card summarising the reminder. An outer ConstraintLayout fills the screen and applies the
 * scaffold padding, and an inner white one holds the five sections, each placed by a constrain
 * block built from its neighbours' references. dosingReminderEnabled and reminderTime are observed
 * LiveData, so the screen recomposes when they change. A tap on the switch fires the navigation
 * event through PlanSetUpCompletedSwitchTap, and the arrow on the reminder card calls the caller's
 * medicationReminder.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.communicationalerts.PushNotificationContainer
import com.priveren.vc.ui.communicationalerts.PushNotificationNotEnabledCard
import com.priveren.vc.ui.compose.ComposeComponents

/*
 * The content of the medication-reminder screen once a reminder is set (PlanSetUpCompleted), written from its
 * compiled form (PlanSetUpCompletedConstraintContent, PlanSetUpCompletedConstraintLayoutContent,
 * PlanSetUpCompletedLayoutContent, PlanSetUpCompletedPlanSetUpCompletedClosure1x1x2x1x1x9x1 and
 * PlanSetUpCompletedArrowIcon, which call composables with an explicit Composer).
 */

/**
 * The body text, the example card, the push-notification switch, the notice shown while the app's
 * notifications are off, and the card with the reminder's day and time; its arrow calls [medicationReminder].
 * [padding] keeps the content clear of the top bar.
 */
@Composable
internal fun renderConstraintContent(
    padding: PaddingValues,
    viewModel: MedicationReminderVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    medicationReminder: () -> Unit
) {
    // The card_border background comes before padding, so it also fills the strip under the
    // scaffold padding around the inner white layout.
    ConstraintLayout(
        Modifier.fillMaxSize().background(colorResource(R.color.card_border)).padding(padding)
    ) {
        // The white background comes first in the chain, so it spans the full width while the
        // content is inset by screenHorizontalPadding.
        ConstraintLayout(
            Modifier.background(Color.White)
                .padding(horizontal = ComposeSpacing.screenHorizontalPadding())
                .fillMaxWidth()
        ) {
            // Each section below must be constrained to its own reference, and the constrain
            // blocks locate the other sections through these same names.
            val (subtitle, exampleCard, pushHeader, reminderCard, pushNotificationNotEnabledCard) = createRefs()
            // observeAsState starts at null, so this value is null until the LiveData delivers;
            // the checks below compare against true and false explicitly to keep that unknown
            // state apart.
            val dosingReminderEnabled = viewModel.dosingReminderEnabled.observeAsState().value

            composeComponents.textViewCompose(
                text = viewModel.body,
                modifier = Modifier.constrainAs(subtitle, ConstrainHeader),
                textAlign = TextAlign.Center,
                weight = Weight.LIGHT,
                typography = Typography.BODY,
                color = ColorSheet.BLACK_64,
                testTag = "subTitle"
            )

            Row(
                Modifier.fillMaxWidth().wrapContentHeight()
                    .constrainAs(exampleCard, ConstrainSubtitle(subtitle))
            ) {
                Card(
                    modifier = TestTagModifiers.withTestTag(Modifier, "examplecard%d"),
                    shape = RoundedCornerShape(ComposeSpacing.cornerRadius()),
                    backgroundColor = composeBinding.toComposeColor(ColorSheet.GRAY_LIGHT)
                ) {
                    titleColumnContent(viewModel, composeComponents)
                }
            }

            Row(
                Modifier.fillMaxWidth().wrapContentHeight()
                    .padding(
                        start = ComposeSpacing.startPadding(),
                        top = ComposeSpacing.topPadding(),
                        end = ComposeSpacing.startPadding(),
                        bottom = ComposeSpacing.bottomPadding()
                    )
                    .constrainAs(pushHeader, ConstrainExampleCard(exampleCard))
            ) {
                // The switch is clickable only when dosingReminderEnabled is exactly true; both
                // null and false leave it inert. A missing notificationTitle shows as empty text,
                // and a tap goes to PlanSetUpCompletedSwitchTap, which calls the navigation event
                // and does not change toggleState itself.
                PushNotificationContainer(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    composeComponents = composeComponents,
                    pushNotificationTitle = viewModel.notificationTitle ?: "",
                    onNotificationSwitchTap = PlanSetUpCompletedSwitchTap(viewModel),
                    isSwitchChecked = viewModel.toggleState.value,
                    isClickable = dosingReminderEnabled == true
                )
            }

            // This Row is always composed, even when it is empty, so the reminder card's
            // constraint to its bottom always has a laid-out reference to resolve against.
            Row(
                Modifier.constrainAs(
                    pushNotificationNotEnabledCard,
                    ConstrainNotEnabledCard(pushHeader, reminderCard)
                )
            ) {
                // Nothing shows while the app-wide switch is still unknown; the notice is for an explicit off.
                if (dosingReminderEnabled == false) {
                    // A null notificationDescription becomes an empty string.
                    PushNotificationNotEnabledCard(
                        composeComponents,
                        viewModel.notificationDescription ?: "",
                        composeBinding
                    )
                }
            }

            // The divider and the card share one Column, so the single reminderCard reference
            // positions both together.
            Column(
                Modifier.wrapContentHeight().constrainAs(
                    reminderCard,
                    ConstrainReminderCard(pushNotificationNotEnabledCard)
                )
            ) {
                // The divider spans the column width and leaves dividerPadding between itself and
                // the card below.
                composeComponents.divider(
                    ColorSheet.BLACK_20,
                    ComposeSpacing.dividerThickness(),
                    Modifier.padding(bottom = ComposeSpacing.dividerPadding()).fillMaxWidth()
                )
                Card(
                    modifier = Modifier.wrapContentHeight(),
                    shape = RoundedCornerShape(ComposeSpacing.cornerRadius()),
                    backgroundColor = composeBinding.toComposeColor(ColorSheet.WHITE)
                ) {
                    // medicationReminder is handed through unchanged to the arrow button inside
                    // the card.
                    reminderCardContent(composeComponents, viewModel, composeBinding, medicationReminder)
                }
            }
        }
    }
}

/** The reminder card: its title with the arrow to the update screen, the dosing day, and the reminder time. */
@Composable
private fun reminderCardContent(
    composeComponents: ComposeComponents,
    viewModel: MedicationReminderVM,
    composeBinding: ComposeBinding,
    medicationReminder: () -> Unit
) {
    // All three rows reuse this base modifier and add their own padding; together they give the
    // card contentPadding on every outer edge, with rowVerticalPadding around the middle row.
    val rowModifier = Modifier.fillMaxWidth().wrapContentHeight()
    Column {
        // SpaceBetween pushes the reminder caption to the left edge and the arrow button to the
        // right.
        Row(
            rowModifier.padding(
                start = ComposeSpacing.contentPadding(),
                top = ComposeSpacing.contentPadding(),
                end = ComposeSpacing.contentPadding()
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            composeComponents.textViewCompose(
                viewModel.reminder,
                typography = Typography.CAPTION1,
                color = ColorSheet.BLACK_64
            )
            // The card shows no arrow when the icon can't be found.
            composeBinding.getIconBitmap(
                stringResource(R.string.arrow_right),
                stringResource(R.string.module_global)
            )?.let { arrowIcon ->
                IconButton(onClick = medicationReminder) {
                    // With a null content description the arrow is treated as decorative by
                    // accessibility services; the enclosing IconButton still carries the click.
                    Icon(arrowIcon, null, tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT))
                }
            }
        }
        // The label sits at the left and the dosing day at the right, separated by SpaceBetween.
        Row(
            rowModifier.padding(
                horizontal = ComposeSpacing.contentPadding(),
                vertical = ComposeSpacing.rowVerticalPadding()
            ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            composeComponents.textViewCompose(viewModel.alertOn, typography = Typography.BODY, color = ColorSheet.BLACK_64)
            composeComponents.textViewCompose(viewModel.dosingDay, typography = Typography.BODY, color = ColorSheet.BLACK)
        }
        Row(
            rowModifier.padding(
                start = ComposeSpacing.contentPadding(),
                end = ComposeSpacing.contentPadding(),
                bottom = ComposeSpacing.contentPadding()
            ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            composeComponents.textViewCompose(viewModel.time, typography = Typography.BODY, color = ColorSheet.BLACK_64)
            // Only reminderTime is observed here, so a change to it redraws the value without the
            // caller passing anything new; the other card texts are plain view model fields.
            composeComponents.textViewCompose(
                viewModel.reminderTime.observeAsState().value,
                Modifier,
                typography = Typography.BODY,
                color = ColorSheet.BLACK
            )
        }
    }
}
