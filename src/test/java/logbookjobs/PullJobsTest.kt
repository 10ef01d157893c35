/*
 * Tests of how the app pulls cloud records into its database. Account.put writes a record into an
 * account's collection in RunningStandIns before sign-in, and returns its id, which the tests then
 * look up in the app's tables. One test blocks GET and POST routes through
 * standIns.cloud.unavailable, so that sign-in fails to pull, and then runs the queued sync workers
 * by name. Two tests page the logbook's back chevron until records older than six months are
 * fetched. The last two check what sign-in stores from a single record.
 */
package logbookjobs

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.priveren.vc.ui.accident.AccidentActivity
import com.priveren.vc.ui.legal.ReConsentActivity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.formatUtc
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID
import jobs.database
import jobs.open
import jobs.press
import jobs.viewWithText
import jobs.registered
import jobs.runQueued
import jobs.settle
import jobs.shown
import jobs.signedIn
import jobs.started
import jobs.tap
import jobs.tapWhenEnabled
import jobs.waitFor
import jobs.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import standin.cloud.Account
import start.AppStart

/** The cloud sync's pull workers from the app's start, signed in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PullJobsTest {

    /** A record as the cloud holds it, with an identifier by [assigner] (the cloud's own by default), dated [day]. */
    private fun Account.put(collection: String, day: Instant, assigner: String = "Lilly", fields: JsonObject.() -> Unit): String {
        // The random id is the record's key, its id field and its identifier value.
        val id = UUID.randomUUID().toString()
        // The record is put into the named collection under its id, replacing any earlier entry
        // with that key.
        this.collection(collection)[id] = JsonObject().apply {
            addProperty("id", id)
            addProperty("effectiveDateTime", day.toString())
            // An offset of 0 minutes means [day] is read as UTC.
            addProperty("effectiveTimeOffsetMinutes", 0)
            addProperty("issued", day.toString())
            // Inside apply, this is the JsonObject, so the account's own id is reached through
            // this@put.
            addProperty("personId", this@put.id)
            addProperty("logBookEntryId", UUID.randomUUID().toString())
            // The identifier's assigner defaults to "Lilly".
            // theSignInPullsADoseWithOnlyTheAppsIdentifier passes "vc-app" instead.
            add("identifier", JsonArray().apply {
                add(JsonObject().apply { addProperty("assigner", assigner); addProperty("system", "lc3"); addProperty("value", id) })
            })
            // The caller's fields are applied last, so an addProperty here replaces any of the
            // defaults above.
            fields()
        }
        // The id is what the tests match against responseId or lc3IdentifierId in the app's
        // tables.
        return id
    }

    /**
     * The sign-in's pull fails (the cloud unavailable for observations and medication administrations, and for the
     * consents the re-consent sends): the app stores that the pull is due. Once an accident is logged, the sync queues
     * the pull workers before the pushes; run as WorkManager runs them, they pull the account's accident and dose
     * into the app's database, and the consent worker uploads the consents agreed to.
     */
    @Test
    fun aFailedPullIsDoneByTheSyncWorkers() {
        val start = AppStart().started()
        val email = start.registered()
        val standIns = RunningStandIns.standIns
        val account = standIns.accounts.byEmail(email)!!
        // This is midnight UTC today, minus two days, plus nine hours. If today is day D, the
        // record is dated D−2 at 09:00 UTC.
        val day = Instant.now().truncatedTo(ChronoUnit.DAYS).minus(2, ChronoUnit.DAYS).plus(9, ChronoUnit.HOURS)
        // valueString "Morning" is how this pulled accident is told apart from the "Afternoon" one
        // logged later in the test.
        val accident = account.put("observations", day) {
            addProperty("resourceType", "Observation")
            addProperty("status", "final")
            addProperty("valueString", "Morning")
            add("code", JsonObject().apply {
                add("coding", JsonObject().apply { addProperty("system", "lc3"); addProperty("code", "accident"); addProperty("display", "Accident") })
            })
            add("details", JsonObject().apply { addProperty("type", "accident") })
        }
        // The dose is manual and already confirmed, so it is stored as a plain dose.
        val dose = account.put("medication-administrations", day) {
            addProperty("resourceType", "MedicationAdministration")
            addProperty("status", "completed")
            add("supportingInformation", JsonObject().apply {
                addProperty("type", "injection"); addProperty("doseLogType", "manual"); addProperty("userConfirmed", true)
            })
        }
        // Routes are keyed as "METHOD /path".
        val outage = setOf("GET /observations", "GET /medication-administrations")
        standIns.cloud.unavailable.addAll(outage)
        // The finally block restores every blocked route, so the workers later in the test reach
        // the cloud even if a step here fails.
        try {
            start.signedIn(email)
            // The legal documents agreed to (the re-consent screen, with the intent the sign-in builds) while the
            // cloud takes no consents: they stay on the phone, to be uploaded.
            standIns.cloud.unavailable.add("POST /consents")
            // ReConsentActivity is opened directly, with no extras.
            val consent = start.open(Intent(start.app, ReConsentActivity::class.java)) { it is ReConsentActivity }
            start.waitFor("\"I agree\"") { consent.viewWithText("I agree") != null }
            consent.press("I agree")
            // The screen finishes once the agreement has been handled, even though the consent
            // POST fails.
            start.waitFor("the re-consent done") { consent.isFinishing }
        } finally {
            // "POST /consents" is added to the set here, so the route added inside the try is
            // cleared as well.
            standIns.cloud.unavailable.removeAll(outage + "POST /consents")
        }
        val db = start.database()
        fun count(sql: String) = db.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }
        // With both GETs failing, neither record was pulled at sign-in.
        assertEquals(0, count("SELECT count(*) FROM AccidentRecord WHERE responseId = '$accident'"))
        assertEquals(0, count("SELECT count(*) FROM Dosage"))
        // Four consents are waiting on the phone, unsynced.
        assertEquals(4, count("SELECT count(*) FROM LegalConsent WHERE isSynced = 0"))
        // The cloud holds none, because its POST was refused.
        assertEquals(0, account.consents.size())

        // These are the same extras LogbookTabJobsTest uses to log a new accident.
        val activity = start.open(Intent(start.app, AccidentActivity::class.java).putExtras(bundleOf(
            "AccidentLogFlowKey" to true, "AccidentID" to null, "isCallFromProgressFragment" to false))) { it is AccidentActivity }
        start.waitForText("Afternoon")
        activity.tap("Afternoon")
        start.tapWhenEnabled("Continue")
        // The save of this accident is what queues the sync workers that are run below.
        start.waitForText("Accident saved")
        // The queued workers are run by name in this order: the observations upstream, the
        // medication upstream, then the consent worker.
        start.runQueued("observationsSyncObservationsUpstreamWorker")
        start.runQueued("observationsSyncMedicationUpstreamWorker")
        start.runQueued("cassieSyncCassieConsentWorker")
        // Only the pulled accident matches, by its cloud id and its "Morning" value, so the
        // "Afternoon" one logged here is not counted.
        fun accidents() = count("SELECT count(*) FROM AccidentRecord WHERE responseId = '$accident' AND accidentValue = 'Morning'")
        fun doses() = count("SELECT count(*) FROM Dosage WHERE lc3IdentifierId = '$dose'")
        start.waitFor("the accident and the dose pulled") { accidents() > 0 && doses() > 0 }
        // Exactly one of each has to be stored, so no record is pulled twice.
        assertEquals(listOf(1, 1), listOf(accidents(), doses()))
        db.close()
        // The types of the consents uploaded by the consent worker are read back from the account.
        val types = account.consents.map { it.asJsonObject.get("type").asString }
        assert(types.containsAll(listOf("TERMS_OF_USE", "PRIVACY"))) { "consents uploaded: $types" }
    }

    /** A day past the six months the sign-in pulls, at nine UTC. */
    private val olderDay = LocalDate.now(ZoneOffset.UTC).minusMonths(6).minusDays(10).atTime(9, 0).toInstant(ZoneOffset.UTC)

    /**
     * Signs in to the account of [email] (records older than the sign-in pulls, the first one's date under [firstDate]
     * in its settings, as the app stores it when logged), opens the logbook tab and pages back a week at a time, as a
     * user taps the back chevron once it is enabled, until [sql] counts the older record stored; the dashboard stays.
     */
    private fun AppStart.pagedBackUntil(email: String, firstDate: String, sql: String): Activity {
        // The firstDate setting, in the formatted UTC form, tells the app how far back the
        // account's records go.
        RunningStandIns.standIns.accounts.byEmail(email)!!.settings
            .addProperty(firstDate, olderDay.formatUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        signedIn(email)
        val db = database()
        // stored() is true once the given count query returns more than zero.
        fun stored() = db.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) } > 0
        // If the sign-in already stored the older record, this fails with the query in its
        // message, since paging has to be what fetches it.
        check(!stored()) { "pulled by the sign-in: $sql" }
        val dashboard = current
        dashboard.findViewById<View>(R.id.nav_logbook).performClick()
        // The tab's list has to have loaded before the chevron is used.
        waitFor("the logbook's records") {
            (dashboard.findViewById<RecyclerView>(R.id.logbook_recycler_view)?.adapter?.itemCount ?: 0) > 2
        }
        // The chevron is the first child of card_left_arrow, and it is looked up afresh each time
        // because the card may be rebuilt.
        fun back(): View? = dashboard.findViewById<ViewGroup>(R.id.card_left_arrow)?.getChildAt(0)
        // Six months plus ten days is about 27.5 weeks, so the limit of 40 weeks leaves room
        // before the loop gives up.
        var week = 0
        while (!stored()) {
            check(++week <= 40) { "no older records fetched after 40 weeks back" }
            // The wait ends when the record is stored, or when the chevron is enabled again after
            // the previous week's load.
            waitFor("the back chevron enabled (week $week)") { stored() || back()?.isEnabled == true }
            if (stored()) break
            // Each click pages back one week.
            back()!!.performClick()
            // Three settles let the week's load and its fetch run before the next check.
            repeat(3) { dashboard.settle() }
        }
        // The database handle opened here is closed before the dashboard is returned.
        db.close()
        return dashboard
    }

    /**
     * The logbook's back chevron, for an account whose records go back further than the sign-in pulls (its last six
     * months): paging back past them fetches the older records from the cloud; the older accident is stored and shown
     * among the logbook's records.
     */
    @Test
    fun theBackChevronPullsOlderRecords() {
        val start = AppStart().started()
        val email = start.registered()
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        fun accident(day: Instant, value: String) = account.put("observations", day) {
            addProperty("resourceType", "Observation")
            addProperty("status", "final")
            addProperty("valueString", value)
            add("code", JsonObject().apply {
                add("coding", JsonObject().apply { addProperty("system", "lc3"); addProperty("code", "accident"); addProperty("display", "Accident") })
            })
            add("details", JsonObject().apply { addProperty("type", "accident") })
        }
        // This is today at 09:00 UTC.
        val today = LocalDate.now(ZoneOffset.UTC).atTime(9, 0).toInstant(ZoneOffset.UTC)
        // A recent accident, two days back, lies inside the sign-in's six months, so the logbook
        // has records to show on its first page.
        accident(today.minus(2, ChronoUnit.DAYS), "Morning")
        // Only the "Evening" accident, dated olderDay, lies beyond the pull.
        val older = accident(olderDay, "Evening")
        // The settings key firstAccidentLogDate marks how far back the account's accidents go.
        val dashboard = start.pagedBackUntil(email, "firstAccidentLogDate",
            "SELECT count(*) FROM AccidentRecord WHERE responseId = '$older' AND accidentValue = 'Evening'")
        fun list(): RecyclerView = dashboard.findViewById(R.id.logbook_recycler_view)
        // The scroll is done inside each poll, because the list can grow while the older records
        // arrive.
        start.waitFor("the older accident's card") {
            list().scrollToPosition(list().adapter!!.itemCount - 1)
            dashboard.shown().contains("Evening")
        }
    }

    /**
     * The same for an account whose older records are doses alone (its first dose's date in its settings): paging back
     * past the sign-in's six months fetches the older dose from the cloud and stores it.
     */
    @Test
    fun theBackChevronPullsOlderDoses() {
        val start = AppStart().started()
        val email = start.registered()
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        fun dose(day: Instant) = account.put("medication-administrations", day) {
            addProperty("resourceType", "MedicationAdministration")
            addProperty("status", "completed")
            add("supportingInformation", JsonObject().apply {
                addProperty("type", "injection"); addProperty("doseLogType", "manual"); addProperty("userConfirmed", true)
            })
        }
        // A recent dose, two days back, is inside the sign-in's range.
        dose(LocalDate.now(ZoneOffset.UTC).minusDays(2).atTime(9, 0).toInstant(ZoneOffset.UTC))
        val older = dose(olderDay)
        // The older dose is matched by its cloud id in lc3IdentifierId.
        start.pagedBackUntil(email, "firstDosageLogDate", "SELECT count(*) FROM Dosage WHERE lc3IdentifierId = '$older'")
    }

    /** A dose as the app uploads it (its identifier the app's own, none by the cloud) is pulled by the sign-in and stored. */
    @Test
    fun theSignInPullsADoseWithOnlyTheAppsIdentifier() {
        val start = AppStart().started()
        val email = start.registered()
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        val day = Instant.now().truncatedTo(ChronoUnit.DAYS).minus(2, ChronoUnit.DAYS).plus(9, ChronoUnit.HOURS)
        // The identifier's assigner is "vc-app", not the default.
        val dose = account.put("medication-administrations", day, "vc-app") {
            addProperty("resourceType", "MedicationAdministration")
            addProperty("status", "completed")
            add("supportingInformation", JsonObject().apply {
                addProperty("type", "injection"); addProperty("doseLogType", "manual"); addProperty("userConfirmed", true)
            })
        }
        // logBookEntryId is read back from the stored JSON, because put returns only the record's
        // id.
        val entry = account.collection("medication-administrations")[dose]!!.get("logBookEntryId").asString
        start.signedIn(email)
        val db = start.database()
        // The entry id is bound as a query argument rather than spliced into the SQL.
        fun doses() = db.openHelper.readableDatabase.query("SELECT count(*) FROM Dosage WHERE logBookEntryId = ?", arrayOf(entry))
            .use { it.moveToFirst(); it.getInt(0) }
        start.waitFor("the dose pulled") { doses() > 0 }
        db.close()
    }

    /** A symptom the account holds on the cloud is pulled by the sign-in and stored. */
    @Test
    fun theSignInPullsSymptoms() {
        val start = AppStart().started()
        val email = start.registered()
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        // The symptom is dated midnight UTC two days ago, inside the sign-in's range.
        val symptom = account.put("observations", Instant.now().truncatedTo(ChronoUnit.DAYS).minus(2, ChronoUnit.DAYS)) {
            addProperty("resourceType", "Observation")
            addProperty("status", "final")
            add("valueQuantity", JsonObject().apply { addProperty("value", 2) })
            add("code", JsonObject().apply {
                add("coding", JsonObject().apply { addProperty("system", "lc3"); addProperty("code", "S-1"); addProperty("display", "Itch") })
            })
            // configId "itch" is what the stored record's symptomConfigId should carry.
            add("details", JsonObject().apply { addProperty("type", "symptom"); addProperty("configId", "itch") })
        }
        start.signedIn(email)
        val db = start.database()
        start.waitFor("the symptom pulled") {
            // The DAO call suspends, so runBlocking runs it inside each poll.
            runBlocking { db.symptomRecordDao().getAllSymptoms() }.any { it.responseId == symptom }
        }
        val stored = runBlocking { db.symptomRecordDao().getAllSymptoms() }.single { it.responseId == symptom }
        db.close()
        // The stored symptom is expected to have configId "itch", a value quantity of 2 as a
        // Float, and to be marked as synced.
        assertEquals(listOf("itch", 2f, true), listOf(stored.symptomConfigId, stored.symptomValueQuantity, stored.isSynced))
    }
}
