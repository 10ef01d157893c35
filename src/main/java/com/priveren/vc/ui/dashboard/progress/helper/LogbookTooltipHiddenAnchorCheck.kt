/*
 * Runs after a tooltip has been shown and checks, through the helper's utility provider, whether
 * the anchor view is still visible. If it is not, the check logs the case, closes the tooltip
 * through the helper and clears the shown flag for this tooltip type in the logbook view model.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import android.view.View
import com.priveren.vc.common.enums.TooltipType
import logging.Logger2

/**
 * A Class to handle the case when tooltip is shown and anchorView is not visible.
 *
 * @property helper The LogbookTooltipHelper instance.
 * @property anchorView The anchor view for the tooltip.
 * @property tooltipType The type of tooltip being shown.
 */
internal class LogbookTooltipHiddenAnchorCheck(
    private val helper: LogbookTooltipHelper,
    private val anchorView: View,
    private val tooltipType: TooltipType
) : () -> Unit {

    /**
     * When the anchor is visible nothing happens, so a tooltip on a visible anchor is left open.
     */
    override fun invoke() {
        // A tooltip shown on a hidden anchor would point at nothing, so it is closed at once.
        if (!helper.baseUtilityProvider.isViewVisible(anchorView)) {
            Logger2.log("LogbookTooltipHelper::showTooltip::onTooltipShown: anchor view not visible")
            helper.prepareClose()
            // Setting the flag back to false lets this tooltip type be shown again later instead
            // of counting as seen.
            helper.logbookViewModel.setTooltipShown(
                tooltipType.name,
                false
            ) // Reset tooltip shown status
        }
    }
}
