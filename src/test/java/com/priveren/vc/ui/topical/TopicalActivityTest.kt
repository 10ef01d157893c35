package com.priveren.vc.ui.topical

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.samd.ui.topical.TopicalConfigurator
import com.priveren.vc.samd.ui.topical.TopicalVM
import com.priveren.vc.ui.setupplan.settle
import com.priveren.vc.ui.setupplan.tap
import com.priveren.vc.ui.setupplan.texts
import jobs.JobParts
import jobs.JobsTestApp
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Logging a topical treatment from the dashboard's log menu. (It moves to the app's start when the start is in the build.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopicalActivityTest {

    private val app = ApplicationProvider.getApplicationContext<JobsTestApp>()
    private val parts = JobParts(app)

    @After
    fun tearDown() = parts.db.close()

    @Test
    fun aTopicalTreatmentIsLogged() {
        val vm = TopicalVM(TopicalConfigurator(parts.configManager), parts.medications, Dispatchers.Unconfined)
        app.injectors = listOf(TopicalInjector::class.java)
        app.injector = { parts.inject(it as TopicalActivity, vm) }
        val intent = Intent(app, TopicalActivity::class.java).putExtras(bundleOf("topicalFlowType" to FlowType.LOG_FLOW,
            "topical_id" to null, "isCallFromProgressFragment" to false))
        val activity = Robolectric.buildActivity(TopicalActivity::class.java, intent).setup().get()
        activity.settle()
        println("TEXTS0 " + activity.texts())
        val day = java.time.LocalDate.now().minusDays(1)
        vm.onDateSelected(day.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli())
        activity.settle()
        println("TEXTS1 " + activity.texts())
        activity.tap("Continue")
        println("TEXTS2 " + activity.texts())
        println("STORED " + kotlinx.coroutines.runBlocking { parts.db.dosageDao().getAllDosagesSync() })
    }
}
