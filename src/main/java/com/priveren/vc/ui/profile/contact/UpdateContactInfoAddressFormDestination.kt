/*
 * Navigation destination that hands the activity's compose components, the profile address view
 * model and the activity's utility to UpdateAddressScreen.
 */
package com.priveren.vc.ui.profile.contact

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Renders the address update screen for this destination. The view model is looked up through the
 * activity on every call, and the back stack entry is not read.
 */
internal class UpdateContactInfoAddressFormDestination(
    private val activity: UpdateContactInfoActivity
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        val composeComponents = activity.composeComponents
        // Uses the same static accessor pattern as the address check destination, keyed by this
        // activity instance.
        val verifyAddressVM =
            UpdateContactInfoActivity.getProfileAddressVMFor(activity)
        UpdateAddressScreen(
            composeComponents,
            verifyAddressVM,
            activity.utility
        )
    }
}
