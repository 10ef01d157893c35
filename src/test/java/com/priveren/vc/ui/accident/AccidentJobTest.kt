/*
 * Starts the app with a program set up, opens AccidentActivity in log flow, checks that Continue
 * stays disabled until a time of day is picked, then saves. It finally reads the stored accident
 * records and expects exactly one, holding the picked time and not yet synced.
 */
package com.priveren.vc.ui.accident

import android.content.Intent
import androidx.core.os.bundleOf
import jobs.clickableWithText
import jobs.isEnabled
import jobs.tap
import jobs.database
import jobs.open
import jobs.tapWhenEnabled
import jobs.waitForText
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Logging an accident from the app's start, opened as the dashboard's log menu opens it: continue waits for the
 * time of day; the accident is stored unsynced with it and the saved screen shows.
 */
@RunWith(RobolectricTestRunner::class)

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccidentJobTest {

    @Test
    fun anAccidentIsLogged() {
        val start = AppStart().withProgram()
        // Log flow on, with no accident id so a new record is made, not opened from the progress
        // screen.
        val activity = start.open(Intent(start.app, AccidentActivity::class.java).putExtras(bundleOf(
            "AccidentLogFlowKey" to true, "AccidentID" to null, "isCallFromProgressFragment" to false))) {
            it is AccidentActivity
        }
        start.waitForText("Log an accident")
        start.waitForText("Afternoon")
        // Continue is disabled until a time of day is chosen.
        assertFalse(activity.clickableWithText("Continue").isEnabled)

        activity.tap("Afternoon")
        // Waits until the tap on a time has enabled Continue, then taps it.
        start.tapWhenEnabled("Continue")

        start.waitForText("Accident saved")
        val db = start.database()
        // single() throws unless exactly one record was stored.
        val stored = runBlocking { db.accidentRecordDao().getAllRecords() }.single()
        assertEquals("Afternoon", stored.accidentValue)
        assertFalse(stored.isSynced)
        // This handle is separate from the app's, so the test closes it itself.
        db.close()
    }
}
