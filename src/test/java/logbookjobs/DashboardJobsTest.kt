package logbookjobs

import android.content.Intent
import android.view.View
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoActivity
import com.priveren.vc.ui.firsttimeuser.FirstTimeUserExperienceActivity
import jobs.open
import jobs.signedIn
import jobs.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** The dashboard's jobs (F07) from the app's start, signed in from the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardJobsTest {

    /** The dashboard opens on the home tab; each tab of the bottom navigation shows its screen. */
    @Test
    fun theDashboardOpensEachTab() {
        val start = AppStart().signedIn()
        val dashboard = start.current
        start.waitFor("the home tab") { AppStart.texts(dashboard).contains("How are you today?") }
        val tabs = mapOf(R.id.nav_logbook to "Weekly", R.id.nav_plan to "See all",
            R.id.nav_support to "Resources", R.id.nav_home to "How are you today?")
        for ((tab, text) in tabs) {
            dashboard.findViewById<View>(tab).performClick()
            start.waitFor("\"$text\" on the tab") { AppStart.texts(dashboard).contains(text) }
        }
    }

    /** At the first sign-in the dashboard starts the tour: its pages, Next to the last, Finish stores it as taken. */
    @Test
    fun theTourRunsAtTheFirstSignIn() {
        val start = AppStart().signedIn()
        val tour = start.follow { it is FirstTimeUserExperienceActivity }
        start.waitFor("the tour's first page") { AppStart.texts(tour).contains("1/3") }
        start.tap("Next")
        start.waitFor("the second page") { AppStart.texts(tour).contains("2/3") }
        start.tap("Next")
        start.waitFor("the last page") { AppStart.texts(tour).contains("3/3") }
        start.tap("Finish")
        start.waitFor("the tour taken") { (tour as BaseActivity<*>).baseViewModel.preferenceManager.getBoolean("pref_key_tour_taken") }
    }

    /** The off-label dose lockout info opens with its intent (nothing in the app opens it; it holds no content). */
    @Test
    fun theOffLabelLockoutInfoOpens() {
        val start = AppStart().signedIn()
        val info = start.open(Intent(start.app, OffLabelDoseLockoutInfoActivity::class.java)) { it is OffLabelDoseLockoutInfoActivity }
        assertTrue(info is OffLabelDoseLockoutInfoActivity && !info.isFinishing)
    }
}
