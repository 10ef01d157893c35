package supportjobs

import android.content.Intent
import app.navigation.handleTagLink
import com.priveren.lillytogether.R
import com.priveren.vc.ui.dashboard.instructionsOfUse.InstructionsOfUseActivity
import com.priveren.vc.ui.dashboard.plandetails.PlanDetailsActivity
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
    fun withoutAPlanThePlanTabOffersItsSetUp() {
        val app = FromTheStart()
        val dashboard = app.dashboard()
        app.tab(dashboard, R.id.nav_plan)
        app.waitFor { "Begin setup" in dashboard.shown() }
        println("PLAN " + dashboard.shown())
        assertTrue(dashboard.shown().contains("Set up your plan"))
        dashboard.click("Begin setup")
        println("PLAN-NEXT " + app.nextIntent().component?.className)
    }

    @Test
    fun thePlanDetailsShowTheMedication() {
        val app = FromTheStart()
        val details = app.open(Intent(app.programmeChosen(), PlanDetailsActivity::class.java))
        app.waitFor { "Medication details" in details.shown() }
        println("DETAILS " + details.shown())
    }

    @Test
    fun theInstructionsForUseOpenAnArticle() {
        val app = FromTheStart()
        // The link as the home tab's safety card hands it on (the app's handleTagLink), from the screen in front.
        val screen = app.programmeChosen()
        screen.handleTagLink("instructionsForUse", "Instructions for use", screen.baseUtilityProvider)
        val ifu = app.next()
        assertEquals(InstructionsOfUseActivity::class.java, ifu.javaClass)
        println("IFU " + ifu.shown())
        assertTrue(ifu.shown().containsAll(listOf("Using the pen", "Storing the pen")))
        ifu.click("Using the pen")
        val view = app.nextIntent()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://localhost:8080/pages/ifu/pen", view.dataString)
    }
}
