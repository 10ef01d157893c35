/*
 * Logs one topical dose through the topical screen's log flow, then reads the local dosage table
 * to check the dose's type, its day and that it is unsynced.
 */
package com.priveren.vc.ui.topical

import android.content.Intent
import androidx.core.os.bundleOf
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.common.extensions.DateUtils
import java.time.LocalDate
import jobs.database
import jobs.open
import jobs.pickDay
import jobs.tapField
import jobs.tapWhenEnabled
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Logging a topical treatment from the app's start, opened as the dashboard's log menu opens it: the day picked is
 * stored as an unsynced topical dose and the saved screen shows.
 */
@RunWith(RobolectricTestRunner::class)

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopicalJobTest {

    @Test
    fun aTopicalTreatmentIsLogged() {
        val start = AppStart().withProgram()
        // The extras repeat the log menu's launch: log flow, no topical id, not called from the
        // progress screen.
        val activity = start.open(Intent(start.app, TopicalActivity::class.java).putExtras(bundleOf(
            "topicalFlowType" to FlowType.LOG_FLOW, "topical_id" to null, "isCallFromProgressFragment" to false))) {
            it is TopicalActivity
        } as TopicalActivity
        start.waitForText("Log a topical treatment")
        start.waitForText("Date of treatment")

        // The date field opens its picker; the user picks yesterday.
        val day = LocalDate.now().minusDays(1)
        // The date field is found by the text the view model currently gives it, so no fixed label
        // is needed.
        activity.tapField(activity.baseViewModel.loggedDateText.get().orEmpty())
        activity.pickDay(day)
        start.tapWhenEnabled("Continue")

        start.waitForText("Topical treatment saved")
        val db = start.database()
        // The saved screen can show before the row is written, hence the separate wait.
        start.waitFor("the dose stored") { db.dosageDao().getAllDosagesSync().isNotEmpty() }
        // single() fails if the log wrote more than one dose.
        val stored = db.dosageDao().getAllDosagesSync().single()
        assertEquals("topical", stored.supportingInformation?.type)
        // toLocalDay turns the stored millis back into a local date, which must be yesterday's.
        assertEquals(day, DateUtils.toLocalDay(stored.dosageDate!!))
        assertFalse(stored.isSynced)
        db.close()
    }
}
