package logbookjobs

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import com.priveren.vc.ui.accident.AccidentActivity
import com.priveren.vc.ui.mysymptom.layout.carousel.CarouselSymptomActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.priveren.vc.ui.studyinfo.StudyInfoActivity
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.ui.flare.FlareActivity
import java.time.LocalDate
import java.time.ZoneId
import jobs.tap
import jobs.open
import jobs.registered
import jobs.shown
import jobs.signedIn
import jobs.started
import jobs.tapWhenEnabled
import jobs.waitFor
import jobs.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.RunningStandIns
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** The cloud sync's jobs (F23) from the app's start, signed in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncJobsTest {

    /**
     * Runs the work the app queued under [name], as WorkManager runs it once its network constraint holds: the
     * worker made by the app's own worker factory (its WorkManager configuration). Work that WorkManager ran already is taken as run.
     */
    private fun AppStart.runQueued(name: String) {
        fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()
        waitFor("the work $name queued or run") { work().any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.SUCCEEDED } }
        // WorkManager may have run it already (the device's network is up).
        val info = work().singleOrNull { it.state == WorkInfo.State.ENQUEUED } ?: return
        val executor = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        val params = WorkerParameters(info.id, Data.EMPTY, info.tags, WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), factory, { _, _, _ -> SettableFuture.create<Void>() },
            { _, _, _ -> SettableFuture.create<Void>() })
        val worker = factory.createWorkerWithDefaultFallback(app, info.tags.first { it.contains(".sync.") }, params) as CoroutineWorker
        val result = executor.submit<ListenableWorker.Result> { runBlocking { worker.doWork() } }
        waitFor("the worker $name") { result.isDone }
        check(result.get() is ListenableWorker.Result.Success) { "the worker $name: ${result.get()}" }
    }

    @Test
    fun aLoggedAccidentIsPushed() {
        val start = AppStart().started()
        val email = start.registered()
        start.signedIn(email)
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        // A study code submitted (as the settings menu's study information item opens its screen) is a user event.
        start.open(Intent(start.app, StudyInfoActivity::class.java)) { it is StudyInfoActivity }
        start.waitFor("the code field") { AppStart.semanticsNodes(start.current).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        AppStart.semanticsNodes(start.current).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action?.invoke(AnnotatedString("STUDY1"))
        start.tapWhenEnabled("Submit")
        start.waitFor("the code saved", 60) { start.current.shown().contains("Study code saved") }
        val activity = start.open(Intent(start.app, AccidentActivity::class.java).putExtras(bundleOf(
            "AccidentLogFlowKey" to true, "AccidentID" to null, "isCallFromProgressFragment" to false))) { it is AccidentActivity }
        start.waitForText("Afternoon")
        activity.tap("Afternoon")
        start.tapWhenEnabled("Continue")
        start.waitForText("Accident saved")
        // Logged, the app starts its sync: the observation, settings and user-event work is queued.
        start.runQueued("observationsSyncObservationsUpstreamWorker")
        start.runQueued("appSettingsSyncAppSettingsWorker")
        start.runQueued("observationsSyncUserEventsUpstreamWorker")
        fun studyCodes() = account.collection("user/events").values.filter { it.get("category")?.asString == "code" }
        // The accident is pushed as an observation, the settings it changed with it, and the study code as a user event.
        // The upstream workers may have run under WorkManager as well as here: the accident is among what came up.
        start.waitFor("the accident, its settings and the study code pushed") {
            account.collection("observations").values.any { it.get("valueString")?.asString == "Afternoon" } &&
                account.settings.has("firstAccidentLogDate") && studyCodes().isNotEmpty()
        }
        val observation = account.collection("observations").values.first { it.get("valueString")?.asString == "Afternoon" }
        assertEquals("Afternoon", observation.get("valueString").asString)
        assertEquals("accident", observation.getAsJsonObject("details").get("type").asString)
        assertTrue(account.settings.has("firstAccidentLogDate"))
        val event = studyCodes().first()
        assertEquals(listOf("code", "study", "STUDY1"), listOf(event.get("category").asString, event.get("eventType").asString,
            event.getAsJsonObject("eventValue").get("code").asString))
    }

    /** Symptoms logged in the carousel (opened as the dashboard's log menu opens it) are pushed as observations. */
    @Test
    fun loggedSymptomsArePushed() {
        val start = AppStart().started()
        val email = start.registered()
        start.signedIn(email)
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        val carousel = start.open(Intent(start.app, CarouselSymptomActivity::class.java)
            .putExtras(bundleOf("isCallFromProgressFragment" to false))) { it is CarouselSymptomActivity }
        start.waitForText("Log your symptoms")
        start.tapWhenEnabled("CONTINUE")
        listOf("How is your itch today?" to 2f, "How is your pain today?" to 1f).forEachIndexed { index, (page, level) ->
            start.waitForText(page)
            start.waitFor("the page reported") { (carousel as CarouselSymptomActivity).carouselSymptomViewModel.currentIndex == index }
            AppStart.semanticsNodes(carousel).first { it.config.contains(SemanticsActions.SetProgress) }
                .config[SemanticsActions.SetProgress].action?.invoke(level)
            start.tapWhenEnabled("Continue")
        }
        fun symptoms() = account.collection("observations").values.filter { it.getAsJsonObject("details")?.get("type")?.asString == "symptom" }
        start.waitFor("the symptoms pushed") { symptoms().size >= 2 }
        assertEquals(setOf("itch" to 2.0, "pain" to 1.0), symptoms().map {
            it.getAsJsonObject("details").get("configId").asString to it.getAsJsonObject("valueQuantity").get("value").asDouble
        }.toSet())
    }

    @Test
    fun aLoggedFlareIsPushed() {
        val start = AppStart().started()
        val email = start.registered()
        start.signedIn(email)
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        val activity = start.open(Intent(start.app, FlareActivity::class.java).putExtras(bundleOf(
            "flareFlowType" to FlowType.LOG_FLOW, "flare_id" to null, "isCallFromProgressFragment" to false))) {
            it is FlareActivity
        } as FlareActivity
        start.waitForText("Start date")
        // The day the date picker hands the screen: its local midnight.
        val day = LocalDate.now().minusDays(2)
        activity.viewModel.onStartDateSelected(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
        start.tapWhenEnabled("Continue")
        start.waitForText("The flare is still going on")
        start.tapWhenEnabled("Continue")
        start.waitForText("Flare logged")
        start.runQueued("observationsSyncObservationsUpstreamWorker")
        start.waitFor("the flare pushed") {
            account.collection("observations").values.any { it.getAsJsonObject("details")?.get("type")?.asString == "flare" }
        }
    }
}
