/*
 * Opens the time-zone change screen for a signed-in account. It checks that the account's
 * userTimeZone setting in the cloud becomes the device's zone id, and that OK finishes the
 * activity.
 */
package com.priveren.vc.ui.timezone

import android.content.Intent
import com.priveren.vc.ui.setupplan.signedInAccount
import jobs.open
import jobs.waitFor
import jobs.withProgram
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The time-zone change from the app's start (signed in on the cloud stand-in), the screen opened as the sign-in
 * opens it when the device's time zone is not the account's: the account's time zone becomes the device's and OK
 * closes the screen (no dose waits for its confirmation).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimezoneChangeJobTest {

    private val start = AppStart().withProgram()
    private val account = start.signedInAccount()

    @Test
    fun theAccountTakesTheDevicesTimeZoneAndOkClosesTheScreen() {
        val activity = start.open(Intent(start.app, TimezoneChangeActivity::class.java)) { it is TimezoneChangeActivity }
        assertTrue(AppStart.texts(activity).contains("Your time zone has changed"))

        // Polled, since the setting arrives in the cloud some time after the screen opens; get
        // returns null until then.
        start.waitFor("the time zone in the cloud") { account.settings.get("userTimeZone") != null }
        assertEquals(ZoneId.systemDefault().id, account.settings.get("userTimeZone").asString)

        start.tap("OK")
        // Checked right after the tap, so finishing on OK has to happen at once.
        assertTrue(activity.isFinishing)
    }
}
