/*
 * Plays a resource video on PlayerActivity under Robolectric, where no real media plays. The test
 * reads the URI set on the VideoView, registers a one-minute duration for it with
 * ShadowMediaPlayer, and calls the view's prepared and completion listeners itself. Between those
 * calls it checks the view model's drawable by identity. The pause drawable must show while
 * playing and the replay drawable at the end, with "1:00" shown.
 */
package helpjobs

import android.media.MediaPlayer
import android.widget.VideoView
import com.priveren.vc.common.ui.resource.player.PlayerVM
import com.priveren.vc.ui.resource.player.PlayerActivity
import jobs.open
import jobs.views
import jobs.waitFor
import jobs.waitForText
import jobs.withProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import start.AppStart

/** The video player from the app's start (signed out, the program chosen). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoJobsTest {

    @Test
    fun aVideoPlaysToItsEnd() {
        val start = AppStart().withProgram()
        // As the support tab opens a resource's video.
        val screen = start.open(PlayerActivity.createIntent(start.app, "1_video", false)) { it is PlayerActivity }
        // Both casts throw if the activity or its view model is of another type. The view model is
        // needed to compare drawableData with its own pause and replay drawables.
        val vm = (screen as PlayerActivity).baseViewModel as PlayerVM
        // single fails if the screen holds no VideoView or more than one.
        val video = views(screen.window.decorView).filterIsInstance<VideoView>().single()
        val url = shadowOf(video).videoURIString
        // The URL is passed as the failure message. Only its address prefix and its entryId path
        // segment are checked.
        assertTrue(url, url.startsWith("http://localhost:8080/p/1/") && url.contains("/entryId/1_video/"))

        // The device's media player has loaded the one-minute video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // A new MediaPlayer given the same URL is found in the registered media info. It is handed
        // to the listener as the player the view prepared.
        shadowOf(video).onPreparedListener.onPrepared(MediaPlayer().apply { setDataSource(url) })
        start.settle()
        // isPlaying holds only if the prepared listener started playback.
        assertTrue(video.isPlaying)
        assertSame(vm.pauseDrawable, vm.drawableData.value)

        // At its end the video stops and reports its completion: the replay icon and the times stay shown.
        video.stopPlayback()
        // The listener is called with a null player, since the view's own player is not used here.
        shadowOf(video).onCompletionListener.onCompletion(null)
        // "1:00" is the 60,000 ms duration registered above, shown once completion is handled.
        start.waitForText("1:00")
        assertSame(vm.replayDrawable, vm.drawableData.value)
    }
}
