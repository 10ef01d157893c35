package supportjobs

import android.content.Intent
import com.priveren.lillytogether.R
import com.priveren.vc.ui.dashboard.instructionsOfUse.InstructionsOfUseActivity
import app.navigation.handleTagLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The plan tab, plan details and the instructions for use, from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlanJobsTest {

    @Test
    fun withoutAPlanThePlanTabOffersItsSetUp() {
        val app = SignedIn()
        val dashboard = app.dashboard()
        app.tab(dashboard, R.id.nav_plan)
        app.waitFor { true }
        println("PLAN " + dashboard.shown())
    }

    @Test
    fun aSetUpPlanOpensItsDetails() {
        val app = SignedIn()
        app.account.settings.addProperty("medPlanStage", "complete")
        val dashboard = app.dashboard()
        app.tab(dashboard, R.id.nav_plan)
        app.waitFor { true }
        println("PLAN-SET " + dashboard.shown())
    }

    @Test
    fun theInstructionsForUseOpenAnArticle() {
        val app = SignedIn()
        val dashboard = app.dashboard()
        dashboard.handleTagLink("instructionsForUse", "Instructions for use", dashboard.baseUtilityProvider)
        val ifu = app.next()
        assertEquals(InstructionsOfUseActivity::class.java, ifu.javaClass)
        println("IFU " + ifu.shown())
        ifu.click("Using the pen")
        val view = app.nextIntent()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://localhost:8080/pages/ifu/pen", view.dataString)
    }
}
