/*
 * Plays two auto-injector jobs through AutoInjectorUser, which signs in, reaches the dashboard and
 * brings the app to the waiting room before the record is used. The first test confirms the dose
 * and checks the stored dosage's confirmation flag and its time. The second sets a plan start so
 * that today falls off the schedule, then follows the dose-logged screen's card to
 * StayingOnScheduleActivity.
 */
package com.priveren.vc.ui.logdose

import android.view.View
import androidx.cardview.widget.CardView
import com.priveren.lillytogether.R
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import com.priveren.vc.ui.logdose.stayingOnSchedule.StayingOnScheduleActivity
import java.time.Instant
import jobs.views
import jobs.waitFor
import jobs.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.injector.AutoInjectorStandIn
import start.AppStart

/**
 * A dose logged by the auto-injector, from the app's start (AutoInjectorUser): the waiting room, the record read
 * over Bluetooth and decrypted with the device's key from the cloud, the dose confirmed, the dose logged; on a day
 * off the plan's schedule, staying on schedule from the dose-logged screen's warning.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AutoInjectorJobsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own user, app start and
     * injector.
     */
    private val user = AutoInjectorUser()
    private val start = user.start

    @Test
    fun aDoseFromTheInjectorGoesThroughTheWaitingRoomToBeConfirmed() {
        val poweredOn = Instant.now().minusSeconds(300)
        // The injection starts two minutes after power-on and lasts 95 tenths of a second.
        user.injecting(AutoInjectorStandIn.DoseRecord(poweredOn, startMinute = 2, durationTenths = 95))

        // The injection ends: the app reads the record and, with the device's key from the cloud, decrypts it; the
        // dose waits on the confirm entry screen, where the user picks it and confirms it.
        user.confirmTheDose()
        // The nav destination is read through stage(), which shows the injection log at its
        // success stage.
        assertEquals(R.id.cai_success, user.stage())

        val dose = user.doses().single()
        assertEquals(true, dose.supportingInformation?.userConfirmed)
        // The injector counts its time in steps of 10 s from power-on.
        val injected = poweredOn.plusSeconds(2 * 60).plusMillis(9_500).toEpochMilli()
        // The 10 s tolerance covers the rounding of the record's time and the gap between the
        // Instant.now calls.
        assertTrue(Math.abs(dose.dosageDate!! - injected) <= 10_000)
    }

    @Test
    fun aDoseOffTheScheduleLeadsToStayingOnSchedule() {
        // The plan's first dose was five days ago; its doses come every two weeks.
        user.planStarted(daysAgo = 5)
        // This is the same record as in the first test; five days into a two-week cycle, today is
        // off the schedule.
        user.injecting(AutoInjectorStandIn.DoseRecord(Instant.now().minusSeconds(300), startMinute = 2, durationTenths = 95))
        user.confirmTheDose()

        // The dose-logged screen warns of the day off the schedule; its card opens staying on schedule.
        start.waitFor("the warning") { "This dose is off your schedule" in AppStart.texts(start.current) }
        // The first CardView that is shown on the front screen is taken as the warning's card.
        val card = views(start.current.window.decorView).first { it is CardView && it.isShown }
        card.performClick()
        // user.follow is used rather than start.follow so that screens left behind are stopped
        // while the test waits.
        user.follow(10) { it is StayingOnScheduleActivity }
        assertTrue(start.current is StayingOnScheduleActivity)
        start.waitForText("Staying on schedule")
    }
}
