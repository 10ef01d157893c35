package logbookjobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.priveren.lillytogether.R
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryActivity
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationActivity
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import jobs.database
import jobs.press
import jobs.registered
import jobs.runQueued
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
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import standin.cloud.Account
import start.AppStart

/**
 * Unconfirmed auto-injector doses resolved from the logbook tab, and what the resolved doses send to the cloud,
 * from the app's start, signed in on the cloud stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewEntriesJobTest {

    /** A dose on the cloud as the app's cloud client posts a medication administration; gives its id. */
    private fun Account.dose(at: Instant, confirmed: Boolean): String {
        val id = UUID.randomUUID().toString()
        collection("medication-administrations")[id] = JsonObject().apply {
            addProperty("id", id)
            addProperty("resourceType", "MedicationAdministration")
            addProperty("effectiveDateTime", at.toString())
            addProperty("effectiveTimeOffsetMinutes", java.time.ZoneId.systemDefault().rules.getOffset(at).totalSeconds / 60)
            addProperty("issued", at.toString())
            addProperty("status", "completed")
            addProperty("personId", this@dose.id)
            addProperty("logBookEntryId", UUID.randomUUID().toString())
            add("supportingInformation", JsonObject().apply {
                addProperty("type", "injection"); addProperty("doseLogType", if (confirmed) "manual" else "autoInjector")
                addProperty("userConfirmed", confirmed)
            })
            add("identifier", JsonArray().apply {
                add(JsonObject().apply { addProperty("assigner", "Lilly"); addProperty("system", "lc3"); addProperty("value", id) })
            })
        }
        return id
    }

    /** Signs in as [email] and opens the logbook tab from the bottom navigation, its list scrolled to [position]. */
    private fun AppStart.logbook(email: String, position: (Int) -> Int) {
        signedIn(email)
        val dashboard = current
        dashboard.findViewById<View>(R.id.nav_logbook).performClick()
        fun list(): RecyclerView? = dashboard.findViewById(R.id.logbook_recycler_view)
        waitFor("the logbook's records") { (list()?.adapter?.itemCount ?: 0) > 2 }
        list()!!.scrollToPosition(position(list()!!.adapter!!.itemCount))
    }

    /** Chooses the noon dose on the duplicate dose screen (Confirm off until then) and confirms it, once Confirm is enabled. */
    private fun AppStart.keepNoon() {
        val confirm = current
        waitFor("the day's doses") { confirm.shown().containsAll(listOf("12:00 PM", "12:30 PM")) }
        // Nothing chosen yet: Confirm stays off.
        check(!confirm.findViewById<View>(R.id.confirm_entry_primary).isEnabled) { "Confirm is on with no dose chosen" }
        confirm.press("12:00 PM")
        waitFor("Confirm enabled") { confirm.findViewById<View>(R.id.confirm_entry_primary).isEnabled }
        confirm.press("Confirm")
    }

    /**
     * One dose on the newest day, two unconfirmed ones on each of two days before it: the logbook's entry-count banner
     * opens the review, which lists the two days; the first day's noon dose is kept, the second day's doses are all
     * removed.
     */
    @Test
    fun unconfirmedDosesAreReviewed() {
        val start = AppStart().started()
        val (review, noon) = start.reviewOfTwoDays()
        fun buttons() = views(review.window.decorView).filter { it.isShown && (it as? android.widget.TextView)?.text == "Review" }
        start.waitFor("the two days to review") { buttons().size == 2 }
        val days = listOf(2L, 3L).map { noon.minus(it, ChronoUnit.DAYS).atZone(java.time.ZoneId.systemDefault()) }
        assertTrue(review.shown().containsAll(days.map { it.dayOfMonth.toString() }))

        for ((row, keep) in listOf(0 to true, 1 to false)) {
            buttons()[row].performClick()
            val confirm = start.follow { it is ConfirmDuplicateEntryActivity }
            check(confirm is ConfirmDuplicateEntryActivity) { "the day's doses did not open: ${start.current}" }
            if (keep) start.keepNoon() else {
                start.waitFor("the day's doses") { confirm.shown().containsAll(listOf("12:00 PM", "12:30 PM")) }
                confirm.press("Remove all")
            }
            val success = start.follow { it is LogInjectionActivity && it.findViewById<View>(R.id.cai_success_action)?.isShown == true }
            start.waitFor("the success screen") { success.shown().contains(if (keep) "Duplicate removed" else "Entries removed") }
            success.findViewById<View>(R.id.cai_success_action).performClick()
            start.waitFor("the success screen closed") { success.isFinishing }
        }
        val db = start.database()
        fun count(where: String) = db.openHelper.readableDatabase.query("SELECT count(*) FROM Dosage WHERE $where").use { it.moveToFirst(); it.getInt(0) }
        start.waitFor("the doses resolved") { count("isActive = 0") == 3 }
        // The first day's noon dose is kept as confirmed (logged by hand), its other dose and the second day's set aside.
        val kept = db.openHelper.readableDatabase.query("SELECT dosageDate FROM Dosage WHERE isActive = 1 AND userConfirmed = 1 AND doseLogType = 'manual'")
            .use { c -> (0 until c.count).map { c.moveToPosition(it); c.getLong(0) }.toSet() }
        assertEquals(setOf(1L, 2L).map { noon.minus(it, ChronoUnit.DAYS).toEpochMilli() }.toSet(), kept)
        db.close()
    }

    /**
     * Two days to review, the first day's noon dose kept; the phone turned on the review then, the review, loaded
     * again, lists the one day left.
     */
    @Test
    fun theReviewTurnedAfterADayIsResolvedListsTheDayLeft() {
        val start = AppStart().started()
        val (review, noon) = start.reviewOfTwoDays()
        fun buttons(screen: android.app.Activity) =
            views(screen.window.decorView).filter { it.isShown && (it as? android.widget.TextView)?.text == "Review" }
        start.waitFor("the two days to review") { buttons(review).size == 2 }
        buttons(review)[0].performClick()
        start.follow { it is ConfirmDuplicateEntryActivity }
        start.keepNoon()
        val success = start.follow { it is LogInjectionActivity && it.findViewById<View>(R.id.cai_success_action)?.isShown == true }
        start.waitFor("the success screen") { success.shown().contains("Duplicate removed") }
        success.findViewById<View>(R.id.cai_success_action).performClick()
        start.waitFor("the success screen closed") { success.isFinishing }
        review.recreate()
        fun resumed() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ReviewEntryMedicationActivity>().filter { it !== review }
        start.waitFor("the review recreated") { resumed().isNotEmpty() }
        val again = resumed().single()
        start.waitFor("the one day left to review") { buttons(again).size == 1 }
        val left = noon.minus(3, ChronoUnit.DAYS).atZone(java.time.ZoneId.systemDefault()).dayOfMonth.toString()
        assertTrue(again.shown().toString(), left in again.shown())
    }

    /**
     * Two unconfirmed doses of the newest day resolved from the logbook's duplicate alert (the noon dose kept): the
     * medication push sends both records back to the cloud, the kept one confirmed and logged by hand, the other
     * one deleted by the user, as updates of the records the sign-in pulled.
     */
    @Test
    fun resolvedDosesArePushed() {
        val start = AppStart().started()
        val email = start.registered()
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        val noon = java.time.LocalDate.now().minusDays(1).atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant()
        val (kept, removed) = listOf(0L, 30L).map { account.dose(noon.plusSeconds(it * 60), confirmed = false) }
        start.logbook(email) { it - 1 }
        val dashboard = start.current
        start.waitFor("the duplicate alert") { dashboard.shown().contains("Review") }
        dashboard.press("Review")
        start.follow { it is ConfirmDuplicateEntryActivity }
        start.keepNoon()
        val db = start.database()
        start.waitFor("the doses resolved") {
            db.openHelper.readableDatabase.query("SELECT count(*) FROM Dosage WHERE isActive = 0").use { it.moveToFirst(); it.getInt(0) } == 1
        }
        db.close()
        start.runQueued("observationsSyncMedicationUpstreamWorker")
        val doses = account.collection("medication-administrations")
        start.waitFor("the resolved doses pushed") { doses[removed]?.get("userDeleted")?.asBoolean == true }
        assertEquals(setOf(kept, removed), doses.keys)
        val information = doses[kept]!!.getAsJsonObject("supportingInformation")
        assertEquals("manual", information.get("doseLogType").asString)
        assertTrue(information.get("userConfirmed").asBoolean)
        assertEquals(false, doses[kept]!!.get("userDeleted")?.asBoolean)
    }

    /**
     * Registers a user with one dose on the newest day and two unconfirmed ones on each of two days before it, and
     * opens their review from the logbook's entry-count banner; gives the review and the newest day's local noon.
     */
    private fun AppStart.reviewOfTwoDays(): Pair<ReviewEntryMedicationActivity, java.time.Instant> {
        val start = this
        val email = start.registered()
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        // Local noon, as a device in this zone posts it.
        val noon = java.time.LocalDate.now().atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant()
        account.dose(noon.minus(1, ChronoUnit.DAYS), confirmed = true)
        for (days in listOf(2L, 3L)) for (minutes in listOf(0L, 30L)) {
            account.dose(noon.minus(days, ChronoUnit.DAYS).plusSeconds(minutes * 60), confirmed = false)
        }
        start.logbook(email) { 3 }
        val dashboard = start.current
        start.waitFor("the entry-count banner") { dashboard.shown().contains("4 entries to review") }
        dashboard.press("4 entries to review")
        val review = start.follow { it is ReviewEntryMedicationActivity }
        check(review is ReviewEntryMedicationActivity) { "the review did not open: ${start.current}" }
        return review to noon
    }
}
