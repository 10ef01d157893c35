/*
 * One test opens the carousel from the signed-in dashboard, continues past its intro, and taps
 * "Add photo" on the itch question, which opens `PhotoTipsActivity`. It checks the tips' texts and
 * closes the sheet by its described icon. It then hands the tips' result back to the carousel by
 * hand, and the carousel goes on to start a chooser with at least one initial intent.
 */
package com.priveren.vc.ui.phototips

import android.content.Intent
import jobs.resetDebouncer
import jobs.tapDescribed
import androidx.core.os.bundleOf
import com.priveren.vc.ui.mysymptom.layout.carousel.CarouselSymptomActivity
import jobs.open
import jobs.shown
import jobs.tapWhenEnabled
import jobs.waitFor
import jobs.waitForText
import jobs.signedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The photo tips from the app's start: the first "Add photo" of the symptom carousel (opened as the dashboard's log
 * menu opens it, signed in, the dashboard open) shows the tips; left, they go on to the photo chooser.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTipsJobTest {

    @Test
    fun theFirstPhotoShowsTheTipsThenTheChooser() {
        val start = AppStart().signedIn()
        val carousel = start.open(Intent(start.app, CarouselSymptomActivity::class.java)
            .putExtras(bundleOf("isCallFromProgressFragment" to false))) { it is CarouselSymptomActivity }
        start.waitForText("Log your symptoms")
        start.tapWhenEnabled("CONTINUE")
        start.waitForText("How is your itch today?")
        start.tapWhenEnabled("Add photo")
        val tips = start.follow { it is PhotoTipsActivity }
        // `check` fails with the current activity named if something other than the tips opened.
        check(tips is PhotoTipsActivity) { "the tips did not open: ${start.current}" }
        start.waitFor("the tips") { tips.shown().containsAll(listOf("Tips for symptom photos", "Use good light", "Stay in focus")) }
        // The sheet's close icon (the bundled placeholder while the content service has downloaded none).
        resetDebouncer()
        tips.tapDescribed("Close")
        assertTrue(tips.isFinishing)
        // The finished tips' result code and data are delivered to the carousel as the reply to an
        // intent for `PhotoTipsActivity`, which is what lets it continue to the chooser.
        shadowOf(carousel).receiveResult(Intent(carousel, PhotoTipsActivity::class.java), shadowOf(tips).resultCode, shadowOf(tips).resultIntent)
        // The tips are dropped from `start.shown` once their result has been handed over.
        start.shown.remove(tips)
        start.waitFor("the photo chooser") { shadowOf(start.app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val chooser = shadowOf(start.app).nextStartedActivity
        // An empty or missing initial-intents array fails here.
        assertTrue(chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.isNotEmpty())
    }
}
