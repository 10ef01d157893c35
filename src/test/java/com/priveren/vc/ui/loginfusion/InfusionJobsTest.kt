package com.priveren.vc.ui.loginfusion

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.samd.enums.MedicationPhase
import com.priveren.vc.samd.ui.loginfusion.LogInfusionConfigurator
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionConfigurator
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM
import com.priveren.vc.samd.ui.logdose.manual.ManualLogDoseConfigurator
import com.priveren.vc.ui.loginfusion.updateInfusion.UpdateInfusionActivity
import com.priveren.vc.ui.setupplan.ScreenParts
import com.priveren.vc.ui.setupplan.ScreenTestApp
import com.priveren.vc.ui.setupplan.clickableWithText
import com.priveren.vc.ui.setupplan.isEnabled
import com.priveren.vc.ui.setupplan.pickDay
import com.priveren.vc.ui.setupplan.semanticsNodes
import com.priveren.vc.ui.setupplan.settle
import com.priveren.vc.ui.setupplan.tap
import com.priveren.vc.ui.setupplan.texts
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.priveren.lillytogether.R
import com.priveren.vc.ui.common.SimpleDialogFragment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Logging an infusion and editing one, on the app's screens with the app's configuration and medication
 * repository. The app's start (its Application and component) is not in the build yet: the screens are
 * opened with the intents the dashboard and the logbook build; these tests move to the start when it comes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class, qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InfusionJobsTest {

    private val app = ApplicationProvider.getApplicationContext<ScreenTestApp>()
    private val parts = ScreenParts(app)

    private fun startOfDay(day: LocalDate) = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun infusions() = runBlocking { parts.db.infusionDao().getAllInfusions() }

    private fun waitFor(activity: Activity, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            activity.settle()
        }
    }

    /** The log infusion screen as the dashboard's "log infusion" opens it. */
    private fun openLogInfusion(): LogInfusionActivity {
        val vm = LogInfusionVM(LogInfusionConfigurator(parts.configManager), ManualLogDoseConfigurator(parts.configManager))
        app.injector = parts.injector(vm)
        val intent = Intent(app, LogInfusionActivity::class.java).putExtras(bundleOf("isCallFromProgressFragment" to false))
        return Robolectric.buildActivity(LogInfusionActivity::class.java, intent).setup().get().also { it.settle() }
    }

    /** The update infusion screen as the logbook opens it for the infusion [id]. */
    private fun openUpdateInfusion(id: Long): UpdateInfusionActivity {
        val vm = UpdateInfusionVM(Dispatchers.Unconfined, UpdateInfusionConfigurator(parts.configManager))
        app.injector = parts.injector(vm)
        val intent = Intent(app, UpdateInfusionActivity::class.java)
            .putExtras(bundleOf("loginfusionID" to id, "isCallFromProgressFragment" to true))
        return Robolectric.buildActivity(UpdateInfusionActivity::class.java, intent).setup().get().also { it.settle() }
    }

    @After
    fun tearDown() = parts.db.close()

    @Test
    fun anInfusionLoggedTodayIsStoredAndTodayCannotBeLoggedAgain() {
        val activity = openLogInfusion()
        activity.tap("Continue")
        waitFor(activity) { infusions().isNotEmpty() }

        val stored = infusions().single()
        assertEquals(startOfDay(LocalDate.now()), stored.infusionDate)
        assertEquals(MedicationPhase.INFUSION_PHASE.currentPhase, stored.supportingInformation?.type)
        assertFalse(stored.isSynced)
        // The success screen (its body is an HTML text view) with its button in place of the log form.
        assertTrue(activity.texts().contains("Primary"))
        assertFalse(activity.texts().contains("Continue"))

        // Today holds an infusion now: the screen says so and its continue stays off.
        val again = openLogInfusion()
        assertTrue(again.texts().contains("Infusion already logged"))
        assertFalse(again.clickableWithText("Continue").isEnabled)
    }

    @Test
    fun anInfusionMovedToAnotherDayIsSavedForThatDayButNotOntoADayWithAnInfusion() {
        val today = LocalDate.now()
        fun infusion(day: LocalDate) = Infusion(infusionDate = startOfDay(day), logBookEntryId = UUID.randomUUID().toString(),
            supportingInformation = SupportingInformation(MedicationPhase.INFUSION_PHASE.currentPhase))
        runBlocking {
            parts.repository.insertInfusion(infusion(today.minusDays(3)))
            parts.repository.insertInfusion(infusion(today.minusDays(1)))
        }
        val moved = infusions().first { it.infusionDate == startOfDay(today.minusDays(3)) }
        val activity = openUpdateInfusion(moved.id)
        assertTrue(activity.texts().contains("Update"))

        activity.tapDescribed("Choose a date")
        activity.pickDay(today.minusDays(1))
        assertTrue(activity.texts().contains("Event already logged"))
        assertFalse(activity.clickableWithText("Primary").isEnabled)

        activity.tapDescribed("Choose a date")
        activity.pickDay(today.minusDays(2))
        activity.tap("Primary")
        waitFor(activity) { infusions().first { it.id == moved.id }.infusionDate != startOfDay(today.minusDays(3)) }

        val saved = infusions().first { it.id == moved.id }
        assertTrue(saved.infusionDate!! in startOfDay(today.minusDays(2)) until startOfDay(today.minusDays(1)))
        assertFalse(saved.isSynced)
        assertEquals(true, saved.isActive)
    }

    @Test
    fun anInfusionDeletedAfterItsAlertIsKeptInactiveForTheSync() {
        runBlocking {
            parts.repository.insertInfusion(Infusion(infusionDate = startOfDay(LocalDate.now().minusDays(2)),
                logBookEntryId = UUID.randomUUID().toString(),
                supportingInformation = SupportingInformation(MedicationPhase.INFUSION_PHASE.currentPhase)))
        }
        val activity = openUpdateInfusion(infusions().single().id)

        activity.tap("Secondary")
        val alert = activity.supportFragmentManager.findFragmentByTag("1002") as SimpleDialogFragment
        assertEquals("Delete entry", alert.requireView().findViewById<TextView>(R.id.footerText).text.toString())
        alert.requireView().findViewById<Button>(R.id.positiveButton).performClick()
        waitFor(activity) { infusions().single().isActive == false }

        assertFalse(infusions().single().isSynced)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /** Taps the control whose icon is described as [description]. */
    private fun Activity.tapDescribed(description: String) {
        var node = semanticsNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }
}
