/*
 * Runs when the toggle chart tooltip is dismissed, the third hand-off in the logbook tooltip
 * chain. It logs the state of the helper's tooltip job. It then launches a Main-dispatcher
 * coroutine that waits the view model's tooltip delay before showing the share report tooltip, and
 * completes toggleChartViewTooltipDeferred. Unlike the two earlier handlers, it has no anchor view
 * to hide.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Dismiss handler of the toggle chart view tooltip: schedules the share logbook report
 * tooltip and completes the pending deferred.
 */
internal class LogbookToggleChartTooltipDismiss(
    private val helper: LogbookTooltipHelper
) : () -> Unit {
    override fun invoke() {
        Logger2.log(
            "LogbookTooltipHelper::showToggleChartViewTooltip:dismiss:" +
                "${helper.tooltipJob?.isActive}"
        )
        // Chains to the share report tooltip after the view model's delay, on a standalone Main
        // scope.
        CoroutineScope(Dispatchers.Main).launch {
            delay(helper.logbookViewModel.getTooltipDelayMillis())
            helper.showShareLogbookReportTooltip()
        }
        // Completed before the delayed share report tooltip shows.
        helper.toggleChartViewTooltipDeferred.complete(Unit)
    }
}
