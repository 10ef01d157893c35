/*
 * Plays one Kaltura media entry full-screen and drives a Compose player screen from playkit
 * events. onCreate builds the player and registers its listeners, then reads the intent extras,
 * loads the entry through the OVP provider and hands the player and view model to PlayerView. Each
 * player event writes into view-model fields (button drawable, elapsed and total time, counters,
 * controls flag) that the UI reads. Toggling the controls flips flagData and posts runnables to
 * the player view that hide or show the system bars. The lifecycle callbacks forward resume, pause
 * and destroy to the player, so initPlayer must run in onCreate before any of them.
 */
package com.priveren.vc.ui.resource.player

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.kaltura.playkit.PKEvent
import com.kaltura.playkit.PKMediaConfig
import com.kaltura.playkit.PlayKitManager
import com.kaltura.playkit.Player
import com.kaltura.playkit.PlayerEvent
import com.kaltura.playkit.providers.ovp.KalturaOvpMediaProvider
import com.priveren.vc.common.ui.resource.player.PlayerVM
import com.priveren.vc.ui.resource.player.compose.PlayerView
import timber.log.Timber

class PlayerActivity : PlayerHiltActivity<PlayerVM>() {

    companion object {
        /**
         * The extra keys written here must match the ones onCreate reads.
         */
        fun createIntent(context: Context, entryId: String, isHighPriority: Boolean): Intent {
            return Intent(context, PlayerActivity::class.java).apply {
                putExtra("entryId", entryId)
                putExtra("isHighPriority", isHighPriority)
            }
        }
    }

    /**
     * Assigned only in initPlayer; onResume, onPause and onDestroy dereference it.
     */
    private lateinit var player: Player
    /**
     * Set true by onEnded and passed to PlayerView when the content is composed.
     */
    private var ended = false
    private var highPriority = false

    /**
     * Starts from the intent extra and is reset to false by clearHighPriority and onDestroy.
     */
    override val isHighPriority: Boolean
        get() = highPriority

    /**
     * Runnable to hide system UI, posted to the player view
     */
    private val hideUiRunnable = Runnable {
        hideSystemUi()
    }

    /**
     * Runnable to show system UI, posted to the player view
     */
    private val showUiRunnable = Runnable {
        showSystemUi()
    }

    private val viewModel: PlayerVM by viewModels()

    override fun createViewModel() = viewModel

    override fun getLayoutId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPlayer()

        // The comparison with true turns a missing intent into false rather than null.
        highPriority = intent?.getBooleanExtra("isHighPriority", false) == true

        // Without an entryId nothing is loaded and only an error is logged, but the player screen
        // is still composed below.
        intent?.getStringExtra("entryId")?.let {
            loadEntry(it)
        } ?: run {
            Timber.e("Invalid Entry ID")
        }

        setContent {
            PlayerView(
                ended = ended,
                player = player,
                vm = viewModel,
                composeComponents = composeComponents,
                composeBinding = composeBinding,
                onControlsToggle = { toggleControls() }
            )
        }
    }

    override fun onResume() {
        // The player is resumed before the superclass handles the resume; onPause keeps the same
        // order.
        player.onApplicationResumed()
        super.onResume()
    }

    override fun onPause() {
        player.onApplicationPaused()
        super.onPause()
    }

    override fun onDestroy() {
        highPriority = false
        player.destroy()
        super.onDestroy()
    }

    override fun clearHighPriority() {
        highPriority = false
        // The view model's dose check runs after the flag is cleared and before the superclass
        // clears its own state.
        viewModel.checkUnconfirmedOrErrorDosesReceived()
        super.clearHighPriority()
    }

    /**
     * Load the media entry with the given id and start playback
     */
    private fun loadEntry(entryId: String) {
        // With a null partnerId nothing is loaded and the loading flag is never set.
        viewModel.partnerId?.let { pid ->

            viewModel.loading.set(true)

            // Load media entry object with playkit
            KalturaOvpMediaProvider(
                viewModel.baseUrl,
                pid.toInt(),
                null
            ).setEntryId(entryId).load { result ->
                viewModel.loading.set(false)
                // loading is cleared on whichever thread the load callback runs on, but prepare
                // and play are moved onto the UI thread.
                this.runOnUiThread {
                    if (result.isSuccess) {
                        player.prepare(PKMediaConfig().setMediaEntry(result.response))
                        player.play()
                    } else {
                        Timber.e("Failed loading media: %s", result.error)
                    }
                }
            }
        }
    }

    /**
     * Initializers for playkit
     */
    private fun initPlayer() {

        player = PlayKitManager.loadPlayer(this@PlayerActivity, null)

        player.apply {

            // Initialize elapsed/total time display texts
            viewModel.elapsedTimeData.value = 0L
            // Both times start at zero so the time texts show a value before the first
            // DURATION_CHANGE event arrives.
            viewModel.totalTimeData.value = 0L

            addListener(this@PlayerActivity, PlayerEvent.Type.PLAYING) {
                onPlaying(it)
            }
            addListener(this@PlayerActivity, PlayerEvent.Type.PAUSE) {
                onPaused(it)
            }
            addListener(this@PlayerActivity, PlayerEvent.Type.ENDED) {
                onEnded(it)
            }
            addListener(this@PlayerActivity, PlayerEvent.Type.PLAYHEAD_UPDATED) {
                onPlayheadUpdated(it)
            }
            addListener(this@PlayerActivity, PlayerEvent.Type.DURATION_CHANGE) {
                onDurationChanged(it)
            }
        }
    }

    private fun onPlaying(event: PKEvent) {
        viewModel.drawableData.value = viewModel.pauseDrawable
    }

    private fun onPaused(event: PKEvent) {
        viewModel.drawableData.value = viewModel.playDrawable
    }

    /**
     * Update UI for end of playback
     */
    private fun onEnded(event: PKEvent) {
        viewModel.drawableData.value = viewModel.replayDrawable
        ended = true
        // After the end of playback the player is paused, and the controls are shown with autoHide
        // false so they stay on screen.
        player.pause()
        showControls(false)
    }

    /**
     * Update elapsed time when playback time updates
     */
    private fun onPlayheadUpdated(event: PKEvent) {
        val eventTime = event as PlayerEvent.PlayheadUpdated
        val playbackTime = eventTime.position
        // Position is in milliseconds and countData counts 200 ms steps. For example, 12,345 ms
        // gives count 61 and an elapsed time of 12 s.
        viewModel.countData.value = (playbackTime / 200).toInt()
        viewModel.elapsedTimeData.value = playbackTime / 1000
    }

    /**
     * Update total time when duration is known
     */
    private fun onDurationChanged(event: PKEvent) {
        val eventDuration = event as PlayerEvent.DurationChanged
        val duration = eventDuration.duration
        viewModel.totalTimeData.value = duration / 1000
        // Uses the same 200 ms step as countData so the two can be compared. For example, 90,000
        // ms gives a total of 90 s and an index of 450.
        viewModel.indexData.value = (duration / 200).toInt()
    }

    /**
     * Hide the controls when they are shown, else show them
     */
    private fun toggleControls() {
        // A null flag counts as hidden, so the controls get shown.
        if (viewModel.flagData.value == true) {
            hideControls()
        } else {
            showControls()
        }
    }

    /**
     * Show controls and set hide timer
     */
    private fun showControls(autoHide: Boolean = true) {
        viewModel.flagData.value = true
        player.view.post(showUiRunnable)

        if (autoHide) {
            // Schedule system ui swap
            player.view.postDelayed({
                hideControls()
            }, 5000)
        }
    }

    /**
     * Hide controls for full-screen view
     */
    private fun hideControls() {

        player.view.post(hideUiRunnable)
        viewModel.flagData.value = false
    }

    /**
     * Hide system ui bars
     */
    private fun hideSystemUi() {

        val decorView = player.view
        // Below Android 12 the deprecated visibility flags are used; from Android 12 on, the
        // insets controller is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            decorView.systemUiVisibility = (
                    // Keep the content from resizing when the system bars hide and show,
                    // and lay it out under the navigation bar.
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            // Dim the bars and hide the nav bar and status bar
                            or View.SYSTEM_UI_FLAG_LOW_PROFILE
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // Let bars swiped in by the user hide again on their own.
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        } else {
            // Passing false lets the content draw behind the bars, and with this behavior a swipe
            // shows them only briefly.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController = WindowInsetsControllerCompat(window, decorView)
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Show system bars
     */
    @Suppress("DEPRECATION")
    private fun showSystemUi() {
        val decorView = player.view

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            decorView.systemUiVisibility = (
                    // Set the content to appear under the system bars.
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else {
            // Passing true makes the content fit inside the system bars again before they are
            // shown.
            WindowCompat.setDecorFitsSystemWindows(window, true)
            val windowInsetsController = WindowInsetsControllerCompat(window, decorView)
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        }
    }

}
