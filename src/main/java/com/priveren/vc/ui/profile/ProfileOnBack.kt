/*
 * Back action for the profile screen that forwards to ProfileActivity.onBackNavigation.
 */
package com.priveren.vc.ui.profile

internal class ProfileOnBack(private val activity: ProfileActivity) : () -> Unit {
    /**
     * Back handling is delegated entirely to the activity.
     */
    override fun invoke() {
        activity.onBackNavigation()
    }
}
