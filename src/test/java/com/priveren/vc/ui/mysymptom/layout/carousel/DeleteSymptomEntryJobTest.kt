package com.priveren.vc.ui.mysymptom.layout.carousel

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.os.bundleOf
import com.priveren.vc.common.db.entity.SymptomRecord
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import jobs.database
import jobs.dialogTexts
import jobs.open
import jobs.press
import jobs.registered
import jobs.shown
import jobs.signedIn
import jobs.started
import jobs.tapWhenEnabled
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.RunningStandIns
import start.AppStart

/**
 * Deleting a logged entry in the carousel from the app's start, signed in: an entry, opened as the logbook opens it
 * (`DashboardActivity.openSymptomLog`), has its itch changed to 3 and saved, so the app pushes it to the cloud
 * stand-in; an older entry is stored since, not pushed. The first entry opened again, its delete tapped and the alert
 * answered OK: the delete success screen; its records leave the active ones (what the logbook reads), their deletion
 * is pushed, and the older entry stays as it was until the app pushes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeleteSymptomEntryJobTest {

    @Test
    fun aLoggedEntryIsDeletedInTheCarousel() {
        val start = AppStart().started()
        val email = start.registered()
        start.signedIn(email)
        val account = RunningStandIns.standIns.accounts.byEmail(email)!!
        val db = start.database()
        // Inserts an itch and a pain record sharing one instant, local noon daysAgo days back. The
        // offset is kept in whole minutes, so a zone at +05:30 stores 19800 / 60 = 330. The
        // returned noon is what opens the entry and matches its pushed observations.
        fun store(daysAgo: Long, itch: Float, pain: Float): ZonedDateTime {
            val day = LocalDate.now().minusDays(daysAgo)
            val time = day.atTime(12, 0).atZone(ZoneId.systemDefault())
            listOf("itch" to itch, "pain" to pain).forEach { (id, level) ->
                db.symptomRecordDao().insertSymptom(SymptomRecord(symptomConfigId = id, symptomValueQuantity = level,
                    dateString = day.toString(), createdTimestamp = time.toInstant(), createdTimeZoneOffsetMinutes = time.offset.totalSeconds / 60))
            }
            return time
        }
        fun open(time: ZonedDateTime): UpdateCarouselSymptomsActivity {
            // The entry is addressed by instant and offset alone; the wait needs the title and
            // both symptom names before the screen is returned.
            val screen = start.open(Intent(start.app, UpdateCarouselSymptomsActivity::class.java).putExtras(bundleOf(
                "logbookDateTimeKey" to time.toInstant().toString(), "offset" to time.offset.totalSeconds / 60,
                "isCallFromProgressFragment" to true))) { it is UpdateCarouselSymptomsActivity } as UpdateCarouselSymptomsActivity
            start.waitFor("the entry's symptoms") { screen.shown().containsAll(listOf("Change entry", "Itch", "Pain")) }
            return screen
        }
        fun records() = runBlocking { db.symptomRecordDao().getAllSymptomsSnapshot() }
        // Observations whose details.type is symptom; ones with no details drop out through the
        // safe calls.
        fun symptoms() = account.collection("observations").values.filter { it.getAsJsonObject("details")?.get("type")?.asString == "symptom" }

        val entry = store(3, 2f, 2f)
        val edited = open(entry)
        start.tapWhenEnabled("Itch")
        // The first node offering SetProgress is taken as the slider, and its action is invoked
        // with 3f to set the value without a drag.
        start.waitFor("the slider") { AppStart.semanticsNodes(edited).any { it.config.contains(SemanticsActions.SetProgress) } }
        AppStart.semanticsNodes(edited).first { it.config.contains(SemanticsActions.SetProgress) }
            .config[SemanticsActions.SetProgress].action?.invoke(3f)
        // The first Update tap must lead to Edited and the second to Entry updated.
        start.tapWhenEnabled("Update")
        start.waitForText("Edited")
        start.tapWhenEnabled("Update")
        start.waitForText("Entry updated")
        // Needs both observations on the account and every local record marked synced with a
        // responseId.
        start.waitFor("the entry pushed") { symptoms().size == 2 && records().all { it.isSynced && it.responseId != null } }
        // The first screen is finished and removed from start.shown before the same entry is
        // opened a second time.
        edited.finish()
        start.shown.remove(edited)

        // Stored only after the wait above, so the first push could not include it.
        val older = store(5, 1f, 1f)
        val screen = open(entry)
        start.deleteThroughDialog(screen)

        // The deletion and the older entry go up with the app's sync.
        fun pushed(time: ZonedDateTime) = symptoms().filter { it.get("effectiveDateTime").asString.let(Instant::parse) == time.toInstant() }
        // Both of the first entry's observations must carry userDeleted true, while the older
        // entry's two need only be present.
        start.waitFor("the deletion and the older entry pushed") {
            pushed(entry).size == 2 && pushed(entry).all { it.get("userDeleted")?.asBoolean == true } && pushed(older).size == 2
        }
        // The older entry was stored with 1f, which widens exactly to 1.0, so comparing doubles
        // for equality holds.
        assertEquals(setOf("itch" to 1.0, "pain" to 1.0), pushed(older).map {
            it.getAsJsonObject("details").get("configId").asString to it.getAsJsonObject("valueQuantity").get("value").asDouble
        }.toSet())
        // A missing userDeleted and a false one both map to false.
        assertEquals(listOf(false, false), pushed(older).map { it.get("userDeleted")?.asBoolean == true })
        // The active records, which the logbook lists, are the older entry's alone.
        assertEquals(listOf(older.toInstant(), older.toInstant()), runBlocking { db.symptomRecordDao().getSymptomsSnapshot() }.map { it.createdTimestamp })
        db.close()
    }

    /** Deleting an entry keeps the photo of another entry logged the same day. */
    @Test
    fun deletingAnEntryKeepsThePhotoOfAnotherEntryThatDay() {
        // No sign-in here, so only local records and files are checked.
        val start = AppStart().withProgram()
        val day = LocalDate.now().minusDays(2)
        val entry = day.atTime(9, 0).atZone(ZoneId.systemDefault())
        val other = day.atTime(18, 0).atZone(ZoneId.systemDefault())
        // A real file under filesDir, created with its folder; its path goes on the 18:00 record
        // only, and the 9:00 record that gets deleted has none.
        val photo = File(start.app.filesDir, "symptom_images/itch.jpg").apply { parentFile!!.mkdirs(); writeText("photo") }
        val db = start.database()
        listOf(entry to null, other to photo.path).forEach { (time, imgPath) ->
            db.symptomRecordDao().insertSymptom(SymptomRecord(symptomConfigId = "itch", symptomValueQuantity = 2f, dateString = day.toString(),
                createdTimestamp = time.toInstant(), createdTimeZoneOffsetMinutes = time.offset.totalSeconds / 60, imgPath = imgPath))
        }
        val screen = start.open(Intent(start.app, UpdateCarouselSymptomsActivity::class.java).putExtras(bundleOf(
            "logbookDateTimeKey" to entry.toInstant().toString(), "offset" to entry.offset.totalSeconds / 60,
            "isCallFromProgressFragment" to true))) { it is UpdateCarouselSymptomsActivity } as UpdateCarouselSymptomsActivity
        start.waitFor("the entry's symptoms") { screen.shown().containsAll(listOf("Change entry", "Itch")) }
        start.deleteThroughDialog(screen)
        // Only the 18:00 record stays active, and its file must still be on disk.
        assertEquals(listOf(other.toInstant()), runBlocking { db.symptomRecordDao().getSymptomsSnapshot() }.map { it.createdTimestamp })
        assertTrue(photo.exists())
        db.close()
    }

    /** Back on the entry's list with an edit not saved asks before leaving, and leaves on OK. */
    @Test
    fun backOnAnEditedEntryAsksBeforeLeaving() {
        val start = AppStart().withProgram()
        val time = LocalDate.now().minusDays(2).atTime(12, 0).atZone(ZoneId.systemDefault())
        val db = start.database()
        listOf("itch", "pain").forEach { id ->
            db.symptomRecordDao().insertSymptom(SymptomRecord(symptomConfigId = id, symptomValueQuantity = 2f, dateString = time.toLocalDate().toString(),
                createdTimestamp = time.toInstant(), createdTimeZoneOffsetMinutes = time.offset.totalSeconds / 60))
        }
        // This handle is closed once the rows are written, before the screen opens.
        db.close()
        // Opened without isCallFromProgressFragment, unlike the other tests.
        val screen = start.open(Intent(start.app, UpdateCarouselSymptomsActivity::class.java).putExtras(bundleOf(
            "logbookDateTimeKey" to time.toInstant().toString(), "offset" to time.offset.totalSeconds / 60))) { it is UpdateCarouselSymptomsActivity } as UpdateCarouselSymptomsActivity
        start.tapWhenEnabled("Itch")
        start.waitFor("the slider") { AppStart.semanticsNodes(screen).any { it.config.contains(SemanticsActions.SetProgress) } }
        AppStart.semanticsNodes(screen).first { it.config.contains(SemanticsActions.SetProgress) }.config[SemanticsActions.SetProgress].action?.invoke(3f)
        start.tapWhenEnabled("Update")
        start.waitForText("Edited")
        // Back goes through the dispatcher with an unsaved edit; the wait needs the alert's
        // primary button shown while the screen is not finishing, so back alone must not close it.
        screen.onBackPressedDispatcher.onBackPressed()
        val alert = screen.viewModel.bannerTextLive!!
        start.waitFor("the leave question") { start.dialogTexts().contains(alert.btnPrimary) && !screen.isFinishing }
        screen.press(alert.btnPrimary)
        start.waitFor("the screen closed") { screen.isFinishing }
    }

    /** Deletes the entry open on the screen through its delete dialog, up to the success screen. */
    private fun AppStart.deleteThroughDialog(screen: UpdateCarouselSymptomsActivity) {
        // The delete button is found by the view model's cancelTitle text and the answer by
        // deleteEntryDialog's primary text; the last wait needs every dialog gone and both
        // deleteTitle and getSuccessMessage(true) shown.
        tapWhenEnabled(screen.viewModel.cancelTitle)
        val alert = screen.viewModel.deleteEntryDialog!!
        waitFor("the delete question") { dialogTexts().contains(alert.btnPrimary) }
        screen.press(alert.btnPrimary!!)
        waitFor("the delete success screen") {
            dialogTexts().isEmpty() && screen.shown().containsAll(listOf(screen.viewModel.deleteTitle, screen.viewModel.getSuccessMessage(true)))
        }
    }
}
