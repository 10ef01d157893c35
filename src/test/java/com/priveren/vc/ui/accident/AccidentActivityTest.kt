package com.priveren.vc.ui.accident

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.builders.ObservationBuilder
import com.priveren.vc.nonsamd.repository.accidentRecord.AccidentRecordRepositoryImpl
import com.priveren.vc.nonsamd.ui.accident.AccidentConfigurator
import com.priveren.vc.nonsamd.ui.accident.AccidentVM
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
 * Logging an accident from the dashboard's log menu. (It moves to the app's start when the start is in the build.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccidentActivityTest {

    private val app = ApplicationProvider.getApplicationContext<JobsTestApp>()
    private val parts = JobParts(app)

    @After
    fun tearDown() = parts.db.close()

    @Test
    fun anAccidentIsLogged() {
        val repository = AccidentRecordRepositoryImpl(parts.db.accidentRepository(), parts.configManager,
            ObservationBuilder(app, parts.configManager), parts.settings)
        val vm = AccidentVM(AccidentConfigurator(parts.configManager), repository, parts.imageAssetManager, Dispatchers.Unconfined)
        app.injectors = listOf(AccidentActivityInjector::class.java)
        app.injector = { parts.inject(it as AccidentActivity, vm) }
        val intent = Intent(app, AccidentActivity::class.java).putExtras(bundleOf("AccidentLogFlowKey" to true,
            "AccidentID" to null, "isCallFromProgressFragment" to false))
        val activity = Robolectric.buildActivity(AccidentActivity::class.java, intent).setup().get()
        activity.settle()
        println("TEXTS0 " + activity.texts())
        activity.tap("Afternoon")
        println("TEXTS1 " + activity.texts() + " time=" + vm.selectedTime + " save=" + vm.saveEnabled)
        activity.tap("Continue")
        println("TEXTS2 " + activity.texts())
        println("STORED " + kotlinx.coroutines.runBlocking { parts.db.accidentRepository().getAllRecords() })
    }
}
