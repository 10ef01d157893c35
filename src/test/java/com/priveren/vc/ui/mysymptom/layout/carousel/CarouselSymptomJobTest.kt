/*
 * Runs the symptom carousel and its edit screen under Robolectric and checks the symptom rows in
 * the app database. Each test makes its own AppStart, so the sign-in state and the default time
 * zone can differ per test. Pages are answered through rateSymptoms or the slider and tap helpers.
 * Rows are then read through the DAO from database(), keyed by symptomConfigId such as itch and
 * pain, and each handle is closed at the end.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import jobs.database
import jobs.open
import jobs.pickDay
import jobs.press
import jobs.settle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jobs.rateSymptoms
import jobs.setSlider
import jobs.signedIn
import jobs.tap
import jobs.views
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
import java.util.TimeZone
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.priveren.vc.ui.phototips.PhotoTipsActivity
import java.io.File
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
        start.open(Intent(start.app, CarouselSymptomActivity::class.java)
            .putExtras(bundleOf("isCallFromProgressFragment" to false))) { it is CarouselSymptomActivity }
        // Each pair is a page's question and its level, in page order: itch before pain.
        start.rateSymptoms(listOf("How is your itch today?" to 2f, "How is your pain today?" to 1f))

        start.waitForText("Baseline saved")
        val db = start.database()
        // Reads only once both rows, one per symptom, are written.
        start.waitFor("the symptoms stored") { runBlocking { db.symptomRecordDao().getAllSymptoms() }.size == 2 }
        val stored = runBlocking { db.symptomRecordDao().getAllSymptoms() }.associateBy { it.symptomConfigId }
        assertEquals(2f, stored.getValue("itch").symptomValueQuantity)
        assertEquals(1f, stored.getValue("pain").symptomValueQuantity)
        // Every row of a first entry is baseline and unsynced.
        assertTrue(stored.values.all { it.isBaseLine == true && !it.isSynced })
        db.close()
    }

    /** West of UTC (the date picker keeps its days at UTC midnight), the day picked on the date step is the day logged. */
    @Test
    fun aDayPickedWestOfUtcIsTheDayLogged() {
        // The default zone is saved here and restored in finally, so later tests in the same JVM
        // keep their zone.
        val zone = TimeZone.getDefault()
        // Los Angeles lies west of UTC. In winter (UTC-8), a day's 00:00 UTC from the picker is
        // 16:00 on the previous local day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        try {
            // The start is made after the zone change so the app runs in that zone.
            val start = AppStart().withProgram()
            val carousel = start.open(Intent(start.app, CarouselSymptomActivity::class.java)
                .putExtras(bundleOf("isCallFromProgressFragment" to false))) { it is CarouselSymptomActivity } as CarouselSymptomActivity
            start.waitForText("Log your symptoms")
            val day = LocalDate.now().minusDays(3)
            // The date button (tagged "datePicker") opens the date picker.
            AppStart.semanticsNodes(carousel).first { it.config.getOrNull(SemanticsProperties.TestTag) == "datePicker" }
                .config[SemanticsActions.OnClick].action?.invoke()
            carousel.settle()
            carousel.pickDay(day)
            // The past-tense questions are the page texts shown for a day other than today.
            start.rateSymptoms(listOf("How was your itch?" to 2f, "How was your pain?" to 1f))
            val db = start.database()
            start.waitFor("the symptoms stored") { runBlocking { db.symptomRecordDao().getAllSymptoms() }.size == 2 }
            // Both rows must carry the picked day as an ISO date, not the local day before it.
            assertEquals(listOf(day.toString(), day.toString()), runBlocking { db.symptomRecordDao().getAllSymptoms() }.map { it.dateString })
            db.close()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** A stored day's entry opened as the logbook opens it (`DashboardActivity.openSymptomLog`), one level changed, saved. */
    @Test
    fun aLoggedEntryIsEditedInTheCarousel() {
        val start = AppStart().withProgram()
        val day = LocalDate.now().minusDays(1)
        // Local noon on that day. Its offset is stored in minutes; for example, UTC-5 gives -300.
        val time = day.atTime(12, 0).atZone(ZoneId.systemDefault())
        val db = start.database()
        listOf("itch" to 2f, "pain" to 1f).forEach { (id, level) ->
            db.symptomRecordDao().insertSymptom(SymptomRecord(symptomConfigId = id, symptomValueQuantity = level, dateString = day.toString(),
                createdTimestamp = time.toInstant(), createdTimeZoneOffsetMinutes = time.offset.totalSeconds / 60))
        }
        // The instant string and offset minutes match the inserted rows, which is how the screen
        // opens that day's entry.
        val activity = start.open(Intent(start.app, UpdateCarouselSymptomsActivity::class.java).putExtras(bundleOf(
            "logbookDateTimeKey" to time.toInstant().toString(), "offset" to time.offset.totalSeconds / 60,
            "isCallFromProgressFragment" to true))) { it is UpdateCarouselSymptomsActivity }
        // A card a symptom: its name and its stored level.
        start.waitFor("the day's symptoms") { start.current.shown().containsAll(listOf("Change entry", "Itch", "Moderate", "Pain", "Mild")) }
        start.tapWhenEnabled("Itch")
        start.waitForText("How was your itch?")
        // Moves itch from its stored 2 to 3.
        start.setSlider(3f)
        // The first Update applies the change and marks the card Edited; the second Update saves
        // the entry.
        start.tapWhenEnabled("Update")
        start.waitForText("Edited")
        start.tapWhenEnabled("Update")
        start.waitForText("Entry updated")
        // Sorting by id makes the comparison independent of row order. Only itch changes, and pain
        // stays 1.
        start.waitFor("the edit stored") {
            runBlocking { db.symptomRecordDao().getAllSymptoms() }.map { it.symptomConfigId to it.symptomValueQuantity }.sortedBy { it.first } ==
                listOf("itch" to 3f, "pain" to 1f)
        }
        db.close()
    }

    /**
     * A photo added to a symptom page, signed in (the dashboard loads the photo tips' configuration): the first "Add
     * photo" shows the tips, then the chooser, answered as the gallery answers; the card shows the photo, which opens
     * in the carousel's own photo view, whose delete, confirmed, takes it off the card. Picked again (the chooser at
     * once), the photo is stored with the entry, copied under symptom_images.
     */
    @Test
    fun aPhotoIsAddedToASymptom() {
        val start = AppStart().signedIn()
        val carousel = start.open(Intent(start.app, CarouselSymptomActivity::class.java)
            .putExtras(bundleOf("isCallFromProgressFragment" to false))) { it is CarouselSymptomActivity } as CarouselSymptomActivity
        start.waitForText("Log your symptoms")
        start.tapWhenEnabled("CONTINUE")
        start.waitForText("How is your itch today?")
        // Index 0 must be reported so that the slider and photo act on the itch page.
        start.waitFor("the page reported") { carousel.carouselSymptomViewModel.currentIndex == 0 }
        start.setSlider(2f)
        start.tapWhenEnabled("Add photo")
        val tips = start.follow { it is PhotoTipsActivity }
        (tips as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // receiveResult hands the closed tips screen's result code and intent to the carousel. The
        // tips screen is then dropped from the shown list.
        shadowOf(carousel).receiveResult(Intent(carousel, PhotoTipsActivity::class.java), shadowOf(tips).resultCode, shadowOf(tips).resultIntent)
        start.shown.remove(tips)
        // An 8×8 JPEG in the cache directory is the file the gallery answer points at.
        val picture = File(start.app.cacheDir, "gallery.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Waits until the app has started the chooser intent, then answers it with RESULT_OK and
        // the file's URI.
        fun pickPhoto() {
            start.waitFor("the photo chooser") { shadowOf(start.app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
            shadowOf(carousel).receiveResult(shadowOf(start.app).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        // The photo counts as on the card when a shown ImageView described as Symptom photo has a
        // drawable.
        fun photoShown() = views(carousel.window.decorView).any { it is ImageView && it.isShown && it.contentDescription == "Symptom photo" && it.drawable != null }
        pickPhoto()
        start.waitFor("the photo on the card") { photoShown() && !carousel.shown().contains("Add photo") }
        carousel.tap("Photo")
        start.waitForText("Delete photo")
        assertTrue(photoShown() && carousel.shown().contains("Replace photo"))
        carousel.tap("Delete photo")
        start.waitFor("the delete question") { carousel.shown().contains("Delete this photo from the entry?") }
        // OK confirms the delete. Add photo returning and no image shown prove the photo left the
        // card.
        carousel.press("OK")
        start.waitForText("Add photo")
        assertTrue(!photoShown())

        // This time Add photo goes straight to the chooser, without the tips.
        start.tapWhenEnabled("Add photo")
        pickPhoto()
        start.waitFor("the photo on the card") { photoShown() }
        start.tapWhenEnabled("Continue")
        start.waitForText("How is your pain today?")
        start.waitFor("the page reported") { carousel.carouselSymptomViewModel.currentIndex == 1 }
        start.setSlider(1f)
        start.tapWhenEnabled("Continue")
        start.waitForText("Baseline saved")
        val db = start.database()
        start.waitFor("the symptoms stored") { runBlocking { db.symptomRecordDao().getAllSymptoms() }.size == 2 }
        val stored = runBlocking { db.symptomRecordDao().getAllSymptoms() }.associateBy { it.symptomConfigId }
        // The stored path must lie in a symptom_images folder, so it is a copy, not the picked
        // cache file.
        val photo = File(stored.getValue("itch").imgPath!!)
        assertTrue(photo.exists() && photo.parentFile!!.name == "symptom_images")
        // Pain got no photo, so its path stays null.
        assertEquals(null, stored.getValue("pain").imgPath)
        db.close()
    }
}
