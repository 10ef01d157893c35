/*
 * Runs the baseline flow end to end in one test. Rating two symptoms in the carousel stores the
 * first entries as the baseline; then the treatment options lead to the baseline screen, where one
 * level is changed and saved. One database handle is opened early, reused by the local baseline()
 * query and closed at the end.
 */
package com.priveren.vc.ui.symptombaseline

import android.content.Intent
import androidx.core.os.bundleOf
import com.priveren.vc.ui.mysymptom.layout.carousel.CarouselSymptomActivity
import com.priveren.vc.ui.treatment.TreatmentOptionsActivity
import jobs.clickableWithText
import jobs.database
import jobs.isEnabled
import jobs.open
import jobs.rateSymptoms
import jobs.setSlider
import jobs.shown
import jobs.signedIn
import jobs.tapWhenEnabled
import jobs.waitFor
import jobs.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The symptom baseline screen from the app's start, signed in: once the first symptoms logged in the carousel are
 * stored and synced as the baseline, the treatment options (as the settings menu opens them) lead to the baseline
 * screen, which lists its symptoms with their levels; one is edited and the baseline saved, stored with the new level.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SymptomBaselineScreenJobTest {

    @Test
    fun theBaselineIsEditedOnItsScreen() {
        val start = AppStart().signedIn()
        val carousel = start.open(Intent(start.app, CarouselSymptomActivity::class.java)
            .putExtras(bundleOf("isCallFromProgressFragment" to false))) { it is CarouselSymptomActivity } as CarouselSymptomActivity
        start.rateSymptoms(listOf("How is your itch today?" to 2f, "How is your pain today?" to 1f))
        start.waitForText("Baseline saved")
        val db = start.database()
        fun baseline() = runBlocking { db.symptomRecordDao().getAllSymptoms() }.filter { it.isBaseLine == true }
        // Both records must be stored and synced before the carousel is left, or the baseline
        // screen could list fewer symptoms.
        start.waitFor("the baseline stored and synced") { baseline().count { it.isSynced } == 2 }
        // Finished and dropped from the shown screens, so later lookups of the current screen
        // don't land on the carousel.
        carousel.finish()
        start.shown.remove(carousel)

        start.open(Intent(start.app, TreatmentOptionsActivity::class.java)) { it is TreatmentOptionsActivity }
        start.tapWhenEnabled("Symptom baseline")
        start.follow { it is SymptomBaselineActivity }
        // Ratings 2 and 1 show as Moderate and Mild, which ties the listed levels to the values
        // rated above.
        start.waitFor("the baseline's symptoms") { start.current.shown().containsAll(listOf("Itch", "Moderate", "Pain", "Mild")) }
        // Nothing changed yet: the baseline can't be saved.
        assertFalse(start.current.clickableWithText("Save baseline").isEnabled)
        start.tapWhenEnabled("Itch")
        start.waitForText("How is your itch today?")
        start.setSlider(3f)
        start.tapWhenEnabled("Update")
        start.waitForText("Edited")
        start.tapWhenEnabled("Save baseline")
        start.waitForText("Baseline saved")
        start.waitFor("the edit stored") {
            // Sorted by symptom id so the check doesn't depend on query order; itch goes from 2 to
            // 3 and pain keeps 1.
            baseline().map { it.symptomConfigId to it.symptomValueQuantity }.sortedBy { it.first } == listOf("itch" to 3f, "pain" to 1f)
        }
        db.close()
    }
}
