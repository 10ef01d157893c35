/*
 * Detects taps on a slider: a press records how far the touch lies from the thumb's current raw
 * offset, and a completed tap runs a zero-length drag before the tap callback.
 */
package com.priveren.vc.common.widgets

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SliderTapDetector(
    private val setShowSliderAnimation: (Boolean) -> Unit,
    private val isRtl: Boolean,
    private val maxPx: Int,
    private val pressOffset: MutableState<Float>,
    private val rawOffset: State<Float>,
    private val scope: CoroutineScope,
    private val draggableState: DraggableState,
    private val onSliderTap: () -> Unit
) {
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        // In right-to-left layouts x is counted from the far edge, so a press at x 20 with maxPx
        // 300 becomes 280.
        pointerScope.detectTapGestures(
            onPress = { pos ->
                setShowSliderAnimation(true)
                val pressedPx = if (isRtl) maxPx - pos.x else pos.x
                pressOffset.value = pressedPx - rawOffset.value
                try {
                    // Only a cancelled gesture resets the press offset to zero; a normal release
                    // leaves it set.
                    awaitRelease()
                } catch (_: GestureCancellationException) {
                    pressOffset.value = 0f
                }
            },
            onTap = {
                scope.launch {
                    // A zero-pixel drag under user-input priority runs the drag handler once
                    // without finger movement; onSliderTap is called only after it finishes.
                    draggableState.drag(MutatePriority.UserInput) {
                        dragBy(pixels = 0f)
                    }
                    onSliderTap()
                }
            }
        )
    }
}
