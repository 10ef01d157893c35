/*
 * Opens the dashboard from the app's start for a seeded user and checks which cards the home tab
 * shows, and where their buttons lead. homeTab stores the user and an AppSettings row holding the
 * registration time and plan stage, closes its database handle, marks the tour as taken and opens
 * DashboardActivity. A user registered long ago sees the greeting and the mood question; a new
 * user without a plan sees the set-up and tip cards; an unfinished plan replaces the mood question
 * with a card that leads to the plan tab. Each check polls the visible texts with waitFor.
 */
package com.priveren.vc.ui.dashboard.home

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.enums.MedPlanStage
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.common.extensions.currentOffsetMinutes
import com.priveren.vc.common.extensions.formatUtc
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import jobs.database
import jobs.open
import jobs.press
import jobs.viewWithText
import jobs.waitFor
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The home tab as the dashboard opens on it, from the app's start: it greets the user stored on the device by
 * first name and shows the primary action card that the card rules chose from the stored plan, with its texts from
 * the configuration.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {

    /** The dashboard opened on its home tab for a user who registered [daysAgo] days ago, the plan's set-up at [stage]. */
    private fun homeTab(daysAgo: Long, stage: MedPlanStage?): AppStart {
        // The app started with a program set up, so the dashboard has a program to show.
        val start = AppStart().withProgram()
        val db = start.database()
        // The first name Ann is the one the greeting must show.
        db.userDao().insertUser(UserEntity(lc3Id = "u1", firstName = "Ann", lastName = "Lee",
            email = "ann@example.com", birthDate = LocalDate.of(1990, 1, 1)))
        // The registration's completion as its last screen stores it, and the stage the plan's set-up stored.
        val registered = AppSettings(registrationCompletionDate = Instant.now().minus(daysAgo, ChronoUnit.DAYS).formatUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            registrationCompletionDateOffsetMinutes = currentOffsetMinutes(), medPlanStage = stage?.value)
        // runBlocking because the settings insert suspends.
        runBlocking { db.appSettingsDao().insertAppSettings(arrayOf(registered)) }
        db.close()
        // The tour was taken at the first sign-in.
        (start.current as BaseActivity<*>).baseViewModel.putPreference("pref_key_tour_taken", true)

        // The predicate waits until the current activity is the dashboard before the tab's texts
        // are polled.
        start.open(Intent(start.app, DashboardActivity::class.java)) { it is DashboardActivity }
        return start
    }

    @Test
    fun theHomeTabGreetsTheUserAndShowsThePrimaryCard() {
        // Registered over a year ago: past the first 30 days, within which the home tab asks for the dosing plan.
        val start = homeTab(400, null)
        // Both texts must show together: the greeting with the first name and the primary card's
        // question.
        start.waitFor("the greeting and the card") {
            AppStart.texts(start.current).containsAll(listOf("Hello, Ann", "How are you today?"))
        }
    }

    @Test
    fun aNewUserIsAskedForThePlanAndTheTipCardOpensTheLogbook() {
        // Registered three days ago, no plan set up yet: the set-up card and the tip card the card rules chose.
        val start = homeTab(3, null)
        start.waitFor("the set-up card and the tip card") {
            AppStart.texts(start.current).containsAll(listOf("Set up your dosing plan", "Set up plan", "See your logbook by month"))
        }
        // The tip card leads to the logbook tab of the bottom navigation, not to a new screen.
        start.current.press("See your logbook by month")
        val navigation = start.current.findViewById<BottomNavigationView>(R.id.dashboard_bottom_nav_view)
        start.waitFor("the logbook tab") { navigation.selectedItemId == R.id.nav_logbook }
    }

    @Test
    fun aPlanLeftUnfinishedIsAskedToBeFinishedAndTheCardOpensThePlanTab() {
        // Registered three days ago, the plan's set-up left at its reminder step.
        val start = homeTab(3, MedPlanStage.REMINDER_SET_UP)
        start.waitFor("the card to finish the plan") {
            AppStart.texts(start.current).containsAll(listOf("Hello, Ann", "Finish setting up your dosing plan", "Continue"))
        }
        // The finish card takes the place of the mood question.
        assertFalse("How are you today?" in AppStart.texts(start.current))

        // Continue can show before it is enabled; pressing it then would do nothing.
        start.waitFor("continue enabled") { start.current.viewWithText("Continue")?.isEnabled == true }
        start.current.press("Continue")
        val navigation = start.current.findViewById<BottomNavigationView>(R.id.dashboard_bottom_nav_view)
        // The card's Continue switches the bottom navigation to the plan tab.
        start.waitFor("the plan tab") { navigation.selectedItemId == R.id.nav_plan }
    }
}
