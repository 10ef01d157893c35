/*
 * Tests of the logbook tab's list. One logs an accident through AccidentActivity and then finds
 * its card. The other seeds two unconfirmed auto-injector doses on the account before sign-in, so
 * that the sign-in pulls them. The logbook then shows the duplicate alert, and the duplicate
 * screen resolves the pair, which is checked in the app's Room database with SQL counts.
 */
package logbookjobs

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.priveren.lillytogether.R
import com.priveren.vc.ui.accident.AccidentActivity
import jobs.tap
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryActivity
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import jobs.database
import jobs.open
import jobs.press
import jobs.registered
import jobs.started
import standin.RunningStandIns
import jobs.shown
import jobs.signedIn
import jobs.tapWhenEnabled
import jobs.waitFor
import jobs.waitForText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** The logbook tab's jobs from the app's start, signed in on the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogbookTabJobsTest {

    /**
     * An accident logged (as the log sheet opens its screen) is among the logbook tab's records: the tab opened from
     * the bottom navigation, its list scrolled down under the graph, the day's accident card shows its time.
     */
    @Test
    fun aLoggedAccidentIsInTheLogbook() {
        // signedIn() leaves the dashboard current, and it is kept for clicking the tab later.
        val start = AppStart().signedIn()
        val dashboard = start.current
        // The extras are those the log sheet passes: a new accident in the log flow, with no
        // existing ID.
        val accident = start.open(Intent(start.app, AccidentActivity::class.java).putExtras(bundleOf(
            "AccidentLogFlowKey" to true, "AccidentID" to null, "isCallFromProgressFragment" to false))) { it is AccidentActivity }
        start.waitForText("Afternoon")
        accident.tap("Afternoon")
        // Continue is tapped only once the chosen time of day has enabled it.
        start.tapWhenEnabled("Continue")
        start.waitForText("Accident saved")
        // Finishing the accident screen brings back the dashboard that was kept.
        accident.finish()

        dashboard.findViewById<View>(R.id.nav_logbook).performClick()
        fun list(): RecyclerView? = dashboard.findViewById(R.id.logbook_recycler_view)
        // The list has to hold more than two items before the records below the graph are there to
        // scroll to.
        start.waitFor("the logbook's records") { (list()?.adapter?.itemCount ?: 0) > 2 }
        val list = list()!!
        // Scrolling to the last item lays out the card below the graph, so its text becomes
        // visible to shown().
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        start.waitFor("the accident's card") { dashboard.shown().contains("Afternoon") }
    }

    /**
     * Two auto-injector doses of one day, unconfirmed, on the cloud (as the app's cloud client posts a medication
     * administration): the sign-in pulls them, the logbook tab shows the day's duplicate alert, and its button opens
     * the duplicate dose screen with the day's two doses; the one chosen is kept as confirmed, the other set aside.
     */
    @Test
    fun pulledDuplicateDosesAreReviewed() {
        val start = AppStart().started()
        val email = start.registered()
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        // Yesterday's local noon, posted with the local offset, as a device in this zone posts it.
        val noon = LocalDate.now().minusDays(1).atTime(12, 0).atZone(ZoneId.systemDefault())
        // The two doses are posted at this instant, which is yesterday at local noon.
        val day = noon.toInstant()
        // The offsets of 0 and 30 minutes make the local times 12:00 PM and 12:30 PM, which the
        // duplicate screen lists.
        for (minutes in listOf(0L, 30L)) {
            val id = UUID.randomUUID().toString()
            // Each record is stored under its random id in the account's
            // medication-administrations collection.
            account.collection("medication-administrations")[id] = JsonObject().apply {
                addProperty("id", id)
                addProperty("resourceType", "MedicationAdministration")
                addProperty("effectiveDateTime", day.plusSeconds(minutes * 60).toString())
                // This is the zone's offset in minutes, for example -300 at UTC−5.
                addProperty("effectiveTimeOffsetMinutes", noon.offset.totalSeconds / 60)
                // The issued time is the same instant as effectiveDateTime.
                addProperty("issued", day.plusSeconds(minutes * 60).toString())
                addProperty("status", "completed")
                addProperty("personId", account.id)
                addProperty("logBookEntryId", UUID.randomUUID().toString())
                // userConfirmed is false on both doses, so the pulled pair is shown as a duplicate
                // awaiting review.
                add("supportingInformation", JsonObject().apply {
                    addProperty("type", "injection"); addProperty("doseLogType", "autoInjector"); addProperty("userConfirmed", false)
                })
                add("identifier", JsonArray().apply {
                    add(JsonObject().apply { addProperty("assigner", "Lilly"); addProperty("system", "lc3"); addProperty("value", id) })
                })
            }
        }
        // The records are on the account before sign-in, so the sign-in's pull brings them in.
        start.signedIn(email)
        val dashboard = start.current
        dashboard.findViewById<View>(R.id.nav_logbook).performClick()
        fun list(): RecyclerView? = dashboard.findViewById(R.id.logbook_recycler_view)
        start.waitFor("the logbook's records") { (list()?.adapter?.itemCount ?: 0) > 2 }
        // The alert for yesterday lies further down the list, so the list is scrolled to its end.
        list()!!.scrollToPosition(list()!!.adapter!!.itemCount - 1)
        start.waitFor("the duplicate alert") { dashboard.shown().contains("Review") }
        dashboard.press("Review")
        val duplicate = start.follow { it is ConfirmDuplicateEntryActivity }
        // The message names the current screen if some other screen opened.
        check(duplicate is ConfirmDuplicateEntryActivity) { "the duplicate screen did not open: ${start.current}" }
        // Both doses and the Confirm button have to be shown before one is chosen.
        start.waitFor("the day's doses") { duplicate.shown().containsAll(listOf("12:00 PM", "12:30 PM", "Confirm")) }
        // The noon dose is kept: confirmed, the other one set aside.
        duplicate.press("12:00 PM")
        duplicate.press("Confirm")
        // The database is the app's own, read here with raw SQL.
        val db = start.database()
        // The WHERE text is spliced into the query, so it has to be valid SQL on Dosage.
        fun count(where: String) = db.openHelper.readableDatabase.query("SELECT count(*) FROM Dosage WHERE $where").use { it.moveToFirst(); it.getInt(0) }
        // Exactly one dose, the one not chosen, is set aside as inactive.
        start.waitFor("the doses resolved") { count("isActive = 0") == 1 }
        // The kept dose is required to be active, confirmed, and of doseLogType 'manual'.
        assertEquals(1, count("isActive = 1 AND userConfirmed = 1 AND doseLogType = 'manual'"))
        db.close()
    }
}
