package supportjobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivity
import com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramActivity
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpDisposalRequestActivity
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity
import jobs.registered
import jobs.shown
import jobs.views
import jobs.signedIn
import jobs.started
import jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import start.AppStart
import jobs.press
import jobs.tapView

/**
 * The dashboard's Support tab for a user of the injectable programme, signed in from the sign-in screen as a
 * returning user: the programme's services listed, each opened from its card as a user taps it (the savings card,
 * the sharps-disposal container, injection support). The programme's web form is outside (README "Support
 * programmes and the plan"): the tests follow to the address it is opened at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportTabSignedInJobsTest {

    private val start = AppStart()

    /**
     * Signed in as a returning user (the tour taken) whose account on the cloud stand-in holds [card], if any, as
     * its savings card; the Support tab opened from the bottom navigation, its services listed.
     */
    private fun supportTab(card: JsonObject? = null): Activity {
        val email = start.started().registered()
        card?.let { RunningStandIns.standIns.accounts.byEmail(email)!!.cards["Ixekizumab US"] = it }
        (start.current as BaseActivity<*>).baseViewModel.preferenceManager.putBoolean("pref_key_tour_taken", true)
        start.signedIn(email)
        val dashboard = start.current
        dashboard.findViewById<View>(R.id.nav_support).performClick()
        start.waitFor("the services") { dashboard.findViewById<RecyclerView?>(R.id.recyclerView)?.adapter?.itemCount == 3 }
        return dashboard
    }

    private fun services(dashboard: Activity): RecyclerView = dashboard.findViewById(R.id.recyclerView)

    /** The service card at [position], scrolled into view as a user swipes the list sideways. */
    private fun card(dashboard: Activity, position: Int): View {
        // Scrolled again while waiting: a refresh of the list (the sign-in's pulls) drops a scroll asked before it.
        start.waitFor("service card $position") {
            services(dashboard).findViewHolderForAdapterPosition(position) != null || run { services(dashboard).scrollToPosition(position); false }
        }
        return services(dashboard).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the service card at [position] and follows the app to the screen it opens. */
    private fun tapService(dashboard: Activity, position: Int): Activity {
        tapView(card(dashboard, position))
        return start.follow(20) { it !== dashboard }
    }

    /** Taps [text] on [screen] and follows the app to the web form it opens; gives the form's address. */
    private fun webFormFrom(screen: Activity, text: String): String {
        start.waitFor("\"$text\"") { text in screen.shown() }
        screen.press(text)
        val web = start.follow(20) { it is WebEnrollmentActivity }
        assertTrue(web is WebEnrollmentActivity)
        return web.intent.getStringExtra("webEnrollmentUrl")!!
    }

    @Test
    fun theTabListsTheProgrammesServices() {
        val dashboard = supportTab()
        val titles = (0 until 3).map { i -> views(card(dashboard, i)).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotEmpty() } }
        assertEquals(listOf(listOf("Savings"), listOf("Sharps disposal"), listOf("Injection support")), titles)
    }

    @Test
    fun notEnrolledInTheSavingsProgrammeEnrolOpensTheWebForm() {
        val dashboard = supportTab()
        val savings = tapService(dashboard, 0)
        assertTrue(savings is SavingsProgramActivity)
        start.waitFor("the not-enrolled screen") { savings.shown().containsAll(listOf("Enroll now", "Save on your prescription with a savings card.")) }
        // The screen's title is the programme's not-enrolled header; the enrol button reads as the content's button.
        assertTrue(savings.shown().toString(), "Not enrolled" in savings.shown())
        val enrol = savings.findViewById<TextView>(R.id.savings_not_enrolled_button)
        assertEquals("Enroll now", enrol.text.toString())
        tapView(enrol)
        val form = (start.follow(20) { it is WebEnrollmentActivity }).intent.getStringExtra("webEnrollmentUrl")!!
        assertTrue(form, form.startsWith("http://localhost:8080/enrollment/web?") && "brandProgram=taltz" in form && "indication=pso" in form && "appVersion=13.0.0" in form)
    }

    @Test
    fun enrolledInTheSavingsProgrammeTheCardIsShown() {
        val dashboard = supportTab(JsonObject().apply {
            addProperty("copayCardNumber", "12345678901"); addProperty("RxBIN", "999999")
            addProperty("RxPCN", "STANDIN"); addProperty("RxGroup", "VCIU")
        })
        val savings = tapService(dashboard, 0)
        assertTrue(savings is SavingsProgramActivity)
        start.waitFor("the card") { savings.shown().containsAll(listOf("12345678901", "999999", "STANDIN", "VCIU")) }
    }

    @Test
    fun theSharpsContainerIsOrderedOnTheWebForm() {
        val dashboard = supportTab()
        val sharps = tapService(dashboard, 1)
        assertTrue(sharps is SharpDisposalRequestActivity)
        start.waitFor("the request screen") { sharps.shown().containsAll(listOf("Not enrolled", "Get a container for your used Treatment support program (injection) pens, sent to your home.")) }
        val form = webFormFrom(sharps, "Request disposal")
        assertTrue(form, form.startsWith("http://localhost:8080/enrollment/web?") && "brandProgram=taltz" in form)
        assertTrue(sharps.isFinishing)
    }

    @Test
    fun injectionSupportNotEnrolledOffersToRequestIt() {
        val dashboard = supportTab()
        val support = tapService(dashboard, 2)
        assertTrue(support is InjectionSupportActivity)
        start.waitFor("the not-enrolled screen") { support.shown().containsAll(listOf("Not enrolled", "Request support")) }
    }

    @Test
    fun callingSupportOpensTheDialerOnce() {
        val dashboard = supportTab()
        start.waitFor("the support number") { "1-800-555-0100" in dashboard.shown() }
        dashboard.press("1-800-555-0100")
        val dialled = generateSequence { shadowOf(start.app).nextStartedActivity }.filter { it.action == Intent.ACTION_DIAL }.toList()
        assertEquals(listOf("tel:1-800-555-0100"), dialled.map { it.dataString })
    }
}
