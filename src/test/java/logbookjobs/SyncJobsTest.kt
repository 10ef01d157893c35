/*
 * Checks that items logged through the app's screens reach the signed-in account once the named
 * queued sync jobs run. Each test starts the app, registers, signs in, and looks up the same
 * account by email in RunningStandIns. It then opens a logging screen directly by intent, with the
 * extras that screen's flow reads, and drives the screen by its visible texts. After that it runs
 * the sync jobs by name and polls the account's collections and settings until the pushed records
 * appear.
 */
package logbookjobs

import android.content.Intent
import androidx.core.os.bundleOf
import com.priveren.vc.ui.accident.AccidentActivity
import com.priveren.vc.ui.mysymptom.layout.carousel.CarouselSymptomActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.priveren.vc.ui.studyinfo.StudyInfoActivity
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.ui.flare.FlareActivity
import java.time.LocalDate
import jobs.pickDay
import jobs.tap
import jobs.tapField
import jobs.open
import jobs.rateSymptoms
import jobs.registered
import jobs.runQueued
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

/** The cloud sync's jobs from the app's start, signed in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncJobsTest {

    /**
     * An accident logged after a study code is saved should push the accident as an observation,
     * the firstAccidentLogDate setting, and the study code as a user event.
     */
    @Test
    fun aLoggedAccidentIsPushed() {
        val start = AppStart().started()
        val email = start.registered()
        start.signedIn(email)
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        // A study code submitted (as the settings menu's study information item opens its screen) is a user event.
        start.open(Intent(start.app, StudyInfoActivity::class.java)) { it is StudyInfoActivity }
        // The code field is the Compose semantics node that offers SetText, since nothing else
        // here identifies it.
        start.waitFor("the code field") { AppStart.semanticsNodes(start.current).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // The text is set through the node's SetText action rather than by typed keys.
        AppStart.semanticsNodes(start.current).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action?.invoke(AnnotatedString("STUDY1"))
        start.tapWhenEnabled("Submit")
        // This wait is given 60 instead of the default limit.
        start.waitFor("the code saved", 60) { start.current.shown().contains("Study code saved") }
        // The extras are the values the accident flow reads, with AccidentID passed as null.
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
        start.waitFor("the accident, its settings and the study code pushed") {
            account.collection("observations").values.any { it.get("valueString")?.asString == "Afternoon" } &&
                account.settings.has("firstAccidentLogDate") && studyCodes().isNotEmpty()
        }
        // single fails if the accident was pushed more than once.
        val observation = account.collection("observations").values.single { it.get("valueString")?.asString == "Afternoon" }
        assertEquals("Afternoon", observation.get("valueString").asString)
        assertEquals("accident", observation.getAsJsonObject("details").get("type").asString)
        assertTrue(account.settings.has("firstAccidentLogDate"))
        val event = studyCodes().single()
        // Category, event type and code are compared in one list, so a mismatch shows all three
        // values.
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
        start.open(Intent(start.app, CarouselSymptomActivity::class.java)
            .putExtras(bundleOf("isCallFromProgressFragment" to false))) { it is CarouselSymptomActivity }
        // Itch is rated 2 and pain 1; these values come back as doubles, 2.0 and 1.0, in
        // valueQuantity.
        start.rateSymptoms(listOf("How is your itch today?" to 2f, "How is your pain today?" to 1f))
        fun symptoms() = account.collection("observations").values.filter { it.getAsJsonObject("details")?.get("type")?.asString == "symptom" }
        // The symptoms reach the account before the observations job is run here, and the
        // assertion after that run still expects exactly two, so the extra run must not push them
        // again.
        start.waitFor("the symptoms pushed") { symptoms().size >= 2 }
        start.runQueued("observationsSyncObservationsUpstreamWorker")
        // Results are sorted by configId so the order of the push does not matter.
        assertEquals(listOf("itch" to 2.0, "pain" to 1.0), symptoms().map {
            it.getAsJsonObject("details").get("configId").asString to it.getAsJsonObject("valueQuantity").get("value").asDouble
        }.sortedBy { it.first })
    }

    /**
     * A flare logged with a start day two days back and still ongoing should be pushed as an
     * observation whose details type is flare.
     */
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
        // The start day picked in the start date's picker.
        activity.tapField("")
        // The picked day is two days before today in the device's local date.
        activity.pickDay(LocalDate.now().minusDays(2))
        start.tapWhenEnabled("Continue")
        // The first Continue moves to a second page, and that page needs its own Continue.
        start.waitForText("The flare is still going on")
        start.tapWhenEnabled("Continue")
        start.waitForText("Flare logged")
        start.runQueued("observationsSyncObservationsUpstreamWorker")
        // Only the presence of a flare observation is checked, not its dates.
        start.waitFor("the flare pushed") {
            account.collection("observations").values.any { it.getAsJsonObject("details")?.get("type")?.asString == "flare" }
        }
    }
}
