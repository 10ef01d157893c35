package supportjobs

import android.content.Intent
import app.navigation.handleTagLink
import com.priveren.lillytogether.R
import com.priveren.vc.ui.dashboard.instructionsOfUse.InstructionsOfUseActivity
import com.priveren.vc.ui.dashboard.plandetails.PlanDetailsActivity
import com.priveren.vc.ui.upnext.UpNextActivity
import jobs.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The plan tab, the plan details and the instructions for use, from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlanJobsTest {

    @Test
    fun thePlanTabShowsThePlanAndOpensWhatIsUpNext() {
        val app = FromTheStart()
        val dashboard = app.dashboard()
        app.tab(dashboard, R.id.nav_plan)
        app.waitFor { "See all" in dashboard.shown() }
        assertTrue(dashboard.shown().containsAll(listOf("Plan details", "See plan details", "Adjust plan", "Your treatment map")))
        dashboard.click("See all")
        assertEquals(UpNextActivity::class.java.name, app.nextIntent().component?.className)
    }

    @Test
    fun thePlanDetailsShowTheMedication() {
        val app = FromTheStart()
        val details = app.open(Intent(app.programmeChosen(), PlanDetailsActivity::class.java))
        app.waitFor { "Medication details" in details.shown() }
    }

}
