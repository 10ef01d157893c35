/*
 * Seeds the newly registered account with a sharps request and an enrolled address, signs in and
 * walks from the Support tab's second card to the shipping address form. One test confirms a new
 * street after a four-digit ZIP is refused and follows it to the enrolment, the database and the
 * summary; the other recreates the activity.
 */
package supportjobs

import android.app.Activity
import android.view.View
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpDisposalRequestActivity
import jobs.database
import jobs.registered
import jobs.settle
import jobs.shown
import jobs.signedIn
import jobs.started
import jobs.views
import jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import start.AppStart
import jobs.press
import jobs.tapView

/**
 * The sharps shipping address (`SharpsAddressFragment`), for a user who requested sharps disposal and is enrolled in
 * patient support: from the Support tab, signed in, the sharps card opens the container's summary with the enrolled
 * address; tapping the address opens the shipping address, where the user types a new one and confirms it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharpsAddressJobTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own AppStart.
     */
    private val start = AppStart()

    private fun Activity.typeInto(label: String, text: String) {
        // Matches on the visible label text and skips hidden layouts, so a same-named field
        // elsewhere in the window is passed over; first throws if no shown field matches.
        views(window.decorView).filterIsInstance<LillyCustomTextInputLayout>()
            .first { it.isShown && it.tvLabel.text.toString() == label }.etData.setText(text)
        settle()
    }

    /** Signed in with the enrolled address, the sharps card's summary opened and its address tapped: the shipping address. */
    private fun openTheShippingAddress(): Pair<Activity, String> {
        // The account is edited after registration and before sign-in, so the sign-in pulls these
        // values; the !! fails at once if byEmail gives null.
        val email = start.started().registered()
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        account.settings.addProperty("isSharpDisposalRequested", "true")
        // Keyed by the programme name; the change test later reads userInfo.address.street1 from
        // this same object to see the new address arrive.
        account.enrollments["Ixekizumab US"] = JsonObject().apply {
            add("userInfo", JsonObject().apply {
                addProperty("brandProgram", "Ixekizumab US")
                add("address", JsonObject().apply {
                    addProperty("street1", "1 MAIN ST"); addProperty("city", "INDIANAPOLIS")
                    addProperty("state", "IN"); addProperty("zip", "46204"); addProperty("country", "US")
                })
            })
        }
        (start.current as BaseActivity<*>).baseViewModel.preferenceManager.putBoolean("pref_key_tour_taken", true)
        start.signedIn(email)
        val dashboard = start.current
        dashboard.findViewById<View>(R.id.nav_support).performClick()
        val services = { dashboard.findViewById<RecyclerView?>(R.id.recyclerView) }
        // Waiting on a count of three makes sure the adapter is filled before position 1, the
        // sharps card, is looked up.
        start.waitFor("the services") { services()?.adapter?.itemCount == 3 }
        // Scrolled again while waiting: a refresh of the list (the sign-in's pulls) drops a scroll asked before it.
        start.waitFor("the sharps card") {
            services()!!.findViewHolderForAdapterPosition(1) != null || run { services()!!.scrollToPosition(1); false }
        }
        tapView(services()!!.findViewHolderForAdapterPosition(1)!!.itemView)
        val sharps = start.follow(20) { it is SharpDisposalRequestActivity }
        assertTrue(sharps is SharpDisposalRequestActivity)
        // The summary shows the enrolled address; tapping it opens the shipping address.
        start.waitFor("the enrolled address") { "1 MAIN ST" in sharps.shown() }
        // The enrolled address line is itself the control that opens the form.
        sharps.press("1 MAIN ST")
        // Street address is the form's label; the summary lacks it, which the change test uses to
        // see the form has closed.
        start.waitFor("the shipping address") { "Street address" in sharps.shown() }
        return sharps to email
    }

    @Test
    fun theShippingAddressIsChangedOnTheEnrolment() {
        val (sharps, email) = openTheShippingAddress()
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        sharps.typeInto("Street address", "2 OAK ST")
        val confirm = sharps.findViewById<View>(R.id.primary_button_sharps)
        // A ZIP code of four digits is refused with its message.
        sharps.typeInto("ZIP code", "4620")
        // The button enables with only four digits typed, so the length is checked on confirm
        // rather than while typing.
        start.waitFor("confirm enabled") { confirm.isEnabled }
        tapView(confirm)
        start.waitFor("the ZIP code's message") { "Enter a 5- or 9-digit ZIP code." in sharps.shown() }
        sharps.typeInto("ZIP code", "46204")
        start.waitFor("confirm enabled") { confirm.isEnabled }
        tapView(confirm)
        // The enrolment on the cloud stand-in holds the new address, the app stores it, the summary shows it again.
        start.waitFor("the enrolment's new address") {
            account.enrollments["Ixekizumab US"]!!.getAsJsonObject("userInfo").getAsJsonObject("address").get("street1").asString == "2 OAK ST"
        }
        start.waitFor("the stored address") { start.database().userDao().getUser()?.address?.streetAddress == "2 OAK ST" }
        start.waitFor("the summary") { "2 OAK ST" in sharps.shown() && "Street address" !in sharps.shown() }
    }

    /** Recreated as the system recreates a screen (a turned phone), the request stays on the shipping address. */
    @Test
    fun theShippingAddressStaysWhenTheScreenIsRecreated() {
        val (sharps, _) = openTheShippingAddress()
        // recreate builds a new instance and destroys this one, so the new one has to be found
        // among the resumed activities.
        sharps.recreate()
        fun resumed() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<SharpDisposalRequestActivity>().filter { it !== sharps }
        start.waitFor("the request recreated") { resumed().isNotEmpty() }
        start.waitFor("the shipping address again") { "Street address" in resumed().single().shown() }
    }
}
