/*
 * Runs when the symptom baseline tooltip is dismissed. It hides the anchor and logs the state of
 * the shared tooltip job. A new Main-dispatcher coroutine then waits the view model's tooltip
 * delay and shows the dosing indicator tooltip, which passes the chain on through its own dismiss
 * handler. baselineTooltipDeferred is completed right away, before that delay ends.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Dismiss handler of the symptom baseline tooltip: hides the anchor, schedules the
 * dosing indicator tooltip and completes the pending deferred.
 */
internal class LogbookSymptomBaselineTooltipDismiss(
    private val helper: LogbookTooltipHelper,
    private val anchorView: View?
) : () -> Unit {
    override fun invoke() {
        // Hides the baseline anchor first, since the dosing indicator tooltip follows after a
        // delay.
        helper.setViewVisibility(anchorView, false)
        Logger2.log(
            "LogbookTooltipHelper::showSymptomBaselineTooltip:dismiss:${helper.tooltipJob?.isActive}"
        )

        // An unscoped Main coroutine, so the chain continues even if the caller's scope is gone.
        CoroutineScope(Dispatchers.Main).launch {
            delay(helper.logbookViewModel.getTooltipDelayMillis())
            helper.showDosingIndicatorTooltip()
        }

        // Completed immediately, while the dosing indicator tooltip is still waiting out its
        // delay.
        helper.baselineTooltipDeferred.complete(Unit)
    }
}
