package supportjobs

import android.content.Intent
import android.view.View
import app.navigation.handleTagLink
import com.priveren.lillytogether.R
import com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivity
import com.priveren.vc.ui.dashboard.instructionsOfUse.InstructionsOfUseActivity
import com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramActivity
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpDisposalRequestActivity
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity
import com.priveren.vc.ui.profile.userinformation.UserInformationUpdateActivity
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The support tab's jobs and the instructions for use, from the app's start, outside the default run (run with
 * `-Dtest=supportjobs.SupportJobsFromTheStart`): they do not pass yet. Opened without the sign-in (which does
 * not sign in yet), the support tab lists none of the programme's services, so the savings, sharps and injection
 * support cards cannot be tapped; the instructions-for-use screen finds no binding. They move into the default
 * run when the signed-in route works.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportJobsFromTheStart {

    private fun supportTab(app: FromTheStart) = app.dashboard().also {
        app.tab(it, R.id.nav_support)
        app.waitFor { "Sharps disposal" in it.shown() }
    }

    private fun WebEnrollmentActivity.loaded(): String? =
        shadowOf(roots().flatMap { views(it) }.filterIsInstance<WebView>().single()).lastLoadedUrl

    @Test
    fun theSupportTabListsTheProgrammesServicesAndOpensOne() {
        val app = FromTheStart()
        val dashboard = app.dashboard()
        app.tab(dashboard, R.id.nav_support)
        app.waitFor { "Sharps disposal" in dashboard.shown() }
        println("SHOWN " + dashboard.shown())
        assertTrue(dashboard.shown().containsAll(listOf("Savings", "Sharps disposal", "Injection support")))

        dashboard.click("Sharps disposal")
        val request = app.nextIntent()
        assertEquals(SharpDisposalRequestActivity::class.java.name, request.component?.className)
        assertEquals("notEnrolled", request.getBundleExtra("data_bundle")?.getString("show_which_screen"))
    }
    @Test
    fun theSavingsCardIsAskedForOnTheProgrammesWebForm() {
        val app = FromTheStart()
        supportTab(app).click("Savings")
        val savings = app.next()
        assertEquals(SavingsProgramActivity::class.java, savings.javaClass)
        println("SAVINGS " + savings.shown())
        tapView(savings.findViewById<View>(R.id.savings_not_enrolled_button))
        val web = app.next() as WebEnrollmentActivity
        val url = web.loaded().orEmpty()
        assertTrue(url, url.startsWith("http://localhost:8080/enrollment/web?"))
        assertTrue(url, url.contains("brandProgram=taltz") && url.contains("indication=$CONDITION"))
    }

    @Test
    fun aSharpsContainerIsOrderedOnTheProgrammesWebForm() {
        val app = FromTheStart()
        supportTab(app).click("Sharps disposal")
        val request = app.next()
        assertEquals(SharpDisposalRequestActivity::class.java, request.javaClass)
        println("SHARPS " + request.shown())
        assertTrue(request.shown().containsAll(listOf("Not enrolled", "About not enrolled.")))
        tapView(request.findViewById<View>(R.id.primary_button_sharps))
        val web = app.next() as WebEnrollmentActivity
        assertTrue(web.loaded().orEmpty().startsWith("http://localhost:8080/enrollment/web?"))
        assertTrue(request.isFinishing)
    }

    @Test
    fun notEnrolledInjectionSupportIsRequestedWithThePhoneNumber() {
        val app = FromTheStart()
        supportTab(app).click("Injection support")
        val support = app.next()
        assertEquals(InjectionSupportActivity::class.java, support.javaClass)
        println("INJECTION " + support.shown())
        support.click("Request support")
        assertEquals(UserInformationUpdateActivity::class.java.name, app.nextIntent().component?.className)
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
