/*
 * Drives the plan setup screen through its infusion branch against the app's real repository and
 * database. Each test instance builds its own AppStart with a program and a signed-in account as
 * fields, so every test method starts from a fresh app. The first test goes from the phase to the
 * date, the reminder and the success screen, then checks the database, the cloud's events and the
 * alarms. The second plants an infusion on the chosen day first and expects the conflict alert.
 */
package com.priveren.vc.ui.setupplan

import android.content.Intent
import android.widget.Button
import androidx.core.os.bundleOf
import app.events2.InfusionEventValue
import com.priveren.lillytogether.R
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.ui.common.SimpleDialogFragment
import jobs.clickableWithText
import jobs.database
import jobs.isEnabled
import jobs.open
import jobs.pickDay
import jobs.shown
import jobs.tap
import jobs.waitFor
import jobs.waitForText
import jobs.tapWhenEnabled
import jobs.withProgram
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The infusion plan and its phases, from the app's start (signed in on the cloud stand-in), opened as the plan tab
 * and the home tab open it for the program (its first screen names no infusion stage: the phase selection): the
 * infusion phase chosen, the date (continue waits for a day free of infusions), the reminder, the success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SetupPlanAndPhasesActivityTest {

    /**
     * Fields initialise in order: the app with its program first, then the account, which is
     * signed in on that app.
     */
    private val start = AppStart().withProgram()
    private val account = start.signedInAccount()
    /**
     * Seven days ahead keeps the picked day in the future; day is its local midnight in epoch
     * milliseconds, the form that eventDate is compared against.
     */
    private val date = LocalDate.now().plusDays(7)
    private val day = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun open(): SetupPlanAndPhasesActivity {
        // The FirstStage key is present but null, matching the launch from the plan and home tabs.
        val intent = Intent(start.app, SetupPlanAndPhasesActivity::class.java).putExtras(bundleOf("FirstStage" to null))
        return start.open(intent) { it is SetupPlanAndPhasesActivity } as SetupPlanAndPhasesActivity
    }

    /** Taps the empty date field and picks [date] in the picker it opens. */
    private fun SetupPlanAndPhasesActivity.pickInfusionDay(date: LocalDate) {
        // The field's text comes from the view model and may not be shown yet, so it is waited for
        // before the tap.
        start.waitForText(activityViewModel.infusionDateBody)
        tap(activityViewModel.infusionDateBody)
        pickDay(date)
    }

    @Test
    fun theInfusionPhaseWithADateAndAReminderIsSavedAndItsRemindersAreSet() {
        val activity = open()
        assertTrue(activity.shown().contains("How do you take your treatment?"))
        activity.tap("Infusions")
        start.waitForText("When is your next infusion?")
        assertTrue(activity.shown().contains("Not sure"))
        assertFalse(activity.clickableWithText("Continue").isEnabled)

        activity.pickInfusionDay(date)
        start.tapWhenEnabled("Continue")
        start.waitForText("Set an infusion reminder")
        start.tapWhenEnabled("Continue")
        start.waitForText("Your infusion plan is set")

        // The phase and the schedule went to the cloud and stand in the app's database.
        val db = start.database()
        // single() fails if the flow wrote zero or several schedules; the handle is closed right
        // after reading.
        val schedule = runBlocking { db.infusionScheduleDao().getAllInfusionSchedules() }.single().eventValue!!
        db.close()
        assertEquals(day, schedule.eventDate)
        assertEquals(true, schedule.remindMeDayBefore)
        assertEquals(true, schedule.remindMeDayOf)
        // Two events: the phase switch and the infusion schedule.
        assertEquals(2, account.userEvents().size)
        // The day picked is the one the cloud stand-in received with the schedule.
        val sent = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(day))
        assertTrue(account.userEvents().toString(), account.userEvents().any { it.getAsJsonObject("eventValue")?.get("eventDate")?.asString == sent })
        // The reminders ring at the reminder time on the day and on the day before.
        val (hour, minute) = activity.activityViewModel.infusionTime!!.split(":").map { it.toInt() }
        val dayOf = date.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        start.waitForAlarms(dayOf, dayOf - DAY)
    }

    @Test
    fun inTheInfusionPhaseNotSureIsGoneAndADayWithAnInfusionPlannedIsRefusedWithItsAlert() {
        val activity = open()
        // The infusion phase recorded and an infusion planned on [day] earlier, through the app's own repository.
        runBlocking {
            val repository = activity.activityViewModel.medicationRepository
            check(repository.updateMedicationPhase(UserEventType.KEY_INFUSION).isRight)
            check(repository.saveInfusionSchedule(UserEventsInfusionSchedule(eventValue = InfusionEventValue(eventDate = day),
                category = UserEventsCategory.KEY_APPOINTMENT, eventType = UserEventType.KEY_INFUSION, eventTime = day)).isRight)
        }
        activity.tap("Infusions")
        start.waitForText("When is your next infusion?")
        // Polled rather than asserted, since the option goes away only after the screen has loaded
        // the recorded phase.
        start.waitFor("\"Not sure\" gone") { !activity.shown().contains("Not sure") }

        activity.pickInfusionDay(date)
        // The conflict alert is found by its fragment tag "1001".
        start.waitFor("the alert") { activity.supportFragmentManager.findFragmentByTag("1001") != null }
        assertFalse(activity.clickableWithText("Continue").isEnabled)

        // The alert's answer clears the date; another day is picked.
        val alert = activity.supportFragmentManager.findFragmentByTag("1001") as SimpleDialogFragment
        // pickInfusionDay waits for the empty field's text, so it goes on only once this click has
        // cleared the date.
        alert.requireView().findViewById<Button>(R.id.positiveButton).performClick()
        activity.pickInfusionDay(date.plusDays(1))
        start.waitFor("continue enabled") { activity.clickableWithText("Continue").isEnabled }
    }

    private companion object {
        /**
         * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, typed Long so it subtracts
         * directly from epoch milliseconds.
         */
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
