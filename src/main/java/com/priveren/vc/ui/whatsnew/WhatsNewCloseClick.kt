/*
 * Handles the what's-new close button: it asks the activity to finish with a close event, then
 * sets the view model's primary-device check flag to true.
 */
package com.priveren.vc.ui.whatsnew

import com.priveren.vc.common.analytics.EventType

internal class WhatsNewCloseClick(private val activity: WhatsNewActivity) : () -> Unit {
    override fun invoke() {
        // This finishes with a close event instead of the back event used by onBackNavigation.
        activity.finishWithEvent(EventType.TAP_CLOSE)
        // The flag is set after the finish request, on the same view model instance.
        activity.viewModel.setShouldCheckPrimaryDevice(true)
    }
}
