/*
 * One test covers a symptom photo from pick to deletion. It logs itch with a photo answered
 * through the chooser and checks that the file is kept under `symptom_images`. It then reopens the
 * entry with the logbook's extras, opens the photo screen from row 0, and confirms the delete. The
 * file must be gone and, after "Change entry", no stored row may keep a photo path. The helpers
 * mirror the vertical-list test's, but `stored` returns whole records, and `openList` waits for
 * more than one item with row 0 laid out.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SymptomRecordBinding
import com.priveren.lillytogether.R
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackAdapter
import java.io.File
import jobs.allFragments
import jobs.database
import jobs.open
import jobs.press
import jobs.shown
import jobs.tap
import jobs.waitFor
import jobs.withProgram
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * A symptom photo viewed and deleted from the app's start: an entry logged in the vertical list with a photo picked
 * for its itch (the row's photo button, the gallery's answer), then opened as the logbook opens it
 * (`DashboardActivity.openSymptomLog`); the row's photo opens `ViewPhotoFragment`, whose delete, confirmed, removes
 * the photo's file, and the changed entry is stored without it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewPhotoJobTest {

    private fun AppStart.openList(extras: android.os.Bundle): Pair<FragmentActivity, RecyclerView> {
        val activity = open(Intent(app, VerticalStackSymptomActivity::class.java).putExtras(extras)) {
            it is VerticalStackSymptomActivity && it.findViewById<RecyclerView>(R.id.recyclerView) != null
        } as FragmentActivity
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 0 is tapped right after opening, so the wait also requires its view holder to exist.
        waitFor("the symptom list") { (list.adapter?.itemCount ?: 0) > 1 && list.findViewHolderForAdapterPosition(0) != null }
        return activity to list
    }

    private fun AppStart.row(list: RecyclerView, position: Int): SymptomRecordBinding {
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    private fun RecyclerView.records() = (adapter as SymptomVerticalStackAdapter).symptomList.orEmpty()

    /** The list screen's views (its save button is "deleteButton", its change button "addButton"). */
    private fun FragmentActivity.screen() = allFragments().filterIsInstance<SymptomVerticalStackFragment>().single().binding!!

    /**
     * A fresh database is opened and closed on every call, so each poll sees the latest rows.
     */
    private fun AppStart.stored() = database().let { db -> runBlocking { db.symptomRecordDao().getAllSymptoms() }.also { db.close() } }

    @Test
    fun aLoggedPhotoIsViewedAndDeleted() {
        val start = AppStart().withProgram()
        val (logging, list) = start.openList(bundleOf("logSymptom" to true))
        // The level is set before the photo, so the entry has a rating to save with it.
        start.row(list, 0).mildButton.performClick()
        start.row(list, 0).photoButton.performClick()
        // The gallery answers the app's chooser with a picture of the phone's.
        start.waitFor("the photo chooser") { shadowOf(start.app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // `nextStartedActivity` removes the chooser intent from the recorded starts, so it can be
        // answered below.
        val chooser = shadowOf(start.app).nextStartedActivity
        // An 8 by 8 bitmap is written as a JPEG at quality 90, giving a real file that
        // `Uri.fromFile` can point to.
        val picture = File(start.app.cacheDir, "gallery.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The chooser intent is answered with `RESULT_OK` and the picture's file URI, as a gallery
        // would reply.
        shadowOf(logging).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Saving is allowed only once the first record holds the photo path and the save button
        // (`deleteButton`) is enabled.
        start.waitFor("the photo taken over") { list.records().first().imgPath != null && logging.screen().deleteButton.isEnabled }
        logging.press("Save")
        start.waitFor("the entry stored with its photo") { start.stored().any { it.symptomConfigId == "itch" && it.imgPath != null } }
        val photo = File(start.stored().first { it.symptomConfigId == "itch" }.imgPath!!)
        // The stored path must exist inside a `symptom_images` directory, not in the cache where
        // the picture was written.
        assertTrue(photo.exists() && photo.parentFile!!.name == "symptom_images")
        logging.finish()

        // The entry's timestamp and offset are read back from the database, so reopening addresses
        // exactly what was saved.
        val entry = start.stored().first()
        val (activity, edited) = start.openList(bundleOf("logSymptom" to false, "logbookKey" to true,
            "logbookDateTimeKey" to entry.createdTimestamp.toString(), "offset" to entry.createdTimeZoneOffsetMinutes))
        // The reloaded record must carry the same path that was checked on disk.
        start.waitFor("the entry's photo loaded") { edited.records().firstOrNull()?.imgPath == photo.path }
        start.row(edited, 0).photoButton.performClick()
        // Both the fragment being resumed and its "Delete photo" text are required before tapping.
        start.waitFor("the photo screen") { activity.allFragments().any { it is ViewPhotoFragment && it.isResumed } && activity.shown().contains("Delete photo") }
        assertTrue(activity.shown().containsAll(listOf("Itch", "Replace photo")))
        activity.tap("Delete photo")
        start.waitFor("the delete question") { activity.shown().contains("Delete this photo from the entry?") }
        activity.press("OK")
        start.waitFor("back on the list") { activity.allFragments().none { it is ViewPhotoFragment } }
        // The file is removed on confirmation, before the changed entry is saved.
        assertFalse(photo.exists())
        // `addButton` is the change button, so its enabled state is waited for with its text.
        start.waitFor("the change button") { AppStart.texts(activity).contains("Change entry") && activity.screen().addButton.isEnabled }
        activity.press("Change entry")
        // The polling ends once itch is stored without a path; the checks below then show its
        // level kept mild and no other row holding a photo.
        start.waitFor("the entry stored without its photo") { start.stored().first { it.symptomConfigId == "itch" }.imgPath == null }
        assertEquals("mild", start.stored().first { it.symptomConfigId == "itch" }.symptomLevelValue)
        assertNull(start.stored().firstOrNull { it.imgPath != null })
    }
}
