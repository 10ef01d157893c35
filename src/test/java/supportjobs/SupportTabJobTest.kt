package supportjobs

import android.view.View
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
 * The support tab, from the app's start: a signed-in user opens it from the dashboard's bottom navigation, sees
 * the programme's support services and the support resources, and taps a service to open it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportTabJobTest {

    @Test
    fun theSupportTabListsTheServicesAndOpensTheSharpsRequest() {
        val app = SignedIn()
        val dashboard = app.dashboard()
        dashboard.findViewById<View>(R.id.nav_support).performClick()
        app.waitFor { "Sharps disposal" in dashboard.shown() }
        println("SHOWN " + dashboard.shown())
        assertTrue(dashboard.shown().containsAll(listOf("Savings", "Sharps disposal", "Injection support")))

        dashboard.click("Sharps disposal")
        val request = app.next()
        assertEquals(SharpDisposalRequestActivity::class.java, request.javaClass)
        println("SHARPS " + request.shown())
    }
}
