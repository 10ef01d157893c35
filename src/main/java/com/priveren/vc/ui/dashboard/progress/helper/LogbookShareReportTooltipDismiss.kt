/*
 * Ends the logbook tooltip chain when the share report tooltip is dismissed. It logs the state of
 * the helper's tooltip job and completes hcpReportTooltipDeferred, which releases anything
 * awaiting it.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import logging.Logger2

/**
 * Dismiss handler of the share logbook report tooltip: completes the pending deferred.
 */
internal class LogbookShareReportTooltipDismiss(
    private val helper: LogbookTooltipHelper
) : () -> Unit {
    override fun invoke() {
        Logger2.log(
            "LogbookTooltipHelper::showShareLogbookReportTooltip:dismiss:" +
                "${helper.tooltipJob?.isActive}"
        )
        // Share report is the last tooltip in this chain, so the handler only completes the
        // deferred and schedules nothing further.
        helper.hcpReportTooltipDeferred.complete(
            Unit
        )
    }
}
