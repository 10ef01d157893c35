package com.priveren.vc.ui.flare

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

/**
 * The flare flow's navigation host: remembers the activity's nav controller, navigates to every
 * route the view model's title event emits and shows the flare screens.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun FlareScreenNavHost(
    flareActivity: FlareActivity,
    animationOffset: Int,
    onNavigate: (String) -> Unit,
    onInformationClick: () -> Unit,
) {
    val navController = rememberAnimatedNavController()
    flareActivity.navController = navController
    flareActivity.baseViewModel.titleText.observe(flareActivity) { route ->
        onNavigate(route)
    }
    FlareNavController(
        navController = navController,
        flareVM = flareActivity.baseViewModel,
        animationOffset = animationOffset,
        components = flareActivity.composeComponents,
        composeBinding = flareActivity.composeBinding,
        supportFragmentManager = flareActivity.supportFragmentManager,
        onDeeplinkClick = onInformationClick,
    )
}
