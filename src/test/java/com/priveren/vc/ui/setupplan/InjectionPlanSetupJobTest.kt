package com.priveren.vc.ui.setupplan

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseBindingFragment
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM
import com.priveren.vc.ui.setupplan.firsttime.FirstDoseSelectionFragment
import com.priveren.vc.ui.setupplan.reminder.InjectionSetUpReminderFragment
import com.priveren.vc.ui.setupplan.success.PlanSetUpSuccessFragment
import jobs.open
import jobs.tap
import jobs.waitFor
import jobs.withProgram
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import ui.binding.FirstDoseSelectionBinding
import ui.binding.InjectionSetUpReminderBinding

/**
 * The injection plan set-up wizard from the app's start (signed in on the cloud stand-in): the plan set-up opened as
 * the plan tab opens it for the program, the injection phase chosen, which opens the wizard at the program's first
 * injection stage (the first dose date), the reminder asked later, the success screen; the first dose date is kept in
 * the app's preferences. (The dose plan is not sent: README "Jobs from the start".)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InjectionPlanSetupJobTest {

    private val start = AppStart().withProgram()
    init { start.signedInAccount() }

    private fun SetUpPlanActivity.stage(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.set_up_plan_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun theFirstDoseDateIsKeptAndTheWizardEndsOnItsSuccessScreen() {
        val plan = start.open(Intent(start.app, SetupPlanAndPhasesActivity::class.java).putExtras(bundleOf("FirstStage" to null))) {
            it is SetupPlanAndPhasesActivity
        }
        plan.tap("Injections")
        val wizard = start.follow { it is SetUpPlanActivity } as SetUpPlanActivity
        start.waitFor("the first dose date") { wizard.stage() is FirstDoseSelectionFragment }

        // What the date field's picker hands the screen for the day after tomorrow.
        val day = LocalDate.now().plusDays(2).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val doseDate = wizard.stage() as FirstDoseSelectionFragment
        ViewModelProvider(doseDate)[FirstDoseSelectionVM::class.java].setSelectedDate(day)
        start.settle()
        (doseDate as BaseBindingFragment<*>).binding.let { it as FirstDoseSelectionBinding }.primaryButton.performClick()
        start.waitFor("the reminder") { wizard.stage() is InjectionSetUpReminderFragment }
        assertEquals(DateUtils.normalizeDateMillis(day), wizard.baseViewModel.preferenceManager.getLong("dosageStartDate"))

        ((wizard.stage() as BaseBindingFragment<*>).binding as InjectionSetUpReminderBinding).positiveButton.performClick()
        start.waitFor("the success screen") { wizard.stage() is PlanSetUpSuccessFragment }
        start.waitFor("the success texts") { AppStart.texts(wizard).contains("Plan set up success") }
    }
}
