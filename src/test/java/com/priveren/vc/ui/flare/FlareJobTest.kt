/*
 * Runs the flare screen in both of its flows from AppStart with the program loaded. Each test
 * seeds one flare row through the DAO and opens FlareActivity with the flow type in its extras. It
 * then drives the date fields with tapField and pickDay and reads the stored rows back through
 * runBlocking. The log flow checks the overlap refusal and the ongoing answer; the ongoing flow
 * checks the end-before-start refusal and the end day saved. Each test closes the database handle
 * it took.
 */
package com.priveren.vc.ui.flare

import android.content.Intent
import androidx.core.os.bundleOf
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.enums.FlowType
import jobs.clickableWithText
import jobs.isEnabled
import java.time.LocalDate
import java.time.ZoneOffset
import jobs.database
import jobs.open
import jobs.pickDay
import jobs.tapField
import jobs.tapWhenEnabled
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Logging a flare from the app's start, opened as the dashboard's log menu opens it: a start day inside a flare
 * already logged is refused with its message; a later one, kept ongoing, is stored unsynced and the saved screen
 * shows. An ongoing flare, opened as the home tab's card opens it, refuses an end before its start and stores the
 * end day picked.
 */
@RunWith(RobolectricTestRunner::class)

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlareJobTest {

    @Test
    fun anOngoingFlareIsLogged() {
        val start = AppStart().withProgram()
        val db = start.database()
        // The earlier flare runs from ten to eight days ago, is synced, and has entry id "earlier"
        // so that the new row can be told apart later.
        val earlier = LocalDate.now().minusDays(10)
        db.flareRecordDao().insertFlare(FlareRecord(flareConfigId = "flare",
            startTimestamp = earlier.atStartOfDay(ZoneOffset.UTC).toInstant(), startDateString = earlier.toString(),
            endDateString = earlier.plusDays(2).toString(), isSynced = true, logBookEntryId = "earlier"))
        // The extras carry the log flow, no flare id and a false progress-fragment flag; the cast
        // holds because the predicate accepts only a FlareActivity.
        val activity = start.open(Intent(start.app, FlareActivity::class.java).putExtras(bundleOf(
            "flareFlowType" to FlowType.LOG_FLOW, "flare_id" to null, "isCallFromProgressFragment" to false))) {
            it is FlareActivity
        } as FlareActivity
        start.waitForText("Start date")

        // The start date's picker: a day of the flare already logged, then a later one.
        start.waitFor("the flares logged") { activity.viewModel.getDateRangeList().value.orEmpty().isNotEmpty() }
        // The start field is still empty, so it is found by its empty text.
        activity.tapField("")
        // Nine days ago falls inside the earlier flare's span of ten to eight days ago.
        activity.pickDay(earlier.plusDays(1))
        start.waitForText("This day is in a flare already logged.")
        assertFalse(activity.clickableWithText("Continue").isEnabled)
        // Two days ago is after the earlier flare's end and before today, so it is accepted.
        val day = LocalDate.now().minusDays(2)
        // The field now holds the refused day's text, so it is found through the view model's
        // startDateText.
        activity.tapField(activity.viewModel.startDateText.get().orEmpty())
        activity.pickDay(day)
        start.tapWhenEnabled("Continue")
        start.waitForText("The flare is still going on")
        // This second Continue answers the still-going question without picking an end day.
        start.tapWhenEnabled("Continue")

        start.waitForText("Flare logged")
        // single over the rows other than "earlier" fails if the flow stored no row or more than
        // one.
        val stored = runBlocking { db.flareRecordDao().getAllFlares() }.single { it.logBookEntryId != "earlier" }
        assertEquals(day.toString(), stored.startDateString)
        // A null end date keeps the flare ongoing, and isSynced false shows the new row was stored
        // locally only.
        assertNull(stored.endDateString)
        assertFalse(stored.isSynced)
        db.close()
    }

    @Test
    fun anOngoingFlareIsEnded() {
        val start = AppStart().withProgram()
        val db = start.database()
        // The flare began five days ago and has no end date, which makes it the ongoing flare this
        // flow loads.
        val began = LocalDate.now().minusDays(5)
        db.flareRecordDao().insertFlare(FlareRecord(flareConfigId = "flare",
            startTimestamp = began.atStartOfDay(ZoneOffset.UTC).toInstant(), startDateString = began.toString(),
            isSynced = true, logBookEntryId = "ongoing"))
        // Opened as the home tab's flare card and the log menu's "End flare" open it (DashboardActivity.startFlareLog).
        val activity = start.open(Intent(start.app, FlareActivity::class.java).putExtras(bundleOf(
            "flareFlowType" to FlowType.ONGOING_FLOW, "flare_id" to null, "isCallFromProgressFragment" to false))) {
            it is FlareActivity
        } as FlareActivity
        start.waitForText("Has the flare ended?")
        // getStartDate equal to began shows the flow has loaded this row before end days are
        // checked against it.
        start.waitFor("the ongoing flare") { activity.viewModel.getStartDate() == began }

        activity.tapField("")
        // Six days ago is before the start, which was five days ago.
        activity.pickDay(began.minusDays(1))
        start.waitForText("The end can't be before the start.")
        assertFalse(activity.clickableWithText("Continue").isEnabled)
        val end = LocalDate.now().minusDays(1)
        // The refused day's text now fills the end field, so the field is found through
        // endDateText.
        activity.tapField(activity.viewModel.endDateText.get().orEmpty())
        activity.pickDay(end)
        start.tapWhenEnabled("Continue")

        start.waitForText("Your flare is in your logbook.")
        // single() proves the end day was written into the existing row, with its entry id kept,
        // and no new row was added.
        val stored = runBlocking { db.flareRecordDao().getAllFlares() }.single()
        assertEquals("ongoing", stored.logBookEntryId)
        assertEquals(end.toString(), stored.endDateString)
        assertFalse(stored.isSynced)
        db.close()
    }
}
