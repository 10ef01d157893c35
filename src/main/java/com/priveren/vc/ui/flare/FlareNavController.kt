/*
 * Declares the animated navigation graph for the flare screens, choosing its start route from the
 * view model's flow type. All three routes share one view model, one set of compose components and
 * one binding, so state set on one screen is seen by the next. On every route change, the entering
 * screen slides horizontally while fading in and the leaving screen slides the other way while
 * fading out, both over 300 ms. The caller creates and keeps the controller that performs
 * navigation.
 */
package com.priveren.vc.ui.flare

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.ui.flare.FlareScreen
import com.priveren.vc.nonsamd.ui.flare.FlareVM
import com.priveren.vc.ui.compose.ComposeComponents
import navigation.InfusionEnums
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/**
 * Only declares the graph. onDeeplinkClick defaults to a no-op and is passed to both log-screen
 * routes but not to the saved screen.
 */
@OptIn(ExperimentalAnimationApi::class)
@Suppress("detekt:LongParameterList")
@Composable
internal fun FlareNavController(
    navController: NavHostController,
    flareVM: FlareVM,
    animationOffset: Int,
    components: ComposeComponents,
    composeBinding: ComposeBinding,
    supportFragmentManager: FragmentManager,
    onDeeplinkClick: () -> Unit = {},
) {
    // The start route is also the first destination registered below, so the graph opens on the
    // start screen when logging; the other flows open on the screen their flow chose.
    val label = if (flareVM.flowType == FlowType.LOG_FLOW) InfusionEnums.LogFlareRoute.route
        else InfusionEnums.LogEndFlareOngoingRoute.route

    // Both transition lambdas are remembered and keyed on animationOffset, so they are rebuilt
    // only when the offset changes. The exit mirrors the enter: with an offset of 200, the leaving
    // screen moves from 0 to -200 px while fading to alpha 0.
    AnimatedNavHost(
        navController = navController,
        startDestination = label,
        enterTransition = remember(animationOffset) {
            { _: AnimatedContentTransitionScope<NavBackStackEntry> ->
                slideInHorizontally(
                    tween(
                        durationMillis = 300,
                        delayMillis = 0,
                        easing = FastOutSlowInEasing,
                    ),
                    {
                        // The full-width argument is ignored, so the entering screen always starts
                        // animationOffset pixels away. With 200, it starts 200 px to the right and
                        // reaches 0 in 300 ms while its alpha rises from 0 to 1. A negative offset
                        // swaps the sides.
                        animationOffset
                    },
                ).plus(fadeIn(
                    animationSpec = tween(
                        durationMillis = 300,
                        delayMillis = 0,
                    ),
                    initialAlpha = 0f,
                ))
            }
        },
        exitTransition = remember(animationOffset) {
            { _: AnimatedContentTransitionScope<NavBackStackEntry> ->
                slideOutHorizontally(
                    tween(
                        durationMillis = 300,
                        delayMillis = 0,
                        easing = FastOutSlowInEasing,
                    ),
                    {
                        -animationOffset
                    },
                ).plus(fadeOut(
                    animationSpec = tween(
                        durationMillis = 300,
                        delayMillis = 0,
                    ),
                    targetAlpha = 0f,
                ))
            }
        },
    ) {
        // Start route for the log flow, always shown as FlareScreen.START_SCREEN whatever the view
        // model's current screen is.
        composable(InfusionEnums.LogFlareRoute.route) {
            LogFlareScreen(
                composeComponents = components,
                composeBinding = composeBinding,
                flareVM = flareVM,
                flow = FlareScreen.START_SCREEN,
                fragmentManager = supportFragmentManager,
                baseUtilityProvider = flareVM.baseUtilityProvider,
                onDeeplinkClick = onDeeplinkClick,
            )
        }
        // Start route for every flow other than the log flow. The screen it shows is taken from
        // flareVM.screen.value, so this one route renders whichever edit, ongoing or other screen
        // the view model holds.
        composable(InfusionEnums.LogEndFlareOngoingRoute.route) {
            LogFlareScreen(
                composeComponents = components,
                composeBinding = composeBinding,
                flareVM = flareVM,
                flow = if ((flareVM.screen.value == FlareScreen.EDIT_SCREEN &&
                            flareVM.flowType == FlowType.EDIT_FLOW) || (flareVM.screen.value ==
                                FlareScreen.ONGOING_SCREEN &&
                            flareVM.flowType == FlowType.ONGOING_EDIT_FLOW))
                {
                    flareVM.screen.value
                } else {
                    flareVM.screen.value
                },
                fragmentManager = supportFragmentManager,
                baseUtilityProvider = flareVM.baseUtilityProvider,
                onDeeplinkClick = onDeeplinkClick,
            )
        }
        // Renders FlareSavedScreen with only the shared components, binding and view model. It
        // gets no fragment manager, utility provider or deeplink handler.
        composable(InfusionEnums.FlareSavedRoute.route) {
            FlareSavedScreen(
                composeComponents = components,
                composeBinding = composeBinding,
                flareVM = flareVM,
            )
        }
    }
}
