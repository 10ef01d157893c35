/*
 * Opens the automatic logging settings screen for a signed-in account and checks that turning the
 * switch on is written to preferences. The view model exposes the switch state, and the test waits
 * on it both before and after the tap. That way the auto_injector_status preference is read only
 * once the view model reports the switch on.
 */
package com.priveren.vc.ui.medication

import android.content.Intent
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM
import com.priveren.vc.ui.setupplan.signedInAccount
import jobs.open
import jobs.tapSwitchBeside
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The automatic-logging settings from the app's start (signed in on the cloud stand-in, no dose logged yet), opened
 * as the treatment options open them: logging starts by hand; turning automatic logging on records the auto-injector
 * as on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoLoggingJobTest {

    private val start = AppStart().withProgram()
    /**
     * signedInAccount runs at construction, so the account is in place before any screen opens.
     */
    init { start.signedInAccount() }

    @Test
    fun automaticLoggingTurnedOnIsRecorded() {
        val activity = start.open(Intent(start.app, AutoLoggingActivity::class.java)) { it is AutoLoggingActivity } as AutoLoggingActivity
        start.waitForText("Log doses automatically")
        val viewModel = activity.baseViewModel as AutoLoggingSettingsVM
        start.waitFor("the switch, off") { viewModel.getAutoLoggingEnabled().value == false }

        // The user taps the switch (it takes taps through its pointer input alone, no semantics action).
        start.tapSwitchBeside("Log doses automatically") { viewModel.getAutoLoggingEnabled().value == true }

        assertEquals(true, activity.baseViewModel.preferenceManager.getBoolean("auto_injector_status"))
    }
}
