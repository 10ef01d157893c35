/*
 * Deferred action that, when run, sets the dashboard's flow flag and has the hosting activity open
 * the given tag link with the fragment's utility provider and the injection view model's selected
 * date.
 */
package com.priveren.vc.ui.logdose.success

import com.priveren.vc.ui.dashboard.DashboardActivity
import app.navigation.handleTagLink

/**
 * Marks the dashboard for a refresh and opens the tag link tapped in the success message.
 *
 * @param fragment the success fragment the link belongs to
 * @param key the tag link key
 * @param value the tag link value
 */
internal class CAISuccessOpenTagLink(
    private val fragment: CAISuccessFragment,
    private val key: String,
    private val value: String,
) : () -> Unit {
    /**
     * Tapping a link in the success message flags the dashboard for a refresh before opening the
     * link, so the new log shows when the user returns.
     */
    override fun invoke() {
        DashboardActivity.setFlowActive(true)
        // requireActivity means this must run while the fragment is attached to an activity;
        // otherwise it throws.
        fragment.requireActivity().handleTagLink(
            key, value, fragment.baseUtilityProvider, fragment.injectionViewModel.getSelectedDate(),
        )
    }
}
