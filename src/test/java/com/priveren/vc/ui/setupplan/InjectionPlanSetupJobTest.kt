/*
 * Three tests run the injection plan wizard. `wizardPastTheDoseDay` opens the plan screen, chooses
 * injections, and picks a first dose day, stopping at the permissions step. `setUpPlan` continues
 * with granted Bluetooth permissions and an 8:30 pm reminder to the success screen. `stage` and
 * `binding` read the wizard's current navigation destination and its view binding, and every step
 * waits for that destination before touching its buttons. The checks read the dose profile from
 * the phone's database and the collections, events and settings of the account kept by
 * `RunningStandIns`.
 */
package com.priveren.vc.ui.setupplan

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.timepicker.MaterialTimePicker
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.lillytogether.R
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.base.BaseBindingFragment
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.setupplan.firsttime.FirstDoseSelectionFragment
import com.priveren.vc.ui.setupplan.permissions.EnablePermissionsFragment
import com.priveren.vc.ui.setupplan.permissions.LoggingDisabledFragment
import com.priveren.vc.ui.setupplan.reminder.InjectionSetUpReminderFragment
import com.priveren.vc.ui.setupplan.success.PlanSetUpSuccessFragment
import com.priveren.vc.ui.upnext.UpNextActivity
import jobs.allFragments
import jobs.database
import jobs.datePickerConstraints
import jobs.open
import jobs.pickDay
import jobs.pickTime
import jobs.press
import jobs.shown
import jobs.registered
import jobs.signedIn
import jobs.started
import jobs.tap
import jobs.waitFor
import jobs.views
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import start.AppStart
import ui.binding.EnablePermissionsBinding
import ui.binding.FirstDoseSelectionBinding
import ui.binding.InjectionSetUpReminderBinding
import ui.binding.LoggingDisabledBinding
import ui.binding.PlanSetUpSuccessBinding

/**
 * The injection plan set-up wizard from the app's start, signed in from the sign-in screen (`jobs.signedIn`): the
 * plan set-up opened as the plan tab opens it, the injection phase chosen, the first dose day picked, the
 * auto-injector's permissions allowed (or not: doses logged by hand), a reminder time set (or asked later), the success
 * screen: the plan stored on the phone and on the cloud stand-in; then up next, from the plan tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InjectionPlanSetupJobTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own start, registration and
     * signed-in account.
     */
    private val start = AppStart()
    private val account = start.started().registered().let { email ->
        start.signedIn(email)
        // The `!!` fails construction if no account is held for the registered email.
        RunningStandIns.standIns.accounts.byEmail(email)!!
    }

    /**
     * The nav host's primary navigation fragment is the wizard's current step, and it is null
     * before the first destination is set.
     */
    private fun SetUpPlanActivity.stage(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.set_up_plan_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * The reified cast to `B` is checked, so asking for the wrong step's binding throws
     * `ClassCastException` rather than failing later.
     */
    private inline fun <reified B> SetUpPlanActivity.binding(): B = (stage() as BaseBindingFragment<*>).binding as B

    /** Opens the wizard as the plan tab does and picks [firstDose] as the first dose day; gives the wizard at its next step. */
    private fun wizardPastTheDoseDay(firstDose: LocalDate): SetUpPlanActivity {
        // `FirstStage` is passed as an explicit null extra.
        val plan = start.open(Intent(start.app, SetupPlanAndPhasesActivity::class.java).putExtras(bundleOf("FirstStage" to null))) {
            it is SetupPlanAndPhasesActivity
        }
        plan.tap("Injections")
        val wizard = start.follow { it is SetUpPlanActivity } as SetUpPlanActivity
        start.waitFor("the first dose date") { wizard.stage() is FirstDoseSelectionFragment }
        wizard.binding<FirstDoseSelectionBinding>().inputLayout.etData.performClick()
        start.settle()
        // The picker offers no day past the configured three months.
        assertFalse(wizard.datePickerConstraints().dateValidator.isValid(firstDose.plusMonths(4).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()))
        wizard.pickDay(firstDose)
        start.waitFor("continue enabled") { wizard.binding<FirstDoseSelectionBinding>().primaryButton.isEnabled }
        wizard.binding<FirstDoseSelectionBinding>().primaryButton.performClick()
        start.waitFor("the permissions") { wizard.stage() is EnablePermissionsFragment }
        return wizard
    }

    /** Runs the wizard as a user does, its first dose on [firstDose] and its reminder at 8:30 pm; gives the wizard. */
    private fun setUpPlan(firstDose: LocalDate): SetUpPlanActivity {
        val wizard = wizardPastTheDoseDay(firstDose)
        // The auto-injector's Bluetooth permissions, allowed by the user in the system's dialog.
        shadowOf(start.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        start.waitFor("next enabled") { wizard.binding<EnablePermissionsBinding>().materialButton.isEnabled }
        wizard.binding<EnablePermissionsBinding>().materialButton.performClick()

        start.waitFor("the reminder") { wizard.stage() is InjectionSetUpReminderFragment }
        val reminder = wizard.binding<InjectionSetUpReminderBinding>()
        reminder.inputLayout.etData.performClick()
        start.settle()
        val picker = wizard.allFragments().filterIsInstance<MaterialTimePicker>().single()
        // 20 h 30 min on the picker is confirmed with its OK button and is later read back as
        // "20:30".
        picker.pickTime(20, 30)
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        start.waitFor("continue enabled") { reminder.negativeButton.isEnabled }
        // On this screen `negativeButton` is the one that continues with the time just set.
        reminder.negativeButton.performClick()
        start.waitFor("the success screen") { wizard.stage() is PlanSetUpSuccessFragment }
        start.waitFor("the success texts") { AppStart.texts(wizard).containsAll(listOf("Your plan is set up", "View plan")) }
        // Laid out where they can be seen.
        assertTrue(views(wizard.window.decorView).filter { it is TextView && it.text.toString() in listOf("Your plan is set up", "View plan") }.let { it.size == 2 && it.all { v -> v.height > 0 } })
        return wizard
    }

    @Test
    fun theWizardStoresThePlanOnThePhoneAndInTheCloud() {
        // The first dose is two days ahead, within the picker's allowed range.
        val firstDose = LocalDate.now().plusDays(2)
        setUpPlan(firstDose)

        // The dose profile with its reminder, on the phone and on the cloud stand-in; the schedule from the first dose.
        val db = start.database()
        // The `!!` fails the test if no current dosage profile was stored.
        val profile = db.dosageDao().getCurrentDosageProfile()!!
        db.close()
        assertEquals("20:30", profile.reminderTime)
        assertEquals(LC3DosageLogType.AUTO_INJECTOR, profile.dosageLogType)
        // `single` requires exactly one profile on the cloud, and its id must equal the phone's.
        val cloudProfile = account.collection("medication-profiles/dosages").values.single()
        assertEquals(profile.dosageProfileId, cloudProfile.get("id").asString)
        assertEquals("20:30", cloudProfile.get("reminderTime").asString)
        val schedule = account.userEvents().single { it.get("category").asString == "dosageSchedule" }
        // The first ten characters of `originalDate` are its ISO date part, compared with the
        // first dose's `toString`.
        assertEquals("$firstDose", schedule.getAsJsonObject("eventValue").get("originalDate").asString.take(10))
        assertTrue(account.collection("medication-requests").isNotEmpty())
        // The plan's stage in the account's settings.
        start.waitFor("the stage on the cloud") { account.settings.get("medPlanStage")?.asString == MedPlanStage.SET_UP_SUCCESS.value }
    }

    @Test
    fun withoutThePermissionsTheDosesAreLoggedByHandAndTheReminderIsAskedLater() {
        val wizard = wizardPastTheDoseDay(LocalDate.now().plusDays(2))
        // `button` here declines the permissions, which leads to the logging-disabled step.
        wizard.binding<EnablePermissionsBinding>().button.performClick()
        start.waitFor("logging disabled") { wizard.stage() is LoggingDisabledFragment }
        start.waitFor("continue enabled") { wizard.binding<LoggingDisabledBinding>().secondaryButton.isEnabled }
        wizard.binding<LoggingDisabledBinding>().secondaryButton.performClick()
        start.waitFor("the reminder") { wizard.stage() is InjectionSetUpReminderFragment }
        // `positiveButton` on the reminder step skips the time, so the profile keeps a null
        // reminder.
        wizard.binding<InjectionSetUpReminderBinding>().positiveButton.performClick()
        start.waitFor("the success screen") { wizard.stage() is PlanSetUpSuccessFragment }

        val db = start.database()
        val profile = db.dosageDao().getCurrentDosageProfile()!!
        db.close()
        assertEquals(LC3DosageLogType.MANUAL, profile.dosageLogType)
        assertEquals(null, profile.reminderTime)
        // The cloud profile carries the manual log type as the lowercase string "manual".
        assertEquals("manual", account.collection("medication-profiles/dosages").values.single().get("dosageLogType").asString)
    }

    @Test
    fun upNextShowsTheNextDosesOfThePlan() {
        val firstDose = LocalDate.now().plusDays(2)
        val wizard = setUpPlan(firstDose)
        wizard.binding<PlanSetUpSuccessBinding>().primaryButton.performClick()
        // The last `DashboardActivity` among the shown screens is the one the success button led
        // to.
        val dashboard = start.shown.filterIsInstance<DashboardActivity>().last()
        dashboard.findViewById<View>(R.id.nav_plan).performClick()
        start.waitFor("See all") { "See all" in dashboard.shown() }
        dashboard.press("See all")
        val upNext = start.follow { it is UpNextActivity }

        // Each row shows its day as month and day; the plan doses every two weeks for twelve weeks, then every four.
        fun days() = upNext.shown().zipWithNext { month, day -> "$month $day" }.filter { it.matches(Regex("[A-Z][a-z]{2} \\d{1,2}")) }
        start.waitFor("the schedule") { days().size >= 8 }
        // Offsets of 0 to 12 weeks in steps of 2 give seven doses, and the eighth, at 16, follows
        // 12 by four weeks.
        val weeks = listOf(0L, 2, 4, 6, 8, 10, 12, 16)
        // The expected labels use the "MMM d" pattern in US English, matching the row texts
        // compared.
        assertEquals(weeks.map { firstDose.plusWeeks(it).format(DateTimeFormatter.ofPattern("MMM d", Locale.US)) }, days().take(8))
        // Exactly one shown text may start with "One dose every", and it must state the four-week
        // interval.
        assertEquals("One dose every 4 weeks", upNext.shown().single { it.startsWith("One dose every") })
    }
}
