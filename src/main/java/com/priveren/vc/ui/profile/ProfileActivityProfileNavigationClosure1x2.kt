/*
 * Navigation destination body that lays out the personal details screen with the activity's
 * personal details view model, binding and components. The activity's fields are read on each
 * call, so the screen gets the instances held at that moment, and tracing wraps the call only
 * while a trace records.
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
import com.priveren.vc.ui.profile.personal.PersonalDetailsScreenLayout

internal class ProfileActivityProfileNavigationClosure1x2(private val activity: ProfileActivity) :
    Function4<b_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        composable: b_2,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        composePersonalDetails(
            composable,
            navBackStackEntry,
            composer,
            i
        )
    }

    private fun composePersonalDetails(
        composable: b_2,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                1483419943,
                i,
                -1,
                "com.priveren.vc.ui.profile.ProfileActivity.ProfileNavigation.<anonymous>.<anonymous> (ProfileActivity.kt:181)"
            )
        }
        // Arguments go view model, binding, components here, an order unlike the profile screen's.
        PersonalDetailsScreenLayout(
            activity.personalDetailsViewModel,
            activity.composeBinding,
            activity.composeComponents,
            composer,
            (ComposeBinding.DEFAULT_SIZE shl 3) or 8 or (ComposeComponents.defaultFlags shl 6)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
