/*
 * Builds the screen for editing an infusion date and its reminders from the state held in
 * AdjustInfusionVM. EditInfusionReminderScreen marks the view model's data as available and ready,
 * then lays out a lazy list of one date item, one row per reminder option and a buttons item, with
 * a progress bar stacked over the list. EditDateAndReminderScreen draws the infusion title and
 * subtitle followed by a date field and a time field. The pickers' callbacks write the chosen
 * values back into the view model's text fields and LiveData, and the observed LiveData then
 * recomposes the fields with the new values.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.distinctUntilChanged
import app.layouts.AppLocales
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.InfusionReminderEditType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents
import logging.Logger2
import java.time.ZonedDateTime
import java.util.Locale

/**
 * The view model, component factory, fragment manager and binding are handed on unchanged to each
 * item builder, so every item reads and writes the same view model state.
 */
@Composable
fun EditInfusionReminderScreen(
    composeComponents: ComposeComponents,
    adjustInfusionVM: AdjustInfusionVM,
    fragmentManager: FragmentManager,
    composeBinding: ComposeBinding
) {

    // These flags are written on every composition of this screen, not only the first, so anything
    // observing them sees true for as long as the screen is drawn.
    adjustInfusionVM.dataAvailable.value = true
    adjustInfusionVM.dataReady.value = true

    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {

        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
            ) {
                LazyColumn {
                    item {
                        EditInfusionReminderDateItem(
                            composeComponents,
                            adjustInfusionVM,
                            fragmentManager
                        ).invoke(this)
                    }

                    // The options are read each time the list content is built; the count below is
                    // their size, so the row builder gets indexes 0 to size minus 1, and an empty
                    // list leaves only the date item and the buttons item.
                    val reminderOptions = adjustInfusionVM.getReminderOptions()
                    // With a null key the rows are identified by position alone.
                    items(
                        count = reminderOptions.size,
                        key = null,
                        // Every reminder item shares the default (null) content type
                        contentType = EditInfusionReminderIndexContentType(
                            { null },
                            reminderOptions
                        ),
                    ) { index ->
                        EditInfusionReminderOptionRow(
                            reminderOptions,
                            composeComponents,
                            composeBinding,
                            adjustInfusionVM
                        ).invoke(this, index)
                    }

                    item {
                        EditInfusionReminderButtonsItem(
                            adjustInfusionVM,
                            composeComponents
                        ).invoke(this)
                    }
                }
            }
        }
        // Drawn after the Column inside the same Box, so the progress bar sits on top of the list
        // rather than below it.
        composeComponents.progressBar(loading = adjustInfusionVM.loading.get())
    }
}

/**
 * Emits its children with no container of its own, so they are placed by whatever layout the
 * caller composes this into.
 */
@Composable
internal fun EditDateAndReminderScreen(
    composeComponents: ComposeComponents,
    adjustInfusionVM: AdjustInfusionVM,
    fragmentManager: FragmentManager
) {

    composeComponents.textViewCompose(
        text = adjustInfusionVM.getInfusionName(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeSpacing.screenPadding())
            .wrapContentSize(),
        textAlign = TextAlign.Center,
        weight = Weight.LIGHT,
        typography = Typography.TITLE1,
        color = ColorSheet.BLACK
    )

    Spacer(
        modifier = Modifier.height(ComposeSpacing.titleSpacing())
    )

    composeComponents.textViewCompose(
        text = adjustInfusionVM.getInfusionSubtitle(),
        modifier = Modifier
            .padding(horizontal = ComposeSpacing.screenPadding())
            .wrapContentSize(),
        textAlign = TextAlign.Center,
        weight = Weight.LIGHT,
        typography = Typography.BODY,
        color = ColorSheet.BLACK_64
    )

    // Padding on an empty Spacer gives it twice the section spacing in both height and width.
    Spacer(
        modifier = Modifier.padding(ComposeSpacing.sectionSpacing())
    )

    // distinctUntilChanged only passes on a date that differs from the last one, so storing the
    // same date again does not recompose; this value is passed to the picker as its minimum date.
    val selectedDate by adjustInfusionVM.selectedDate.distinctUntilChanged()
        .observeAsState()
    val context = LocalContext.current
    // On a pick, the millis are formatted with the view model's date format and the app locale and
    // upper-cased into dateText. The millis and the LocalDate are then stored, and
    // checkIfInfusionAlreadySchedule runs last, after both of those values have been updated.
    composeComponents.CustomDateAndTimeTextField(
        context = context,
        textField = adjustInfusionVM.dateText,
        textStyleColor = ColorSheet.BLACK,
        textFieldValue = adjustInfusionVM.getSelectedDateString().uppercase(Locale.ROOT),
        placeHolderTextColor = ColorSheet.BLACK,
        fontWeight = Weight.NORMAL,
        typography = Typography.BODY,
        title = adjustInfusionVM.getDateTitle(),
        titleColor = ColorSheet.BLACK_64,
        titleWeight = Weight.NORMAL,
        titleTypography = Typography.CAPTION1,
        fragmentManager = fragmentManager,
        minDate = selectedDate,
        maxDate = adjustInfusionVM.buildDatePickerConstraints(),
        placeHolder = adjustInfusionVM.getReminderTitle(),
        refreshCallback = {
            adjustInfusionVM.trackScreenEvent(
                ScreenType.ADJUST_INFUSION_REMINDER,
                EventType.TAP_DOI
            )
        },
        dateCallback = { selectedDateInMilliSeconds ->
            Logger2.debug("DateTimePicker --- Selected Date ::: $selectedDateInMilliSeconds")
            val formattedDate = DateUtils.formatMillisLocalized(
                selectedDateInMilliSeconds,
                adjustInfusionVM.getDateFormat(),
                AppLocales.LOCALE
            ).uppercase(Locale.ROOT)
            adjustInfusionVM.dateText.set(formattedDate)
            adjustInfusionVM.setSelectedDateMillis(selectedDateInMilliSeconds)
            adjustInfusionVM.selectedDate.value = DateUtils.toLocalDate2(selectedDateInMilliSeconds)
            adjustInfusionVM.checkIfInfusionAlreadySchedule()
        })

    Spacer(
        modifier = Modifier.padding(ComposeSpacing.sectionSpacing())
    )

    // Same 0.75 dp rule that separates the date section from the reminder-time section.
    composeComponents.divider(
        color = ColorSheet.BLACK_38,
        thickness = 0.75.dp,
        modifier = Modifier.fillMaxWidth().width(ComposeSpacing.dividerWidth())
    )

    Spacer(
        modifier = Modifier.padding(ComposeSpacing.sectionSpacing())
    )

    // Kept as a State rather than delegated; its value is null until the LiveData first emits, and
    // the colour checks below compare against true and false explicitly.
    val hasReminders = adjustInfusionVM.hasReminders.distinctUntilChanged().observeAsState()
    // Observed without distinctUntilChanged, so every assignment to selectedTime re-emits, even an
    // equal time.
    val selectedTime by adjustInfusionVM.selectedTime.observeAsState()
    // Time text is BLACK only when hasReminders is exactly true; false or a null value before the
    // first emission gives NEUTRAL_GRAY.
    val timeTextColor =
        if (hasReminders.value == true) ColorSheet.BLACK else ColorSheet.NEUTRAL_GRAY
    // The placeholder is grey only when no time string is set and hasReminders is exactly false; a
    // null hasReminders gives BLACK even with no time string set.
    val placeHolderTextColor =
        if (adjustInfusionVM.getTimeString().isNullOrEmpty() && hasReminders.value == false) ColorSheet.NEUTRAL_GRAY else ColorSheet.BLACK
    // With no selected time the picker opens at the current hour and minute; a stored 14:05 opens
    // it at 14 and 5. On a pick, serviceTime goes to setTimeString and the upper-cased
    // formattedTime goes to timeText. formattedTime is then parsed with the pattern h:mm a, so
    // "9:30 AM" becomes 09:30. If appointmentAlert is set, continue is disabled; otherwise the
    // button state is recomputed for a TIME edit.
    composeComponents.CustomDateAndTimeTextField(
        context = context,
        textField = adjustInfusionVM.timeText,
        textStyleColor = timeTextColor,
        textFieldValue = adjustInfusionVM.getSelectedTimeText(),
        placeHolderTextColor = placeHolderTextColor,
        fontWeight = Weight.NORMAL,
        typography = Typography.BODY,
        title = adjustInfusionVM.getDateFormatPattern(),
        titleColor = ColorSheet.BLACK_64,
        titleWeight = Weight.NORMAL,
        titleTypography = Typography.CAPTION1,
        isTimePicker = true,
        fragmentManager = fragmentManager,
        selectedTime = selectedTime?.hour ?: ZonedDateTime.now().hour,
        selectedMinute = selectedTime?.minute ?: ZonedDateTime.now().minute,
        onTimeSelectListener = { formattedTime, serviceTime ->
            Logger2.debug("DateTimePicker --- Selected Time ::: $formattedTime $serviceTime")
            adjustInfusionVM.setTimeString(serviceTime)
            adjustInfusionVM.timeText.set(formattedTime.uppercase(Locale.ROOT))

            val parsedTime = DateUtils.parseLocalTime(formattedTime, "h:mm a")
            adjustInfusionVM.selectedTime.value = parsedTime
            if (adjustInfusionVM.appointmentAlert.value == null)
                adjustInfusionVM.setContinueButtonEnabled(InfusionReminderEditType.TIME)
            else adjustInfusionVM.continueEnabled.value = false
        },
        refreshCallback = {
            adjustInfusionVM.trackScreenEvent(
                ScreenType.ADJUST_INFUSION_REMINDER,
                EventType.TAP_REMINDER_TIME
            )
        }
    )

    // Trailing gap after the time field, again twice the section spacing because padding is
    // applied to an empty Spacer.
    Spacer(
        modifier = Modifier.padding(ComposeSpacing.sectionSpacing())
    )
}
