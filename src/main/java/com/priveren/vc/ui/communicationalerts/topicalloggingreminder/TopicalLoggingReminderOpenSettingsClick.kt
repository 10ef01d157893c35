/*
 * A click object whose only field is the view model, so it can be handed to any clickable as a
 * plain () -> Unit, and every call reaches that one view model.
 */
package com.priveren.vc.ui.communicationalerts.topicalloggingreminder

import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM

internal class TopicalLoggingReminderOpenSettingsClick(private val viewModel: TopicalLoggingReminderVM) : () -> Unit {

    /**
     * Click handler; publishes the open-settings event and leaves acting on it to whatever
     * observes that event.
     */
    override fun invoke() {
        viewModel.openSettingsEvent.call()
    }
}
