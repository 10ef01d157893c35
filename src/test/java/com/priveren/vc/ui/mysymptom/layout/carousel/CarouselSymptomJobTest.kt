package com.priveren.vc.ui.mysymptom.layout.carousel

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.os.bundleOf
import jobs.database
import jobs.open
import jobs.shown
import jobs.tapWhenEnabled
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.priveren.vc.common.db.entity.SymptomRecord
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * Logging symptoms in the carousel from the app's start, opened as the dashboard's log menu opens it: today is
 * chosen, each symptom rated on its page; the first entry is stored as the baseline and its confirmation shows.
 */
@RunWith(RobolectricTestRunner::class)

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CarouselSymptomJobTest {

    @Test
    fun theFirstSymptomsLoggedAreTheBaseline() {
        val start = AppStart().withProgram()
        val activity = start.open(Intent(start.app, CarouselSymptomActivity::class.java)
            .putExtras(bundleOf("isCallFromProgressFragment" to false))) { it is CarouselSymptomActivity }
        start.waitForText("New entry on selected day")
        start.tapWhenEnabled("TEXT")

        listOf("How is your itch today?" to 2f, "How is your pain today?" to 1f).forEachIndexed { index, (page, level) ->
            start.waitForText(page)
            // The pager reports the page it shows to the screen's view model.
            start.waitFor("the page reported") { (activity as CarouselSymptomActivity).carouselSymptomViewModel.currentIndex == index }
            val slider = AppStart.semanticsNodes(activity).first { it.config.contains(SemanticsActions.SetProgress) }
            slider.config[SemanticsActions.SetProgress].action?.invoke(level)
            start.tapWhenEnabled("Text")
        }

        start.waitForText("Baseline confirmation")
        val db = start.database()
        start.waitFor("the symptoms stored") { runBlocking { db.symptomRepository().getAllSymptoms() }.size == 2 }
        val stored = runBlocking { db.symptomRepository().getAllSymptoms() }.associateBy { it.symptomConfigId }
        assertEquals(2f, stored.getValue("itch").symptomValueQuantity)
        assertEquals(1f, stored.getValue("pain").symptomValueQuantity)
        assertTrue(stored.values.all { it.isBaseLine == true && !it.isSynced })
        db.close()
    }

    /** A stored day's entry opened as the logbook opens it (`DashboardActivity.openSymptomLog`), one level changed, saved. */
    @Test
    fun aLoggedEntryIsEditedInTheCarousel() {
        val start = AppStart().withProgram()
        val day = LocalDate.now().minusDays(1)
        val time = day.atTime(12, 0).atZone(ZoneId.systemDefault())
        val db = start.database()
        listOf("itch" to 2f, "pain" to 1f).forEach { (id, level) ->
            db.symptomRepository().insertSymptom(SymptomRecord(symptomConfigId = id, symptomValueQuantity = level, dateString = day.toString(),
                createdTimestamp = time.toInstant(), createdTimeZoneOffsetMinutes = time.offset.totalSeconds / 60))
        }
        val activity = start.open(Intent(start.app, UpdateCarouselSymptomsActivity::class.java).putExtras(bundleOf(
            "logbookDateTimeKey" to time.toInstant().toString(), "offset" to time.offset.totalSeconds / 60,
            "isCallFromProgressFragment" to true))) { it is UpdateCarouselSymptomsActivity }
        // A card a symptom: its name and its stored level.
        start.waitFor("the day's symptoms") { start.current.shown().containsAll(listOf("Update entry", "Itch", "Moderate", "Pain", "Mild")) }
        start.tapWhenEnabled("Itch")
        start.waitForText("How was your itch?")
        start.waitFor("the slider") { AppStart.semanticsNodes(activity).any { it.config.contains(SemanticsActions.SetProgress) } }
        AppStart.semanticsNodes(activity).first { it.config.contains(SemanticsActions.SetProgress) }
            .config[SemanticsActions.SetProgress].action?.invoke(3f)
        start.tapWhenEnabled("Update")
        start.waitForText("Edited")
        start.tapWhenEnabled("Update")
        start.waitForText("Update entry success")
        start.waitFor("the edit stored") {
            runBlocking { db.symptomRepository().getAllSymptoms() }.map { it.symptomConfigId to it.symptomValueQuantity }.sortedBy { it.first } ==
                listOf("itch" to 3f, "pain" to 1f)
        }
        db.close()
    }
}
