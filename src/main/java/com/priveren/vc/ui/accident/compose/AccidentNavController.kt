/*
 * Hosts the accident flow's two composable screens in an animated navigation graph that opens on
 * the log screen. Both screens get the same view model and components, so state kept in the view
 * model carries from logging to the saved screen.
 */
package com.priveren.vc.ui.accident.compose

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.ui.accident.AccidentVM
import com.priveren.vc.ui.compose.ComposeComponents
import navigation.InfusionEnums
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * The opt-in covers the experimental animation API used by the animated host and its slide
 * transitions.
 */
@OptIn(ExperimentalAnimationApi::class)
@Suppress("LongMethod")
@Composable
internal fun AccidentNavController(
    navController: NavHostController,
    accidentVM: AccidentVM,
    components: ComposeComponents,
    composeBinding: ComposeBinding,
    supportFragmentManager: FragmentManager,
    onDeeplinkClick: () -> Unit = {},
) {
    // Shared by the horizontal slide transitions between the two screens
    val tweenSpec = tween<IntOffset>(durationMillis = 200, easing = FastOutSlowInEasing)
    // Because the log route is the start destination, the log screen shows first.
    AnimatedNavHost(
        navController = navController,
        startDestination = InfusionEnums.AccidentLogRoute.route,
    ) {
        // Leaving the log screen slides it 1000 pixels left over 200 ms; with no enter transition
        // set here, the host's own default applies.
        composable(
            route = InfusionEnums.AccidentLogRoute.route,
            exitTransition = {
                slideOutHorizontally(
                    animationSpec = tweenSpec,
                    targetOffsetX = { -1000 }
                )
            }) {
            // The deep-link callback reaches only this screen and does nothing unless one is
            // passed.
            LogAccidentScreen(
                composeComponents = components,
                accidentVM = accidentVM,
                fragmentManager = supportFragmentManager,
                baseUtilityProvider = accidentVM.baseUtilityProvider,
                onDeeplinkClick = onDeeplinkClick
            )
        }

        // The saved screen slides in from 1000 pixels right with the same tween, mirroring the log
        // screen's exit.
        composable(
            route = InfusionEnums.AccidentSavedRoute.route,
            enterTransition = {
                slideInHorizontally(
                    animationSpec = tweenSpec,
                    initialOffsetX = { 1000 }
                )
            }) {
            AccidentSavedScreen(
                composeComponents = components,
                composeBinding = composeBinding,
                accidentVM = accidentVM
            )
        }
    }
}
