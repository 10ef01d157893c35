/*
 * Opens the delete account screen from the profile. It records the tap, starts the delete account
 * activity from its launcher's intent, and sets a bottom slide-in transition.
 */
package com.priveren.vc.ui.profile

import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.ui.profile.deleteaccount.DeleteAccountActivity

/**
 * Delete account nav logic
 *
 * @property activity profile activity
 * @constructor
 * Create delete account nav
 */
internal class ProfileOpenDeleteAccount(private val activity: ProfileActivity) : () -> Unit {
    /**
     * The event is recorded before leaving the screen.
     */
    override fun invoke() {
        // Uses activity.screenType rather than a fixed screen, so the event is attributed to
        // whatever screen the profile activity reports at tap time.
        activity.trackEvent(activity.screenType, EventType.TAP_DELETE_ACCOUNT)
        // The transition override must follow startActivity to apply to this launch.
        activity.startActivity(DeleteAccountActivity.launcher.createIntent(activity))
        // The new screen slides in from the bottom while this one stays put.
        activity.overridePendingTransition(
            R.anim.activity_bottom_in,
            R.anim.activity_stay
        )
    }
}
