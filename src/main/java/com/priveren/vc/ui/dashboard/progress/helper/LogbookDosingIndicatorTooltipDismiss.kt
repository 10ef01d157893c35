/*
 * Runs when the dosing indicator tooltip is dismissed, the second hand-off in the logbook tooltip
 * chain. It hides the tooltip's anchor and logs the state of the shared tooltip job. It then
 * launches a coroutine that waits the view model's tooltip delay before showing the toggle chart
 * tooltip. Finally it completes the helper's dosingIndicatorTooltipDeferred.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Dismiss handler of the dosing indicator tooltip: hides the anchor, schedules the
 * toggle chart view tooltip and completes the pending deferred.
 */
internal class LogbookDosingIndicatorTooltipDismiss(
    private val helper: LogbookTooltipHelper,
    private val anchorView: View?
) : () -> Unit {
    override fun invoke() {
        // The anchor is hidden before the next tooltip is scheduled, so it is never visible
        // alongside the following tooltip.
        helper.setViewVisibility(anchorView, false)
        // The log prints true or false when a job exists, and null when tooltipJob is null.
        Logger2.log(
            "LogbookTooltipHelper::showDosingIndicatorViewTooltip:dismiss:${helper.tooltipJob?.isActive}"
        )

        // A fresh Main-dispatcher scope, not tied to any lifecycle, so the next tooltip still
        // fires after the delay.
        CoroutineScope(Dispatchers.Main).launch {
            delay(helper.logbookViewModel.getTooltipDelayMillis())
            helper.showToggleChartViewTooltip()
        }

        // Completed synchronously, so anything awaiting this deferred resumes before the delayed
        // toggle chart tooltip appears.
        helper.dosingIndicatorTooltipDeferred.complete(Unit)
    }
}
