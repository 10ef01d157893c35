/*
 * Lays an overlay of controls over the player's own Android view, and all of it is driven by
 * player view model LiveData observed as Compose state. A tap anywhere is only reported through
 * onControlsToggle, so the show/hide flag is changed elsewhere and this view just reads it. The
 * centre button calls the player directly. The bottom row shows elapsed and total time with a bar
 * whose fill is count over index.
 */
package com.priveren.vc.ui.resource.player.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.drawable.toBitmap
import com.kaltura.playkit.Player
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.resource.player.PlayerVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Full-screen video with tap-to-toggle controls: play / pause / replay (icon from the view model),
 * elapsed and total time (seconds) and a progress bar over the 200 ms ticks the activity counts.
 */
@Composable
fun PlayerView(
    ended: Boolean,
    player: Player,
    vm: PlayerVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    onControlsToggle: () -> Unit,
) {
    // Null before the first value, and null counts as hidden.
    val controlsShown by vm.flagData.observeAsState()
    val drawable by vm.drawableData.observeAsState()
    // Times start at 0, so the labels read 0:00 until the view model posts real values.
    val elapsed by vm.elapsedTimeData.observeAsState(0L)
    val total by vm.totalTimeData.observeAsState(0L)
    val count by vm.countData.observeAsState(0)
    val index by vm.indexData.observeAsState(0)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .clickable { onControlsToggle() }
    ) {
        // The factory runs once per entry into composition, so the same player view is kept across
        // recompositions.
        AndroidView(factory = { player.view }, modifier = Modifier.fillMaxSize())
        // Controls are drawn only when the flag is exactly true. With no icon posted, the play
        // icon is used; if that is null too, no centre button is drawn.
        if (controlsShown == true) {
            (drawable ?: vm.playDrawable)?.let { icon ->
                Image(
                    bitmap = icon.toBitmap().asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(64.dp)
                        .clickable {
                            // The order matters. Replay is tested first, so a finished video
                            // restarts from 0 instead of resuming at its end; a playing video then
                            // pauses and a paused one plays.
                            when {
                                // Either signal means finished: the ended argument, or the view
                                // model showing the very replay drawable object (an identity
                                // comparison, not equality).
                                ended || drawable === vm.replayDrawable -> {
                                    player.seekTo(0)
                                    player.play()
                                }
                                player.isPlaying -> player.pause()
                                else -> player.play()
                            }
                        }
                )
            }
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // formatTime splits whole seconds, so 125 shows as 2:05.
                composeComponents.textViewCompose(text = formatTime(elapsed), color = ColorSheet.WHITE)
                // Weight 1 gives the bar the width left between the two labels. Progress is count
                // / index; for example, 50 of 200 gives 0.25. With index 0 the bar stays empty
                // rather than dividing by zero.
                LinearProgressIndicator(
                    progress = if (index > 0) count.toFloat() / index else 0f,
                    color = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp)
                )
                composeComponents.textViewCompose(text = formatTime(total), color = ColorSheet.WHITE)
            }
        }
    }
}

/** Whole seconds as m:ss. */
private fun formatTime(seconds: Long): String = "%d:%02d".format(seconds / 60, seconds % 60)
