/*
 * Navigation destination body that lays out the contact details screen and hands it three
 * callbacks, which open the activity's email, address and phone update flows. Tracing brackets the
 * call only while a trace is recording.
 */
package com.priveren.vc.ui.profile

import androidx.compose.animation.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry

import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.profile.contact.ContactDetailsScreenLayout

internal class ProfileActivityProfileNavigationClosure1x3(private val activity: ProfileActivity) :
    Function4<b_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        composable: b_2,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        composeContactDetails(
            composable,
            navBackStackEntry,
            composer,
            i
        )
    }

    private fun composeContactDetails(
        composable: b_2,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        // The trace key and source string identify this destination in recorded traces.
        if (isTraceInProgress()) {
            traceEventStart(
                1068093126,
                i,
                -1,
                "com.priveren.vc.ui.profile.ProfileActivity.ProfileNavigation.<anonymous>.<anonymous> (ProfileActivity.kt:188)"
            )
        }
        ContactDetailsScreenLayout(
            activity.contactViewModel,
            activity.composeBinding,
            activity.composeComponents,
            { activity.navigateToEmailUpdate() },
            { activity.navigateToAddressUpdate() },
            { activity.navigateToPhoneUpdate() },
            composer,
            (ComposeBinding.DEFAULT_SIZE shl 3) or 8 or (ComposeComponents.defaultFlags shl 6)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
