/*
 * Suspending pointer-input handler for the switch: detectTapGestures keeps running while the block
 * is active and calls the captured callback once per completed tap.
 */
package com.priveren.vc.ui.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input block that turns a single tap anywhere in the switch into onSwitchTap; drags and
 * long presses are not handled.
 */
internal class CustomSwitchTapInput(
    private val onSwitchTap: () -> Unit
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {
        p1.detectTapGestures(onTap = {
            onSwitchTap.invoke()
        })
    }
}
