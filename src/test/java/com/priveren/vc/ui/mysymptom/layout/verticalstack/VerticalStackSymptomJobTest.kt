/*
 * Three tests share a set of small helpers. `openList` starts the vertical-stack activity with
 * given extras, `row` returns a laid-out row's data binding, `records` reads the adapter's list,
 * and `stored` reads the database into a config id to level map. `logNewEntry` rates itch mild and
 * pain severe, saves, and is reused as the first step of the edit test. That test reopens the
 * screen with the stored row's timestamp and offset, the same extras the logbook passes. The third
 * test seeds yesterday's row directly and expects a replace question when that day is picked.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SymptomRecordBinding
import com.priveren.lillytogether.R
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackAdapter
import androidx.fragment.app.FragmentActivity
import com.priveren.vc.common.db.entity.SymptomRecord
import jobs.pickDay
import jobs.allFragments
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.ZoneId
import jobs.database
import jobs.open
import jobs.press
import jobs.shown
import jobs.waitFor
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Symptoms logged and edited in the vertical list from the app's start, opened with the intents that
 * `DashboardActivity.openSymptomLog` builds in the vertical-stack layout: a new entry (the configured symptoms
 * listed, each rated, saved, its success screen), and a logbook entry (its day's symptoms loaded, one changed).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerticalStackSymptomJobTest {

    /**
     * Returns the activity and its list once the adapter holds at least one symptom.
     */
    private fun AppStart.openList(extras: android.os.Bundle): Pair<Activity, RecyclerView> {
        val activity = open(Intent(app, VerticalStackSymptomActivity::class.java).putExtras(extras)) {
            // The predicate also requires the `recyclerView` to be found, so the activity returned
            // has its list inflated.
            it is VerticalStackSymptomActivity && it.findViewById<RecyclerView>(R.id.recyclerView) != null
        }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter fills after the screen appears, so an empty count is waited out before any
        // row is read.
        waitFor("the symptom list") { (list.adapter?.itemCount ?: 0) > 0 }
        return activity to list
    }

    private fun AppStart.row(list: RecyclerView, position: Int): SymptomRecordBinding {
        // `findViewHolderForAdapterPosition` is null until the row is laid out; waiting first lets
        // the `!!` below hold.
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /**
     * `orEmpty` turns a not-yet-loaded null list into an empty one, so comparisons simply fail
     * until the list fills.
     */
    private fun RecyclerView.records() = (adapter as SymptomVerticalStackAdapter).symptomList.orEmpty()

    /**
     * A database is opened and closed on each call, so every poll reads fresh rows; `associate`
     * keeps the last row per config id, so duplicate ids collapse to one level.
     */
    private fun AppStart.stored(): Map<String?, String?> {
        val db = database()
        return runBlocking { db.symptomRecordDao().getAllSymptoms() }
            .associate { it.symptomConfigId to it.symptomLevelValue }.also { db.close() }
    }

    /** Logs a new entry as a user does: itch mild, pain severe, Save. */
    private fun AppStart.logNewEntry(): Activity {
        val (activity, list) = openList(bundleOf("logSymptom" to true))
        // This order fixes the positions used below: row 0 is itch, row 1 is pain.
        assertEquals(listOf("itch", "pain"), list.records().map { it.symptomConfigId })
        // Each row shows its symptom and its levels' words.
        assertTrue(AppStart.texts(activity).containsAll(listOf("Itch", "Pain", "None", "Mild", "Moderate", "Severe")))
        row(list, 0).mildButton.performClick()
        row(list, 1).severeButton.performClick()
        activity.press("Save")
        // The whole map is compared, so an extra stored symptom or a missing level fails the wait.
        waitFor("the entry stored") { stored() == mapOf("itch" to "mild", "pain" to "severe") }
        return activity
    }

    @Test
    fun symptomsLoggedInTheVerticalList() {
        val start = AppStart().withProgram()
        start.logNewEntry()
        start.waitFor("the success screen") { start.current.shown().contains("You can see them in your logbook.") }
        assertTrue(start.current.shown().toString(), start.current.shown().containsAll(listOf("Your symptoms are saved", "Done")))
    }

    @Test
    fun aLoggedEntryIsEditedInTheVerticalList() {
        val start = AppStart().withProgram()
        // The logging screen, done, is left as its success screen's button leaves it.
        start.logNewEntry().finish()
        val db = start.database()
        // The first stored row supplies the timestamp and offset that the edit screen's extras
        // name the entry by.
        val entry = runBlocking { db.symptomRecordDao().getAllSymptoms() }.first().also { db.close() }

        // The timestamp is passed as its string form and the offset in minutes, as the logbook's
        // extras carry them.
        val (activity, list) = start.openList(bundleOf(
            "logSymptom" to false, "logbookKey" to true,
            "logbookDateTimeKey" to entry.createdTimestamp.toString(), "offset" to entry.createdTimeZoneOffsetMinutes))
        // Loading finishes only when both the itch and pain levels match what `logNewEntry`
        // stored.
        start.waitFor("the day's symptoms loaded") {
            list.records().associate { it.symptomConfigId to it.symptomLevelValue } == mapOf("itch" to "mild", "pain" to "severe")
        }
        // Only row 0 (itch) changes, so the stored pain level must stay severe.
        start.row(list, 0).moderateButton.performClick()
        start.waitFor("the change button") { AppStart.texts(activity).contains("Change entry") }
        activity.press("Change entry")
        start.waitFor("the edit stored") { start.stored() == mapOf("itch" to "moderate", "pain" to "severe") }
    }

    @Test
    fun aDayWithSymptomsLoggedIsNotTakenWithoutAsking() {
        val start = AppStart().withProgram()
        // The day before today is used, so the picked day is one that already has symptoms logged.
        val yesterday = LocalDate.now().minusDays(1)
        val db = start.database()
        // The row is timed at noon in the system zone, well away from midnight, so its day stays
        // yesterday for the app's date checks.
        db.symptomRecordDao().insertSymptom(SymptomRecord(symptomConfigId = "itch", symptomLevelValue = "mild", dateString = yesterday.toString(),
            createdTimestamp = yesterday.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()))
        db.close()

        val (activity, _) = start.openList(bundleOf("logSymptom" to true))
        // The day's text above the list opens the date picker.
        val screen = (activity as FragmentActivity).allFragments().filterIsInstance<SymptomVerticalStackFragment>().single()
        screen.binding!!.loadingOverlay.titleText.performClick()
        start.waitFor("the date picker") { activity.allFragments().any { it is MaterialDatePicker<*> && it.isAdded } }
        activity.pickDay(yesterday)
        // Picking an already-logged day must raise the question; nothing is stored by this test.
        start.waitFor("the overwrite alert") { activity.shown().contains("Symptoms are logged on this day already. Replace them with the new ones?") }
    }
}
