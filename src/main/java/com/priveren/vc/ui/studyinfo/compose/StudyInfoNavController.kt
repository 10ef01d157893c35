/*
 * Hosts the two-screen study code flow as an animated navigation graph that opens on the edit
 * screen and slides the success screen in from the right. Both destinations share one view model,
 * component set and binding, so state entered on the edit screen stays visible after navigating.
 * The host only declares routes; moving between them is done through the passed controller.
 */
package com.priveren.vc.ui.studyinfo.compose

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.studyinfo.StudyCodeSuccessScreen
import navigation.InfusionEnums

/**
 * AnimatedNavHost and its composable builder are experimental animation APIs, so the opt-in is
 * required.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun StudyInfoNavController(
    navController: NavHostController,
    studyInfoVM: StudyInfoVM,
    components: ComposeComponents,
    composeBinding: ComposeBinding,
    updateStatusBarColor: (Int) -> Unit = {}
) {

    // Typed IntOffset because horizontal slides animate pixel offsets; used only by the success
    // route.
    val animationSpec = tween<IntOffset>(durationMillis = 200)

    AnimatedNavHost(
        navController = navController,
        startDestination = InfusionEnums.EditStudyInfoRoute.route
    ) {
        // No transition is set here, so this route uses the host's default animation.
        composable(route = InfusionEnums.EditStudyInfoRoute.route
        ) {
            EditStudyCodeScreen(
                composeComponents = components,
                studyInfoVM = studyInfoVM,
                composeBinding = composeBinding
            )
            // Runs during composition, so it repeats on every recomposition; it passes a resource
            // id, not a color value.
            updateStatusBarColor(android.R.color.white)
        }

        // The success screen slides in from a fixed 1000px horizontal offset
        composable(route = InfusionEnums.StudyInfoRoute.route,
            enterTransition = { slideInHorizontally(
                animationSpec = animationSpec, initialOffsetX = { 1000 }) }
        ) {
            StudyCodeSuccessScreen(
                composeComponents = components,
                composeBinding = composeBinding,
                studyInfoVM = studyInfoVM,

                )
            updateStatusBarColor(R.color.card_border)
        }

    }

}
