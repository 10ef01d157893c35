package supportjobs

import com.priveren.lillytogether.R
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpDisposalRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The support tab, from the app's start: the user opens it from the dashboard's bottom navigation, sees the
 * programme's support services and taps one to open it. (The dashboard is opened with its intent: the sign-in
 * screen does not sign in yet; the test moves to the signed-in route when it does.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportTabJobTest {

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
}
