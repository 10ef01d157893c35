/*
 * Emits one lazy-list item for the plan set-up activity: a small spacer, then the shared date-time
 * picker component set up as a read-only reminder-time field. The field's text and the dialog
 * title both come from the activity's view model (reminderTime and reminderTimeLabel). Styling
 * comes from the shared colour, weight and typography sheets, and the picker is handed the
 * activity's fragment manager. A pick is passed to a DateTimeSelectedCallback bound to the same
 * activity.
 */
package com.priveren.vc.ui.setupplan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing

import java.time.ZonedDateTime

/**
 * Draws the reminder time field; it is read-only, so the value only changes through the picker
 * callback.
 */
internal class SetupPlanReminderTimeItem(
    private val activity: SetupPlanAndPhasesActivity
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Compose invokes the item through this operator with the list's item scope, which it forwards
     * to renderTimeSelector.
     */
    @Composable
    override operator fun invoke(itemScope: LazyItemScope) = renderTimeSelector(itemScope)

    /**
     * The picker's preset hour and minute are read from ZonedDateTime.now() in the system zone on
     * every recomposition, so it opens at the current clock time rather than at the stored
     * reminder time.
     */
    @Composable
    private fun renderTimeSelector(itemScope: LazyItemScope) {
        // Small padding keeps the field apart from the item above it.
        Spacer(Modifier.padding(ComposeSpacing.smallPadding))
        // Reminder time field that opens a time picker preset to the current time
        activity.composeComponents.dateTimePicker(
            titleColor = ColorSheet.BLACK,
            titleWeight = Weight.NORMAL,
            titleTypography = Typography.BODY,
            dialogTitle = activity.activityViewModel.reminderTimeLabel,
            dialogTitleColor = ColorSheet.BLACK_64,
            dialogTitleWeight = Weight.NORMAL,
            dialogTitleTypography = Typography.CAPTION1,
            maxLength = 10,
            keyboardType = KeyboardType.Ascii,
            dialogMessage = "1",
            dialogMessageColor = ColorSheet.BLACK_64,
            dialogMessageWeight = Weight.LIGHT,
            dialogMessageTypography = Typography.BODY,
            borderColor = ColorSheet.BLACK_64,
            focusedBorderColor = ColorSheet.BLACK_64,
            cursorColor = ColorSheet.BLACK_64,
            readOnly = true,
            fragmentManager = activity.supportFragmentManager,
            currentHour = ZonedDateTime.now().hour,
            currentMinute = ZonedDateTime.now().minute,
            onDateSelected = DateTimeSelectedCallback(activity),
            titleText = activity.activityViewModel.reminderTime
        )
    }
}
