/*
 * Runs when a logbook tooltip is dismissed. It launches the overlay cleanup on the main dispatcher
 * and then returns the result of the caller's callback.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dismiss handler of a tooltip: removes the overlay when no further tooltip follows,
 * then forwards to the optional caller callback.
 */
internal class LogbookTooltipDismiss(
    private val onDismiss: (() -> Unit)?,
    private val helper: LogbookTooltipHelper
) : () -> Unit? {
    override fun invoke(): Unit? {
        // The overlay check is launched rather than run inline, so onDismiss may run before the
        // check and any removal have happened. The launched job is not kept, so nothing here can
        // cancel it.
        CoroutineScope(Dispatchers.Main).launch {
            // The overlay stays while another tooltip is pending, so it is not removed and
            // re-added between tooltips.
            if (!helper.isMoreThanOneTooltipsToShow()) {
                helper.removeOverlayView()
            }
        }
        // Returns null when no callback was given, hence the Unit? type.
        return onDismiss?.invoke()
    }
}
