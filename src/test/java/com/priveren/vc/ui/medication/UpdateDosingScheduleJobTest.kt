/*
 * Opens the dosing schedule update screen for a signed-in account and checks that its date picker
 * refuses past days. It then picks a later next dose date and confirms it through the edit alert.
 * The account returned by signedInAccount is kept, so its recorded user events can be searched for
 * a schedule change that carries the picked day.
 */
package com.priveren.vc.ui.medication

import android.content.Intent
import android.widget.Button
import com.priveren.lillytogether.R
import com.priveren.vc.ui.common.SimpleDialogFragment
import com.priveren.vc.ui.medication.updateschedule.UpdateDosingScheduleActivity
import jobs.clickableWithText
import jobs.datePickerConstraints
import jobs.isEnabled
import com.priveren.vc.ui.setupplan.signedInAccount
import jobs.tap
import com.priveren.vc.ui.setupplan.userEvents
import jobs.open
import jobs.pickDay
import jobs.tapDescribed
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Updating the dosing schedule from the app's start (signed in on the cloud stand-in), the screen opened as the plan
 * tab opens it: its picker refuses a day in the past; a later next dose date, once the edit alert is confirmed,
 * goes to the cloud as the next dose date's update and the screen ends on its success route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdateDosingScheduleJobTest {

    private val start = AppStart().withProgram()
    private val account = start.signedInAccount()

    /**
     * Gives a day's UTC midnight in milliseconds, the form the Material date picker's validator
     * takes. Two days ago is checked as that day's 00:00 UTC.
     */
    private fun utcMillis(day: LocalDate) = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    @Test
    fun aLaterNextDoseDateIsSentAndAPastOneIsRefused() {
        val activity = start.open(Intent(start.app, UpdateDosingScheduleActivity::class.java)) {
            it is UpdateDosingScheduleActivity
        } as UpdateDosingScheduleActivity
        start.waitForText("Update schedule")

        // The next dose date's picker refuses a day before today; a later day is picked in it.
        activity.tapDescribed("Choose a date")
        assertFalse(activity.datePickerConstraints().dateValidator.isValid(utcMillis(LocalDate.now().minusDays(2))))
        val next = LocalDate.now().plusDays(3)
        activity.pickDay(next)
        // Update schedule turns on only once a valid date is set.
        start.waitFor("the date accepted") { activity.clickableWithText("Update schedule").isEnabled }
        activity.tap("Update schedule")
        // The alert under tag 100 asks to confirm the edit, and its positive button sends the
        // change.
        val alert = activity.supportFragmentManager.findFragmentByTag("100") as SimpleDialogFragment
        alert.requireView().findViewById<Button>(R.id.positiveButton).performClick()

        start.waitFor("the success route") { activity.navController.currentDestination?.route == "successScreen" }
        // The event list serves as the failure message. An event matches when its text holds both
        // adjust-schedule and the picked day written as LocalDate.toString writes it,
        // year-month-day.
        assertTrue(account.userEvents().toString(), account.userEvents().any { it.toString().contains("adjust-schedule") && it.toString().contains("$next") })
    }
}
