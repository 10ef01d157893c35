package com.priveren.vc.ui.flare

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.nonsamd.ui.flare.FlareConfigurator
import com.priveren.vc.nonsamd.ui.flare.FlareVM
import com.priveren.vc.ui.setupplan.clickableWithText
import com.priveren.vc.ui.setupplan.isEnabled
import com.priveren.vc.ui.setupplan.settle
import com.priveren.vc.ui.setupplan.tap
import com.priveren.vc.ui.setupplan.texts
import java.time.LocalDate
import java.time.ZoneOffset
import jobs.JobParts
import jobs.JobsTestApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Logging a flare as the dashboard's log menu opens it: a start day inside a flare already logged is refused with
 * its message; a later one, kept ongoing, is stored unsynced and the saved screen shows. (It moves to the app's
 * start when the start is in the build.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlareActivityTest {

    private val app = ApplicationProvider.getApplicationContext<JobsTestApp>()
    private val parts = JobParts(app)

    @After
    fun tearDown() = parts.db.close()

    private fun millis(date: LocalDate) = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    @Test
    fun anOngoingFlareIsLogged() {
        val earlier = LocalDate.now().minusDays(10)
        parts.db.flareRepository().insertFlare(FlareRecord(flareConfigId = "flare",
            startTimestamp = earlier.atStartOfDay(ZoneOffset.UTC).toInstant(), startDateString = earlier.toString(),
            endDateString = earlier.plusDays(2).toString(), isSynced = true, logBookEntryId = "earlier"))
        val vm = FlareVM(FlareConfigurator(parts.configManager), parts.imageAssetManager, Dispatchers.Unconfined)
        app.injectors = listOf(FlareActivityInjector::class.java)
        app.injector = { parts.inject(it as FlareActivity, vm) }
        val intent = Intent(app, FlareActivity::class.java).putExtras(bundleOf("flareFlowType" to FlowType.LOG_FLOW,
            "flare_id" to null, "isCallFromProgressFragment" to false))
        val activity = Robolectric.buildActivity(FlareActivity::class.java, intent).setup().get()
        activity.settle()
        assertTrue(activity.texts().contains("When did the flare start?"))

        // What the date picker hands the screen: a day of the flare already logged, then a later one.
        vm.onStartDateSelected(millis(earlier.plusDays(1)))
        activity.settle()
        assertTrue(activity.texts().contains("This day is in a flare already logged."))
        assertFalse(activity.clickableWithText("Continue").isEnabled)
        val start = LocalDate.now().minusDays(2)
        vm.onStartDateSelected(millis(start))
        activity.settle()
        activity.tap("Continue")
        assertTrue(activity.texts().contains("The flare is still going on"))
        activity.tap("Continue")

        assertTrue(activity.texts().contains("Flare logged"))
        val stored = runBlocking { parts.db.flareRepository().getAllFlares() }.single { it.logBookEntryId != "earlier" }
        assertEquals(start.toString(), stored.startDateString)
        assertNull(stored.endDateString)
        assertFalse(stored.isSynced)
    }
}
