package com.priveren.vc.ui.topical

import android.content.Intent
import androidx.core.os.bundleOf
import com.priveren.vc.common.enums.FlowType
import java.time.LocalDate
import java.time.ZoneOffset
import jobs.database
import jobs.open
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
        val activity = start.open(Intent(start.app, TopicalActivity::class.java).putExtras(bundleOf(
            "topicalFlowType" to FlowType.LOG_FLOW, "topical_id" to null, "isCallFromProgressFragment" to false))) {
            it is TopicalActivity
        } as TopicalActivity
        start.waitForText("Date of treatment")

        // What the date picker hands the screen: yesterday.
        val day = LocalDate.now().minusDays(1)
        activity.baseViewModel.onDateSelected(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        start.tapWhenEnabled("Continue")

        start.waitForText("Topical treatment saved")
        val db = start.database()
        start.waitFor("the dose stored") { db.dosageDao().getAllDosagesSync().isNotEmpty() }
        val stored = db.dosageDao().getAllDosagesSync().single()
        assertEquals("topical", stored.supportingInformation?.type)
        assertFalse(stored.isSynced)
        db.close()
    }
}
