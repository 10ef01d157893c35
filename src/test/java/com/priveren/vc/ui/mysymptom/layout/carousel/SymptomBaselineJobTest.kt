/*
 * One test drives the signed-in app from the dashboard through the carousel and back. It rates two
 * symptoms, polls the database until both rows are marked baseline and synced, and then closes the
 * carousel. Back on the dashboard's logbook tab, it scrolls to the baseline card and opens its
 * note. The dashboard is captured before the carousel opens, because the logbook steps later act
 * on that activity rather than on whatever `start.current` is by then.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.priveren.lillytogether.R
import jobs.database
import jobs.open
import jobs.press
import jobs.rateSymptoms
import jobs.shown
import jobs.signedIn
import jobs.tapWhenEnabled
import jobs.waitFor
import jobs.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The symptom baseline in the logbook from the app's start, signed in: the first symptoms logged in the carousel
 * (opened as the dashboard's log menu opens it) are the baseline, stored and synced; the logbook tab shows their card
 * as the baseline, and the card's chevron tells what the baseline is.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SymptomBaselineJobTest {

    @Test
    fun theBaselineShowsInTheLogbook() {
        val start = AppStart().signedIn()
        val dashboard = start.current
        val carousel = start.open(Intent(start.app, CarouselSymptomActivity::class.java)
            .putExtras(bundleOf("isCallFromProgressFragment" to false))) { it is CarouselSymptomActivity }
        start.rateSymptoms(listOf("How is your itch today?" to 2f, "How is your pain today?" to 1f))
        start.waitForText("Baseline saved")
        val db = start.database()
        // The entry is stored, then sent to the cloud stand-in by the app's sync.
        start.waitFor("the baseline stored and synced") {
            // The count must be exactly 2, one row per pair passed to `rateSymptoms`, so a missing
            // or extra baseline row keeps the wait from passing.
            runBlocking { db.symptomRecordDao().getAllSymptoms() }.count { it.isBaseLine == true && it.isSynced } == 2
        }
        // The handle is closed once the check has passed; it is not reused for the logbook steps.
        db.close()
        carousel.finish()
        // The finished carousel is taken out of `start.shown`, the screens the test keeps, before
        // the dashboard is used again.
        start.shown.remove(carousel)

        dashboard.findViewById<View>(R.id.nav_logbook).performClick()
        fun list(): RecyclerView? = dashboard.findViewById(R.id.logbook_recycler_view)
        // More than two items are required before the baseline card is searched for.
        start.waitFor("the logbook's records") { (list()?.adapter?.itemCount ?: 0) > 2 }
        start.waitFor("the baseline card") {
            // The scroll sits inside the wait and repeats on each check, because the item count
            // can still grow; the card is looked for at the end of the list.
            list()!!.scrollToPosition(list()!!.adapter!!.itemCount - 1)
            dashboard.shown().contains("Symptom baseline")
        }
        // The card is found by its chevron's content description, the accessibility string, not by
        // its visible text.
        val card = jobs.views(list()!!).first { it.contentDescription == dashboard.getString(R.string.accessibility_baseline_symptom_chevron_icon) }
        card.performClick()
        start.waitFor("the baseline's note") { dashboard.shown().containsAll(listOf("Your symptom baseline", "Your first symptom entry is your baseline. You can change it for 30 days.")) }
        dashboard.press("OK")
    }
}
