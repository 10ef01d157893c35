package logbookjobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.priveren.lillytogether.R
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryActivity
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationActivity
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.Executors
import jobs.database
import jobs.press
import jobs.registered
import jobs.shown
import jobs.signedIn
import jobs.started
import jobs.views
import jobs.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import standin.cloud.Account
import start.AppStart

/**
 * Unconfirmed auto-injector doses (F09) resolved from the logbook tab, and what the resolved doses send to the cloud
 * (F23), from the app's start, signed in on the cloud stand-in.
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
            addProperty("effectiveTimeOffsetMinutes", 0)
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

    /**
     * One dose on the newest day, two unconfirmed ones on each of two days before it: the logbook's entry-count banner
     * opens the review, which lists the two days; the first day's noon dose is kept, the second day's doses are all
     * removed.
     */
    @Test
    fun unconfirmedDosesAreReviewed() {
        val start = AppStart().started()
        val email = start.registered()
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        val noon = Instant.now().truncatedTo(ChronoUnit.DAYS).plus(12, ChronoUnit.HOURS)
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
        fun buttons() = views(review.window.decorView).filter { it.isShown && (it as? android.widget.TextView)?.text == "Review entries btn title" }
        start.waitFor("the two days to review") { buttons().size == 2 }

        for ((day, keep) in listOf(2L to true, 3L to false)) {
            buttons().first().performClick()
            val confirm = start.follow { it is ConfirmDuplicateEntryActivity }
            check(confirm is ConfirmDuplicateEntryActivity) { "the day's doses did not open: ${start.current}" }
            start.waitFor("the day's doses") { confirm.shown().containsAll(listOf("12:00 PM", "12:30 PM")) }
            if (keep) { confirm.press("12:00 PM"); confirm.press("Confirm") } else confirm.press("Remove all")
            val success = start.follow { it is LogInjectionActivity }
            check(success is LogInjectionActivity) { "no success screen for day $day: ${start.current}" }
        }
        val db = start.database()
        fun count(where: String) = db.openHelper.readableDatabase.query("SELECT count(*) FROM Dosage WHERE $where").use { it.moveToFirst(); it.getInt(0) }
        start.waitFor("the doses resolved") { count("isActive = 0") == 3 }
        assertEquals(1, count("isActive = 1 AND userConfirmed = 1 AND doseLogType = 'manual'"))
        db.close()
    }
}
