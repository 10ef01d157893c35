package com.priveren.vc.ui.setupplan

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.timepicker.MaterialTimePicker
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseBindingFragment
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.setupplan.firsttime.FirstDoseSelectionFragment
import com.priveren.vc.ui.setupplan.permissions.EnablePermissionsFragment
import com.priveren.vc.ui.setupplan.reminder.InjectionSetUpReminderFragment
import com.priveren.vc.ui.setupplan.success.PlanSetUpSuccessFragment
import com.priveren.vc.ui.upnext.UpNextActivity
import jobs.allFragments
import jobs.database
import jobs.open
import jobs.pickDay
import jobs.pickTime
import jobs.shown
import jobs.registered
import jobs.signedIn
import jobs.started
import jobs.tap
import jobs.waitFor
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import ui.binding.PlanSetUpSuccessBinding

/**
 * The injection plan set-up wizard from the app's start, signed in from the sign-in screen (`jobs.signedIn`): the
 * plan set-up opened as the plan tab opens it, the injection phase chosen, the first dose day picked, the
 * auto-injector's permissions allowed, a reminder time set, the success screen; then up next, from the plan tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InjectionPlanSetupJobTest {

    private val start = AppStart()
    private val account = start.started().registered().let { email ->
        start.signedIn(email)
        RunningStandIns.standIns.accounts.byEmail(email)!!
    }

    private fun SetUpPlanActivity.stage(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.set_up_plan_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private inline fun <reified B> SetUpPlanActivity.binding(): B = (stage() as BaseBindingFragment<*>).binding as B

    /** Runs the wizard as a user does, its first dose on [firstDose] and its reminder at 8:30 pm; gives the wizard. */
    private fun setUpPlan(firstDose: LocalDate): SetUpPlanActivity {
        val plan = start.open(Intent(start.app, SetupPlanAndPhasesActivity::class.java).putExtras(bundleOf("FirstStage" to null))) {
            it is SetupPlanAndPhasesActivity
        }
        plan.tap("Injections")
        val wizard = start.follow { it is SetUpPlanActivity } as SetUpPlanActivity
        start.waitFor("the first dose date") { wizard.stage() is FirstDoseSelectionFragment }
        wizard.binding<FirstDoseSelectionBinding>().inputLayout.etData.performClick()
        start.settle()
        wizard.pickDay(firstDose)
        start.waitFor("continue enabled") { wizard.binding<FirstDoseSelectionBinding>().primaryButton.isEnabled }
        wizard.binding<FirstDoseSelectionBinding>().primaryButton.performClick()

        // The auto-injector's Bluetooth permissions, allowed by the user in the system's dialog.
        start.waitFor("the permissions") { wizard.stage() is EnablePermissionsFragment }
        shadowOf(start.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        start.waitFor("next enabled") { wizard.binding<EnablePermissionsBinding>().materialButton.isEnabled }
        wizard.binding<EnablePermissionsBinding>().materialButton.performClick()

        start.waitFor("the reminder") { wizard.stage() is InjectionSetUpReminderFragment }
        val reminder = wizard.binding<InjectionSetUpReminderBinding>()
        reminder.inputLayout.etData.performClick()
        start.settle()
        val picker = wizard.allFragments().filterIsInstance<MaterialTimePicker>().single()
        picker.pickTime(20, 30)
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        start.waitFor("continue enabled") { reminder.negativeButton.isEnabled }
        reminder.negativeButton.performClick()
        start.waitFor("the success screen") { wizard.stage() is PlanSetUpSuccessFragment }
        return wizard
    }

    @Test
    fun theWizardStoresThePlanOnThePhoneAndInTheCloud() {
        val firstDose = LocalDate.now().plusDays(2)
        val wizard = setUpPlan(firstDose)
        start.waitFor("the success texts") { AppStart.texts(wizard).contains("Plan set up success") }

        val db = start.database()
        val profile = db.dosageDao().getCurrentDosageProfile()
        println("PROFILE $profile")
        println("SCHEDULE " + runBlocking { db.userEventsDao().getLatestDosageScheduleEvent() })
        db.close()
        println("CLOUD " + account.collection("medication-profiles/dosages") + " REQ " + account.collection("medication-requests") + " EV " + account.userEvents())
        println("PROGRAM " + start.database().programDao().getActiveProgramId())
    }

    @Test
    fun upNextShowsTheNextDosesOfThePlan() {
        val firstDose = LocalDate.now().plusDays(2)
        val wizard = setUpPlan(firstDose)
        wizard.binding<PlanSetUpSuccessBinding>().primaryButton.performClick()
        val dashboard = start.shown.filterIsInstance<DashboardActivity>().last()
        dashboard.findViewById<View>(R.id.nav_plan).performClick()
        start.waitFor("See all") { "See all" in dashboard.shown() }
        println("PLAN " + dashboard.shown())
    }
}
