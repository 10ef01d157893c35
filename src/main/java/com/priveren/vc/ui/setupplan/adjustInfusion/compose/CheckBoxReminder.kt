/*
 * Draws one selectable reminder row and keeps the view model's set of selected reminders in step
 * with its checkbox. The checkbox starts checked when the view model already holds the item's id.
 * Each toggle adds or removes that id, updates hasReminders, logs an analytics tap and then
 * recomputes whether continuing is allowed. The row's background and the label's weight both
 * follow the local checked state, so they redraw on every toggle.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.InfusionReminderEditType
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.enums.InfusionReminderType
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents
import model.CheckBoxModel

/**
 * A composable function that creates a reminder item with a checkbox and text.
 *
 * @param item The reminder item to display.
 * @param composeComponents The ComposeComponents object for creating text views.
 * @param composeBinding The ComposeBinding object for converting compose values.
 * @param adjustInfusionVM The AdjustInfusionVM object for managing adjustment to infusion appointments.
 */
@Composable
fun CheckBoxReminder(
    item: CheckBoxModel,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    adjustInfusionVM: AdjustInfusionVM,
) {
    // remember without keys reads the view model only on first composition, so later changes to
    // the selected set made elsewhere do not reach this state; the two stay aligned only through
    // onCheckedChange below.
    val checkedState = remember { mutableStateOf(adjustInfusionVM.containsReminder(item.id)) }

    // The spacer is emitted as a sibling of the Row, so the gap lands in whatever layout calls
    // this composable rather than inside the row.
    Spacer(Modifier.padding(ComposeSpacing.reminderSpacing))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .run {
                // The background is applied before padding, so the fill also covers the padded
                // area; checked rows get a rounded light primary fill, unchecked rows a square
                // white one.
                if (checkedState.value) {
                    background(
                        color = composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT),
                        shape = RoundedCornerShape(ComposeSpacing.cornerRadius)
                    )
                } else {
                    background(
                        color = composeBinding.toComposeColor(ColorSheet.WHITE)
                    )
                }
            }
            .padding(ComposeSpacing.reminderPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Checkbox(
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                adjustInfusionVM.run {
                    // The selected set is changed before any flag is posted, so the emptiness
                    // check below already sees the result of this toggle.
                    if (it) {
                        getSelectedReminders().add(item.id)
                        // postValue hands the value to the main thread later, so observers see the
                        // new flags after this handler returns.
                        hasReminders.postValue(true)
                    } else {
                        getSelectedReminders().remove(item.id)
                        // hasReminders turns false only when the last id is removed; for example,
                        // with two reminders selected, unchecking one leaves it true.
                        if (getSelectedReminders().isEmpty()) hasReminders.postValue(false)
                    }
                    // Any id other than the day-before type is logged as a day-of-infusion tap,
                    // including types other than those two.
                    if (item.id == InfusionReminderType.DAY_BEFORE_INFUSION.type) {
                        trackScreenEvent(
                            ScreenType.ADJUST_INFUSION_REMINDER,
                            EventType.TAP_DAY_BEFORE
                        )
                    } else {
                        trackScreenEvent(
                            ScreenType.ADJUST_INFUSION_REMINDER,
                            EventType.TAP_DAY_INFUSION
                        )
                    }
                    // A pending appointment alert disables continuing whatever reminders are
                    // chosen; without one, the view model decides using the reminder edit type.
                    if (appointmentAlert.value == null)
                        setContinueButtonEnabled(InfusionReminderEditType.REMINDERS)
                    else {
                        continueEnabled.postValue(false)
                    }
                }
            },
            enabled = true,
            colors = CheckboxDefaults.colors(
                checkedColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                uncheckedColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                checkmarkColor = composeBinding.toComposeColor(ColorSheet.WHITE)
            ),
        )
        // The label turns bold when checked and light when unchecked, in the same recomposition as
        // the background change.
        composeComponents.textViewCompose(
            item.title,
            textColor = ColorSheet.BLACK,
            weight = if (checkedState.value) Weight.BOLD else Weight.LIGHT,
            typography = Typography.BODY
        )
    }
}
