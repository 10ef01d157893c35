package com.priveren.vc.ui.mysymptom.layout.carousel

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomsConfigurator
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM
import com.priveren.vc.ui.setupplan.semanticsNodes
import androidx.compose.ui.semantics.SemanticsActions
import com.priveren.vc.ui.setupplan.settle
import com.priveren.vc.ui.setupplan.tap
import com.priveren.vc.ui.setupplan.texts
import jobs.JobParts
import jobs.JobsTestApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Logging symptoms in the carousel from the dashboard's log menu. (It moves to the app's start when the start is in
 * the build.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JobsTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CarouselSymptomActivityTest {

    private val app = ApplicationProvider.getApplicationContext<JobsTestApp>()
    private val parts = JobParts(app)

    @After
    fun tearDown() = parts.db.close()

    @Test
    fun symptomsAreLogged() {
        val vm = CarouselSymptomVM(CarouselSymptomsConfigurator(parts.configManager), MySymptomConfigurator(parts.configManager),
            parts.symptoms, parts.features, Dispatchers.Unconfined)
        val photos = AddPhotosVM(ImageManager(app), Dispatchers.Unconfined)
        app.injectors = listOf(CarouselSymptomActivityInjector::class.java)
        app.injector = { parts.inject(it as CarouselSymptomActivity, vm, photos) }
        val intent = Intent(app, CarouselSymptomActivity::class.java).putExtras(bundleOf("isCallFromProgressFragment" to false))
        val activity = Robolectric.buildActivity(CarouselSymptomActivity::class.java, intent).setup().get()
        activity.settle()
        println("TEXTS0 " + activity.texts())
        activity.tap(activity.texts().last())
        println("TEXTS1 " + activity.texts())
        repeat(2) { page ->
            val slider = activity.semanticsNodes().first { it.config.contains(SemanticsActions.SetProgress) }
            println("SLIDER " + slider.config)
            slider.config[SemanticsActions.SetProgress].action?.invoke(2f)
            activity.settle()
            println("TEXTS2-" + page + " " + activity.texts())
            activity.tap("Text")
            println("TEXTS3-" + page + " " + activity.texts() + " index=" + vm.currentIndex + " page=" + activity.pagerState.currentPage + " route=" + activity.navController.currentDestination?.route)
        }
        println("STORED " + runBlocking { parts.db.symptomRepository().getAllSymptoms() })
    }
}
