/*
 * Navigation destination that draws AddressVerificationScreen, reading the activity's compose
 * components, its binding and the address verification view model anew on every composition of
 * this destination.
 */
package com.priveren.vc.ui.profile.contact

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class UpdateContactInfoAddressCheckDestination(
    private val activity: UpdateContactInfoActivity
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        val composeComponents = activity.composeComponents
        val composeBinding = activity.composeBinding
        // Looked up through a static accessor on UpdateContactInfoActivity that takes the
        // activity, not through a property of the instance.
        val fetchStatesVm =
            UpdateContactInfoActivity.getAddressVerificationVMFor(activity)

        // The activity is passed in as the last argument, together with its compose components and
        // binding. The screen can then call back into the activity directly.
        AddressVerificationScreen(
            composeComponents,
            composeBinding,
            fetchStatesVm,
            activity
        )
    }
}
