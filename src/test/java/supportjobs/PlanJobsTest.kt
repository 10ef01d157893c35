/*
 * Four tests, each starting from AppStart().withProgram() and opening an activity by an explicit
 * Intent, then polling shown() texts before asserting. The first test uses the dashboard's plan
 * tab and checks that "See all" is sent toward UpNextActivity. The other three open
 * PlanDetailsActivity and check its medication header, the week-of-treatment message and, from
 * Compose semantics bounds, where the close button sits.
 */
package supportjobs

import android.content.Intent
import android.view.View
import com.priveren.lillytogether.R
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.dashboard.plandetails.PlanDetailsActivity
import com.priveren.vc.ui.upnext.UpNextActivity
import jobs.nextIntent
import jobs.open
import jobs.shown
import jobs.waitFor
import jobs.withProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import jobs.press
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The plan tab and the plan details, from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlanJobsTest {

    @Test
    fun thePlanTabShowsThePlanAndOpensWhatIsUpNext() {
        val start = AppStart().withProgram()
        val dashboard = start.open(Intent(start.app, DashboardActivity::class.java)) { it is DashboardActivity }
        dashboard.findViewById<View>(R.id.nav_plan).performClick()
        // The wait comes first so that the tab's content has loaded before containsAll reads it.
        start.waitFor { "See all" in dashboard.shown() }
        assertTrue(dashboard.shown().containsAll(listOf("Plan details", "See plan details", "Adjust plan", "Your treatment map")))
        dashboard.press("See all")
        // Only the next started intent's target class is checked; that activity is not followed.
        assertEquals(UpNextActivity::class.java.name, start.nextIntent("what is up next").component?.className)
    }

    @Test
    fun thePlanDetailsShowTheMedication() {
        val start = AppStart().withProgram()
        val details = start.open(Intent(start.app, PlanDetailsActivity::class.java)) { it is PlanDetailsActivity }
        start.waitFor { "Medication details" in details.shown() }
    }

    @Test
    fun thePlanDetailsTellTheWeekOfTreatment() {
        val start = AppStart().withProgram()
        val details = start.open(Intent(start.app, PlanDetailsActivity::class.java)) { it is PlanDetailsActivity }
        // The message under the header is the plan's text (the week of treatment), read as text, not as its HTML.
        start.waitFor("the week of treatment") { details.shown().any { it.startsWith("You are in the ") && "<sup>" !in it } }
    }

    @Test
    fun thePlanDetailsCloseSitsAtTheHeadersTopEnd() {
        val start = AppStart().withProgram()
        val details = start.open(Intent(start.app, PlanDetailsActivity::class.java)) { it is PlanDetailsActivity }
        start.waitFor { "Medication details" in details.shown() }
        val nodes = AppStart.semanticsNodes(details)
        // The close button is found by its content description, and the title by its Text
        // property, which is a list of AnnotatedString.
        val close = nodes.first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Close") }.boundsInRoot
        val title = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Medication details" } }.boundsInRoot
        // At the header's top end (not over the divider at the header's foot).
        assertTrue("close $close", close.center.x > details.window.decorView.width - 48 * details.resources.displayMetrics.density)
        // The vertical spans overlap, which puts the button level with the title rather than below
        // it.
        assertTrue("close $close, title $title", close.top < title.bottom && close.bottom > title.top)
    }
}
