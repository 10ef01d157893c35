package com.priveren.vc.ui.resource.player

import android.content.Context
import android.media.MediaPlayer
import android.widget.VideoView
import androidx.test.core.app.ApplicationProvider
import com.kaltura.playkit.PKMediaConfig
import com.kaltura.playkit.PKMediaEntry
import com.kaltura.playkit.PKMediaSource
import com.kaltura.playkit.PlayKitManager
import com.kaltura.playkit.Player
import com.kaltura.playkit.PlayerEvent
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The video screen's play / pause / replay icon, with the player's events handled as PlayerActivity handles them
 * (PlayerActivity itself needs the app's component, which is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {

    private lateinit var player: Player
    private var icon = "none"

    @Before
    fun setUp() {
        player = PlayKitManager.loadPlayer(ApplicationProvider.getApplicationContext<Context>(), null)
        player.addListener(this, PlayerEvent.Type.PLAYING) { icon = "pause" }
        player.addListener(this, PlayerEvent.Type.PAUSE) { icon = "play" }
        // PlayerActivity.onEnded: the replay icon, then pause() to hold the last frame.
        player.addListener(this, PlayerEvent.Type.ENDED) {
            icon = "replay"
            player.pause()
        }
        val url = "http://localhost:8080/p/1/entryId/e/a.mp4"
        player.prepare(PKMediaConfig().setMediaEntry(PKMediaEntry().setSources(listOf(PKMediaSource().setUrl(url)))))
        player.play()
        // The platform's player has loaded a one-minute video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val media = MediaPlayer().apply { setDataSource(url) }
        shadowOf(player.view as VideoView).onPreparedListener.onPrepared(media)
    }

    @Test
    fun aTapOnPauseShowsThePlayIcon() {
        assertEquals("pause", icon)

        player.pause()

        assertEquals("play", icon)
    }

    @Test
    fun theReplayIconStaysWhenTheVideoEnds() {
        // At its end the video stops, then the view reports the completion.
        (player.view as VideoView).stopPlayback()
        shadowOf(player.view as VideoView).onCompletionListener.onCompletion(null)

        assertEquals("replay", icon)
    }
}
