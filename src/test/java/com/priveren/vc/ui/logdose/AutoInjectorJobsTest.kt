package com.priveren.vc.ui.logdose

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.priveren.lillytogether.R
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import com.priveren.vc.ui.logdose.cai.confirmEntry.ConfirmEntryActivity
import java.time.Instant
import jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.injector.AutoInjectorStandIn

/**
 * A dose logged by the auto-injector, from the app's start (AutoInjectorUser): the waiting room, the record read
 * over Bluetooth and decrypted with the device's key from the cloud, the dose confirmed, the dose logged.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoInjectorJobsTest {

    private val user = AutoInjectorUser()
    private val start = user.start

    @Test
    fun aDoseFromTheInjectorGoesThroughTheWaitingRoomToBeConfirmed() {
        val poweredOn = Instant.now().minusSeconds(300)
        user.injecting(AutoInjectorStandIn.DoseRecord(poweredOn, startMinute = 2, durationTenths = 95))

        // The injection ends: the app reads the record and, with the device's key from the cloud, decrypts it.
        user.injector.advertise(start.app)
        user.follow(30) { it is ConfirmEntryActivity }
        // The dose waits on the confirm entry screen: the user picks it and confirms it.
        val list = start.current.findViewById<RecyclerView>(R.id.recyclerView)
        start.waitFor("the dose listed") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val confirm = start.current.findViewById<View>(R.id.confirm_entry_primary)
        start.waitFor("confirm enabled") { confirm.isEnabled }
        confirm.performClick()
        user.follow(20) { it is LogInjectionActivity && it.findViewById<View>(R.id.cai_success_action)?.isShown == true }
        assertEquals(R.id.cai_success, user.stage())

        val dose = user.doses().single()
        assertEquals(true, dose.supportingInformation?.userConfirmed)
        // The injector counts its time in steps of 10 s from power-on.
        val injected = poweredOn.plusSeconds(2 * 60).plusMillis(9_500).toEpochMilli()
        assertTrue(Math.abs(dose.dosageDate!! - injected) <= 10_000)
    }
}
