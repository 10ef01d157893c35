/*
 * Navigation destination body that shows the security screen using the activity's compose
 * components and security view model, with no binding or callbacks. Trace events surround the call
 * only while a trace is recording.
 */
package com.priveren.vc.ui.profile

import androidx.compose.animation.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry

import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.profile.security.SecurityScreen

internal class ProfileActivityProfileNavigationClosure1x4(private val activity: ProfileActivity) :
    Function4<b_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        composable: b_2,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        composeSecurity(
            composable,
            navBackStackEntry,
            composer,
            i
        )
    }

    private fun composeSecurity(
        composable: b_2,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                652766309,
                i,
                -1,
                "com.priveren.vc.ui.profile.ProfileActivity.ProfileNavigation.<anonymous>.<anonymous> (ProfileActivity.kt:198)"
            )
        }
        SecurityScreen(
            activity.composeComponents,
            activity.securityViewModel,
            composer,
            ComposeComponents.defaultFlags or 0x40
        )
        // The end check repeats the start check, so start and end are emitted as a pair.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
