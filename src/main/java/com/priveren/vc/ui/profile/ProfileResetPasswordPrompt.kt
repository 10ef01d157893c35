/*
 * Reset password action for the profile. It tracks the tap under the security screen, then opens
 * the activity's confirmation dialog.
 */
package com.priveren.vc.ui.profile

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType

internal class ProfileResetPasswordPrompt(private val activity: ProfileActivity) : () -> Unit {
    /**
     * The tap is tracked before the confirmation dialog appears, even if it is then dismissed.
     */
    override fun invoke() {
        activity.trackEvent(ScreenType.SECURITY, EventType.TAP_RESET_PASSWORD)
        activity.showConfirmationDialog()
    }
}
