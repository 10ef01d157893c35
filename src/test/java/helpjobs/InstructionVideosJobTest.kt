/*
 * Checks the instruction videos screen after a sign-in. A logged entry starts the sync, and the
 * test polls the database until a resource with video id "1_video" is stored. It then opens the
 * screen, waits for the video's title and clicks the first shown clickable card. The player's
 * intent is read without starting the player. It must name PlayerActivity and carry that id as its
 * entryId extra.
 */
package helpjobs

import android.content.Intent
import androidx.cardview.widget.CardView
import com.priveren.vc.ui.dashboard.watchinstructionvideo.WatchInstructionVideoActivity
import com.priveren.vc.ui.resource.player.PlayerActivity
import jobs.database
import jobs.nextIntent
import jobs.open
import jobs.views
import jobs.signedIn
import jobs.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/**
 * The instruction videos from the app's start: signed in, a logged entry starts the app's sync, whose resources
 * worker stores the content service's videos; the screen lists the configured ones and plays the one tapped.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InstructionVideosJobTest {

    @Test
    fun theConfiguredVideosAreListedAndOnePlays() {
        val start = AppStart().signedIn()
        start.logAnEntry()
        val db = start.database()
        // runBlocking lets the poll call the DAO from the test thread and wait for its list. The
        // 60-second limit leaves room for the sync's worker to finish.
        start.waitFor("the videos stored", 60) { runBlocking { db.resourceDao().getResourcesForPage() }.any { it.videoId == "1_video" } }
        // This handle exists only for the poll, so it is closed before the screen opens.
        db.close()

        // Nothing in the app builds its intent: opened as the manifest names it.
        val screen = start.open(Intent(start.app, WatchInstructionVideoActivity::class.java)) { it is WatchInstructionVideoActivity }
        start.waitFor("the configured video listed") { AppStart.texts(screen).contains("How to inject") }
        // The video's card above its title takes the tap.
        views(screen.window.decorView).first { it is CardView && it.isShown && it.hasOnClickListeners() }.performClick()
        // nextIntent waits until the app has asked for a screen, then takes that intent off
        // Robolectric's queue.
        val player = start.nextIntent("the player")
        assertEquals(PlayerActivity::class.java.name, player.component?.className)
        assertEquals("1_video", player.getStringExtra("entryId"))
    }
}
