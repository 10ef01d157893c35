/*
 * Navigation destination body that lays out the profile screen from the activity's shared compose
 * components, binding and profile view model, and routes tab choices back through the activity.
 * Each call draws the screen unconditionally and wraps it in start and end trace events when
 * tracing is on.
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
import com.priveren.vc.ui.profile.myprofile.ProfileScreenLayout

internal class ProfileActivityProfileNavigationClosure1x1(private val activity: ProfileActivity) :
    Function4<b_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        composable: b_2,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        composeProfileScreen(
            composable,
            navBackStackEntry,
            composer,
            i
        )
    }

    private fun composeProfileScreen(
        composable: b_2,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1930772802,
                i,
                -1,
                "com.priveren.vc.ui.profile.ProfileActivity.ProfileNavigation.<anonymous>.<anonymous> (ProfileActivity.kt:172)"
            )
        }
        ProfileScreenLayout(
            activity.composeComponents,
            activity.composeBinding,
            activity.profileViewModel,
            { activity.navigateToTab(it) },
            composer,
            ComposeComponents.defaultFlags or 0x200 or (ComposeBinding.DEFAULT_SIZE shl 3)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
