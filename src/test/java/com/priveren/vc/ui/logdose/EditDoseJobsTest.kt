package com.priveren.vc.ui.logdose

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.injector.events.CaiParcelable
import app.medication.DosageRepository
import com.google.android.material.timepicker.MaterialTimePicker
import com.priveren.lillytogether.R
import com.priveren.vc.common.enums.CAIStage
import com.priveren.vc.common.enums.LogType
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import com.priveren.vc.ui.logdose.updateDose.UpdateDoseActivity
import jobs.allFragments
import jobs.pickDay
import jobs.pickTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import jobs.open
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram

/**
 * Editing a logged dose, from the app's start: a dose logged by hand (the home tab's manual injection log), then the
 * edit screen opened as the logbook opens a dose entry, its time changed in the pickers and saved.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditDoseJobsTest {

    private val start = AppStart().withProgram()

    private data class LoggedDose(val log: LogInjectionActivity, val repository: DosageRepository, val doseId: String, val edit: UpdateDoseActivity)

    /** A dose logged by hand at [logged] (the manual injection log), then its edit screen opened as the logbook opens it. */
    private fun editALoggedDose(logged: ZonedDateTime): LoggedDose {
        val log = start.open(LogInjectionActivity.newIntent(start.app, CaiParcelable(LogType.LOG_MANUAL_TYPE, CAIStage.MANUAL_DOSE,
            Bundle().apply { putLong("log_dose_date_time", logged.toInstant().toEpochMilli()) }))) { it is LogInjectionActivity } as LogInjectionActivity
        val repository: DosageRepository = log.createViewModel().medicationRepository
        start.waitFor { log.findViewById<View>(R.id.log_manual_dose_confirm).isEnabled }
        log.findViewById<View>(R.id.log_manual_dose_confirm).performClick()
        start.waitFor { runBlocking { repository.getLatestDosage() } != null }
        val dose = runBlocking { repository.getLatestDosage() }!!
        log.finish()
        val intent = Intent(start.app, UpdateDoseActivity::class.java).putExtras(bundleOf("logdoseID" to dose.id, "isCallFromProgressFragment" to true))
        val edit = start.open(intent) { it is UpdateDoseActivity } as UpdateDoseActivity
        repeat(5) { start.settle() }
        return LoggedDose(log, repository, dose.id.toString(), edit)
    }

    /** The time of [moved] picked in the open time picker and saved: the dose is stored at [moved]. */
    private fun LoggedDose.pickTheTimeAndSave(moved: ZonedDateTime) {
        val timePicker = edit.allFragments().filterIsInstance<MaterialTimePicker>().single { it.isAdded }
        timePicker.pickTime(moved.hour, moved.minute)
        timePicker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        start.waitFor { edit.findViewById<View>(R.id.update_logged_dose_primary).isEnabled }
        edit.findViewById<View>(R.id.update_logged_dose_primary).performClick()
        start.waitFor { runBlocking { repository.getDosageById(doseId) }?.dosageDate == moved.toInstant().toEpochMilli() }
    }

    @Test
    fun aLoggedDoseMovedToAnotherTimeIsSavedForTheSync() {
        val logged = ZonedDateTime.now().minusHours(3).truncatedTo(ChronoUnit.MINUTES)
        val dose = editALoggedDose(logged)
        val (log, repository, doseId, edit) = dose
        assertFalse(edit.findViewById<View>(R.id.update_logged_dose_primary).isEnabled)
        // The screen's root, not its content, takes the white background.
        assertEquals(Color.WHITE, edit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).backgroundTintList?.defaultColor)

        val moved = logged.minusHours(1)
        edit.findViewById<View>(R.id.etData).performClick()
        start.settle()
        edit.pickDay(moved.toLocalDate())
        start.settle()
        dose.pickTheTimeAndSave(moved)
        assertFalse(runBlocking { repository.getDosageById(doseId) }!!.isSynced)
        // The change-saved screen follows: the injection log at its success stage.
        start.follow(10) { it is LogInjectionActivity && it !== log }
        assertEquals(LogInjectionActivity::class.java, start.current.javaClass)
        start.waitForText("Dose changed")
        // Its message names the dose's new day (the program's lblSuccessMessageChange).
        start.waitForText("Your dose is now on ${moved.format(java.time.format.DateTimeFormatter.ofPattern("MMM d", java.util.Locale.US))}.")
    }

    /** The day picked first, its time dismissed and then chosen on a second tap of the field, is the day checked and saved. */
    @Test
    fun aTimeChosenAfterTheTimePickerWasDismissedIsSavedOnThePickedDay() {
        val logged = ZonedDateTime.now().minusHours(3).truncatedTo(ChronoUnit.MINUTES)
        val dose = editALoggedDose(logged)
        val edit = dose.edit

        // Two days before, picked; its time picker dismissed; the field tapped again opens the time picker alone, where a
        // time of day still to come today is chosen (past on the picked day).
        val moved = ZonedDateTime.now().plusMinutes(2).truncatedTo(ChronoUnit.MINUTES).minusDays(2)
        edit.findViewById<View>(R.id.etData).performClick()
        start.settle()
        edit.pickDay(moved.toLocalDate())
        edit.allFragments().filterIsInstance<MaterialTimePicker>().single { it.isAdded }.requireDialog()
            .findViewById<View>(com.google.android.material.R.id.material_timepicker_cancel_button).performClick()
        start.settle()
        edit.findViewById<View>(R.id.etData).performClick()
        start.settle()
        dose.pickTheTimeAndSave(moved)
    }
}
