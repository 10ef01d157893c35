/*
 * Wraps one call on ProfileActivity's personal details view model as a plain () -> Unit that holds
 * only the activity.
 */
package com.priveren.vc.ui.profile

import com.priveren.vc.common.analytics.ScreenType

internal class ProfileResetEmailSentNotice(private val activity: ProfileActivity) : () -> Unit {
    override fun invoke() {
        // Sends the reset-email-sent notification through the personal details model.
        activity.personalDetailsViewModel.eventNotificationList(ScreenType.RESET_EMAIL_SENT)
    }
}
