/*
 * Exercises the adjust-infusion screen on one infusion, seeded a week ahead with an 08:00 day-of
 * reminder. openTheInfusion launches the screen, saves the schedule through the activity's own
 * repository, waits for the localized date row and taps it, so each test starts on the edit
 * screen. confirm clicks the positive button of the alert tagged with a request code. planned
 * reads the stored schedules through a fresh database handle. One test moves the reminder to 09:30
 * and checks the database, the cloud and the alarm; the other deletes the infusion and checks the
 * deleted flag.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import app.events2.InfusionEventValue
import app.layouts.AppLocales
import com.priveren.lillytogether.R
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.ui.common.SimpleDialogFragment
import com.google.android.material.timepicker.MaterialTimePicker
import jobs.allFragments
import jobs.pickTime
import jobs.settle
import jobs.tapField
import com.priveren.vc.ui.setupplan.signedInAccount
import jobs.tap
import com.priveren.vc.ui.setupplan.userEvents
import com.priveren.vc.ui.setupplan.waitForAlarms
import jobs.database
import jobs.open
import jobs.waitFor
import jobs.waitForText
import jobs.tapWhenEnabled
import jobs.withProgram
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Adjusting a planned infusion from the app's start (signed in on the cloud stand-in, an infusion planned a week
 * ahead through the app's own repository), the screen opened as the dashboard opens it: a tap on the infusion opens
 * its edit screen, whose continue (once its alert is confirmed) saves the change and moves the reminders, and whose
 * delete (confirmed) deletes it; either ends on the success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdjustInfusionsActivityTest {

    private val start = AppStart().withProgram()
    private val account = start.signedInAccount()
    private val day = LocalDate.now().plusDays(7)
    /**
     * Local midnight of day; it is both eventDate and eventTime of the seeded infusion and the
     * expected eventDate after editing.
     */
    private val dayMillis = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The adjust-infusion screen as the dashboard opens it, with the infusion planned; its edit screen opened. */
    private fun openTheInfusion(): AdjustInfusionsActivity {
        // isCalledFromPlan false is the dashboard's launch path.
        val intent = Intent(start.app, AdjustInfusionsActivity::class.java).putExtras(bundleOf("isCalledFromPlan" to false))
        val activity = start.open(intent) { it is AdjustInfusionsActivity } as AdjustInfusionsActivity
        // Seeded after the screen opens, so its row shows up later; the waitForText below covers
        // that delay.
        val saved = runBlocking {
            activity.viewModel.medicationRepository.saveInfusionSchedule(UserEventsInfusionSchedule(
                eventValue = InfusionEventValue(reminderTime = "08:00", remindMeDayOf = true, eventDate = dayMillis),
                category = UserEventsCategory.KEY_APPOINTMENT, eventType = UserEventType.KEY_INFUSION, eventTime = dayMillis))
        }
        // A Left result stops the test here, with the error in the message.
        check(saved.isRight) { "not planned: $saved" }
        // The row text is built with the formatter, date format and locale the screen uses, so it
        // matches the label exactly; !! fails if formatting gives null.
        val row = DateUtils.formatMillisLocalized(dayMillis, activity.viewModel.getDateFormat(), AppLocales.LOCALE)!!
        start.waitForText(row)
        activity.tap(row)
        return activity
    }

    /** Confirms the alert the screen shows for [requestCode]. */
    private fun Activity.confirm(requestCode: Int) {
        // The tag is the request code as a string; the cast fails if the screen hasn't shown that
        // alert.
        val alert = (this as AdjustInfusionsActivity).supportFragmentManager.findFragmentByTag("$requestCode") as SimpleDialogFragment
        alert.requireView().findViewById<Button>(R.id.positiveButton).performClick()
        settle()
    }

    /**
     * Opens a new handle for each call and closes it after reading, so a test can call it more
     * than once.
     */
    private fun planned() = start.database().let { db -> runBlocking { db.infusionScheduleDao().getAllInfusionSchedules() }.also { db.close() } }

    @Test
    fun aNewReminderTimeIsSavedMovesTheRemindersAndEndsOnTheSuccessScreen() {
        val activity = openTheInfusion()
        // 9:30 picked in the reminder time's picker.
        activity.tapField(activity.viewModel.getSelectedTimeText())
        // single { isAdded } takes the picker that is attached now and fails if there is none or
        // more than one.
        val timePicker = activity.allFragments().filterIsInstance<MaterialTimePicker>().single { it.isAdded }
        timePicker.pickTime(9, 30)
        // The OK button sits in the picker's dialog view, not in the activity's.
        timePicker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        activity.settle()

        start.tapWhenEnabled("Save changes")
        // 1002 tags the save-changes alert; nothing is saved until it is confirmed.
        activity.confirm(1002)
        start.waitForText("Infusion updated")

        val value = planned().single().eventValue!!
        assertEquals("09:30", value.reminderTime)
        assertEquals(true, value.remindMeDayOf)
        assertEquals(dayMillis, value.eventDate)
        // single() also shows that the edit updated the existing event instead of adding a second
        // one.
        assertTrue(account.userEvents().single().toString().contains("09:30"))
        // The day-of reminder now rings at 9:30.
        start.waitForAlarms(day.atTime(9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
    }

    @Test
    fun aDeletedInfusionIsSentAsDeletedAndEndsOnTheSuccessScreen() {
        val activity = openTheInfusion()

        activity.tap("Delete infusion")
        activity.confirm(1003)
        start.waitForText("Infusion deleted")
        // The success screen lays its title out where it can be seen.
        val title = AppStart.semanticsNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Infusion deleted" } }
        assertTrue(title.size.height > 0)

        // The deletion reaches the cloud after the success screen; the event stays there, carrying
        // userDeleted true.
        start.waitFor("the deletion in the cloud") { account.userEvents().single().get("userDeleted")?.asBoolean == true }
        // Locally, every schedule must be marked deleted; an empty list also passes.
        assertTrue(planned().none { it.userDeleted != true })
    }
}
