/*
 * Drives the infusion log and infusion update screens under Robolectric and reads the outcome
 * through the medication repository those screens use. openLogInfusion builds the launch intent
 * and records the activity in opened, so a later open finds the new screen. It also stores that
 * screen's repository in the repository field. infusions and every later read depend on that
 * field, so a log screen must be opened before any read. logged chains open, Continue and a wait
 * to seed a stored infusion, which the update tests then open by id.
 */
package com.priveren.vc.ui.loginfusion

import android.content.Intent
import app.medication.DosageRepository
import start.AppStart
import jobs.open
import jobs.waitFor
import jobs.withProgram
import androidx.core.os.bundleOf
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.samd.enums.MedicationPhase
import com.priveren.vc.ui.loginfusion.updateInfusion.UpdateInfusionActivity
import jobs.clickableWithText
import jobs.isEnabled
import jobs.pickDay
import jobs.settle
import jobs.tap
import jobs.tapDescribed
import jobs.shown
import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.priveren.lillytogether.R
import com.priveren.vc.ui.common.SimpleDialogFragment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Logging an infusion and editing or deleting one, from the app's start: the screens opened with the intents the
 * dashboard ("log infusion") and the logbook (an infusion entry) build, what the app stored read through its own
 * medication repository.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InfusionJobsTest {

    private val start = AppStart().withProgram()

    /**
     * Returns local midnight of the day in epoch milliseconds. For example, in UTC+2 this is 22:00
     * UTC on the evening before.
     */
    private fun startOfDay(day: LocalDate) = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The app's medication repository, as the screens have it injected; [infusions] are the active ones it holds. */
    private lateinit var repository: DosageRepository

    /**
     * The range runs from epoch 0 to now, so it covers the infusions these tests log, all dated
     * today or earlier. It throws until openLogInfusion has set repository.
     */
    private fun infusions() = runBlocking { repository.getInfusionsInRange(0L, System.currentTimeMillis()) }

    /**
     * The log infusion screen as the dashboard's "log infusion" opens it, or as the home tab opens it for the
     * planned infusion on [day].
     */
    private fun openLogInfusion(day: LocalDate? = null): LogInfusionActivity {
        // With a day, the launch time is noon: 12 × 3,600,000 ms after local midnight. The tests
        // still expect the stored date at that day's midnight. Without a day, only the dashboard's
        // flag is sent and the screen logs today.
        val intent = Intent(start.app, LogInfusionActivity::class.java).putExtras(
            day?.let { bundleOf("log_dose_date_time" to startOfDay(it) + 12 * 3_600_000L) } ?: bundleOf("isCallFromProgressFragment" to false))
        // it !in opened skips activities already opened in this test, so a second open of the same
        // class returns the new screen.
        val activity = start.open(intent) { it is LogInfusionActivity && it !in opened } as LogInfusionActivity
        opened += activity
        // Each open replaces repository, so reads use the repository of the most recently opened
        // screen.
        repository = activity.currentViewModel().medicationRepository
        activity.settle()
        return activity
    }

    /**
     * Although declared below its first use, this property is initialized at construction, before
     * any test calls openLogInfusion.
     */
    private val opened = mutableListOf<Activity>()

    /** The update infusion screen as the logbook opens it for the infusion [id]. */
    private fun openUpdateInfusion(id: Long): UpdateInfusionActivity {
        val intent = Intent(start.app, UpdateInfusionActivity::class.java)
            .putExtras(bundleOf("loginfusionID" to id, "isCallFromProgressFragment" to true))
        return (start.open(intent) { it is UpdateInfusionActivity } as UpdateInfusionActivity).also { it.settle() }
    }

    /** Logs an infusion on [day] as the home tab's "log infusion" does. */
    private fun logged(day: LocalDate) {
        val activity = openLogInfusion(day)
        activity.tap("Continue")
        // Waits for the row dated at that day's local midnight, then finishes the screen before
        // the next open.
        start.waitFor { infusions().any { it.infusionDate == startOfDay(day) } }
        activity.finish()
    }

    @Test
    fun anInfusionLoggedTodayIsStoredAndTodayCannotBeLoggedAgain() {
        val activity = openLogInfusion()
        activity.tap("Continue")
        start.waitFor { infusions().isNotEmpty() }

        // single fails if more than one infusion was stored, so one tap must store exactly one.
        val stored = infusions().single()
        assertEquals(startOfDay(LocalDate.now()), stored.infusionDate)
        assertEquals(MedicationPhase.INFUSION_PHASE.currentPhase, stored.supportingInformation?.type)
        assertFalse(stored.isSynced)
        // The success screen (its body is an HTML text view) with its button in place of the log form.
        assertTrue(activity.shown().contains("Done"))
        assertFalse(activity.shown().contains("Continue"))

        // Today holds an infusion now: the screen says so and its continue stays off.
        val again = openLogInfusion()
        assertTrue(again.shown().contains("Infusion already logged"))
        assertFalse(again.clickableWithText("Continue").isEnabled)
    }

    @Test
    fun anInfusionMovedToAnotherDayIsSavedForThatDayButNotOntoADayWithAnInfusion() {
        val today = LocalDate.now()
        // Seeds two infusions, three days back and one day back. The one three days back is then
        // moved.
        logged(today.minusDays(3))
        logged(today.minusDays(1))
        val moved = infusions().first { it.infusionDate == startOfDay(today.minusDays(3)) }
        val activity = openUpdateInfusion(moved.id)
        assertTrue(activity.shown().contains("Change infusion"))

        activity.tapDescribed("Choose a date")
        activity.pickDay(today.minusDays(1))
        // Picking a day that already holds an infusion shows the clash and turns Save changes off.
        start.waitFor { activity.shown().contains("Event already logged") }
        assertFalse(activity.clickableWithText("Save changes").isEnabled)

        activity.tapDescribed("Choose a date")
        activity.pickDay(today.minusDays(2))
        activity.tap("Save changes")
        // Waits for the date to leave its old value rather than reach a set one, because the saved
        // date is checked as a range next.
        start.waitFor { infusions().first { it.id == moved.id }.infusionDate != startOfDay(today.minusDays(3)) }

        val saved = infusions().first { it.id == moved.id }
        // Any instant from the chosen day's local midnight up to, but not including, the next
        // day's passes. So whatever time of day the edit keeps does not matter.
        assertTrue(saved.infusionDate!! in startOfDay(today.minusDays(2)) until startOfDay(today.minusDays(1)))
        assertFalse(saved.isSynced)
        assertEquals(true, saved.isActive)
    }

    @Test
    fun anInfusionDeletedAfterItsAlertIsKeptInactiveForTheSync() {
        logged(LocalDate.now().minusDays(2))
        val id = infusions().single().id
        val activity = openUpdateInfusion(id)

        activity.tap("Delete entry")
        val alert = activity.supportFragmentManager.findFragmentByTag("1002") as SimpleDialogFragment
        assertEquals("Delete entry", alert.requireView().findViewById<TextView>(R.id.footerText).text.toString())
        // infusions lists active records only, so waiting for it to empty waits for the confirmed
        // delete.
        alert.requireView().findViewById<Button>(R.id.positiveButton).performClick()
        start.waitFor { infusions().isEmpty() }

        // The record can still be read by id after deletion, as an inactive, unsynced row.
        val deleted = runBlocking { repository.getInfusionById(id) }!!
        assertEquals(false, deleted.isActive)
        assertFalse(deleted.isSynced)
        // The screen hands RESULT_OK back to whoever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
