/*
 * Dashboard tests, each starting from a fresh AppStart that is signed in. They drive the real
 * views by clicking navigation ids. They wait for text or fragment state, using AppStart.texts,
 * allFragments and the lifecycle monitor, rather than sleeping. The log sheet test also recreates
 * the activity and checks that the restored dialog still works on the new instance.
 */
package logbookjobs

import android.content.Intent
import android.view.View
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.priveren.vc.common.service.lorridex.LorriDexForegroundService
import androidx.recyclerview.widget.RecyclerView
import com.priveren.vc.ui.mysymptom.layout.carousel.CarouselSymptomActivity
import com.priveren.vc.ui.dashboard.DashboardActivity
import jobs.allFragments
import jobs.tapView
import jobs.views
import logsheet.LogSheetDialogFragment
import org.robolectric.Shadows.shadowOf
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

/** The dashboard's jobs from the app's start, signed in from the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardJobsTest {

    /** The dashboard opens on the home tab; each tab of the bottom navigation shows its screen. */
    @Test
    fun theDashboardOpensEachTab() {
        // signedIn() leaves the dashboard as the current screen.
        val start = AppStart().signedIn()
        val dashboard = start.current
        start.waitFor("the home tab") { AppStart.texts(dashboard).contains("How are you today?") }
        // mapOf keeps this order, so home comes last: its text is checked only after switching
        // back from the other tabs, since home was already shown at the start.
        val tabs = mapOf(R.id.nav_logbook to "Weekly", R.id.nav_plan to "See all",
            R.id.nav_support to "Resources", R.id.nav_home to "How are you today?")
        for ((tab, text) in tabs) {
            // Each tab is opened by clicking its bottom navigation item, as a user taps it.
            dashboard.findViewById<View>(tab).performClick()
            start.waitFor("\"$text\" on the tab") { AppStart.texts(dashboard).contains(text) }
        }
        // Its user logs doses by hand: the dashboard's request for the auto-injector scanner starts no service.
        assertTrue(generateSequence { shadowOf(start.app).nextStartedService }.none { it.component?.className == LorriDexForegroundService::class.java.name })
    }

    /**
     * The log tab opens the log sheet, each log with its configured icon; the sheet, recreated with the dashboard as
     * the system recreates a screen, opens the log chosen in it.
     */
    @Test
    fun theLogSheetOpensTheChosenLog() {
        val start = AppStart().signedIn()
        val before = start.current
        // The log item opens the LogSheetDialogFragment over the dashboard rather than switching
        // the tab.
        before.findViewById<View>(R.id.nav_log).performClick()
        // The sheet has to be resumed before recreation, so it is among the fragments that the new
        // dashboard restores.
        start.waitFor("the log sheet") { (before as FragmentActivity).allFragments().any { it is LogSheetDialogFragment && it.isResumed } }
        before.recreate()
        // The lifecycle monitor's RESUMED list is what tells the new DashboardActivity apart from
        // the old one.
        fun resumed() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<DashboardActivity>()
        start.waitFor("the dashboard recreated") { resumed().any { it !== before } }
        // single() fails if more than one new dashboard is resumed.
        val dashboard = resumed().single { it !== before }
        // The restored sheet belongs to the new dashboard's fragment manager, and exactly one is
        // expected.
        val sheet = dashboard.allFragments().filterIsInstance<LogSheetDialogFragment>().single()
        // The list lives in the sheet's dialog window, not in the activity's views, so it is
        // looked up through requireDialog.
        fun rows() = sheet.requireDialog().findViewById<RecyclerView>(R.id.rv_log_sheet)
        start.waitFor("the sheet's logs") { (rows().adapter?.itemCount ?: 0) > 0 }
        // Every row's icon view is gathered from the laid-out children of the list.
        val icons = views(rows()).filter { it.id == R.id.iv_log_sheet_icon }.map { (it as ImageView).drawable }
        // A null drawable or a plain ColorDrawable fails the check, so every icon has to be an
        // image.
        assertTrue(icons.isNotEmpty() && icons.all { it != null && it !is ColorDrawable })
        // The first log, the symptoms.
        tapView(rows().findViewHolderForAdapterPosition(0)!!.itemView)
        // Tapping the first row is meant to open the symptoms screen from the restored sheet.
        assertTrue(start.follow { it is CarouselSymptomActivity } is CarouselSymptomActivity)
    }

    /** At the first sign-in the dashboard starts the tour: its pages, Next to the last, Finish stores it as taken. */
    @Test
    fun theTourRunsAtTheFirstSignIn() {
        val start = AppStart().signedIn()
        // At the first sign-in the tour flag is not yet stored, so the tour follows the dashboard.
        val tour = start.follow { it is FirstTimeUserExperienceActivity }
        // The page counter's text, 1/3 through 3/3, shows which page is on screen.
        start.waitFor("the tour's first page") { AppStart.texts(tour).contains("1/3") }
        start.tap("Next")
        start.waitFor("the second page") { AppStart.texts(tour).contains("2/3") }
        start.tap("Next")
        start.waitFor("the last page") { AppStart.texts(tour).contains("3/3") }
        start.tap("Finish")
        // The flag is read back from the same preference key that LaunchSignedInJobsTest writes to
        // skip the tour.
        start.waitFor("the tour taken") { (tour as BaseActivity<*>).baseViewModel.preferenceManager.getBoolean("pref_key_tour_taken") }
    }

    /** The off-label dose lockout info opens with its intent (nothing in the app opens it; it holds no content). */
    @Test
    fun theOffLabelLockoutInfoOpens() {
        val start = AppStart().signedIn()
        // The screen is opened directly with an explicit intent.
        val info = start.open(Intent(start.app, OffLabelDoseLockoutInfoActivity::class.java)) { it is OffLabelDoseLockoutInfoActivity }
        // The screen has to stay open, not finish on start.
        assertTrue(info is OffLabelDoseLockoutInfoActivity && !info.isFinishing)
    }
}
