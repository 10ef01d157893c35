package com.priveren.vc.ui.symptombaseline

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomsConfigurator
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsConfigurator
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineConfigurator
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM
import com.priveren.vc.ui.setupplan.settle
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
 * Recording the symptom baseline as the treatment options open it. (It moves to the app's start when the start is
 * in the build.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SymptomBaselineActivityTest {

    private val app = ApplicationProvider.getApplicationContext<JobsTestApp>()
    private val parts = JobParts(app)

    @After
    fun tearDown() = parts.db.close()

    @Test
    fun theBaselineIsRecorded() {
        val symptomsConfig = MySymptomConfigurator(parts.configManager)
        val vm = SymptomBaselineVM(SymptomBaselineConfigurator(parts.configManager, symptomsConfig), parts.imageAssetManager)
        val carousel = UpdateCarouselSymptomsVM(parts.symptoms, Dispatchers.Unconfined, symptomsConfig,
            CarouselSymptomsConfigurator(parts.configManager), ImageManager(app), UpdateCarouselSymptomsConfigurator(parts.configManager))
        app.injectors = listOf(SymptomBaselineInjector::class.java)
        app.injector = { target ->
            (target as SymptomBaselineActivity).symptomConfigurator = symptomsConfig
            parts.inject(target, vm, carousel)
        }
        val activity = Robolectric.buildActivity(SymptomBaselineActivity::class.java, Intent(app, SymptomBaselineActivity::class.java))
            .setup().get()
        activity.settle()
        println("TEXTS0 " + activity.texts())
    }
}
