/*
 * Builds the activity's Compose content: it handles back presses, creates the navigation
 * controller, turns view model messages into navigation and hosts the topical graph.
 */
package com.priveren.vc.ui.topical

import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType

internal class TopicalActivityContent(
   private val topicalActivity: TopicalActivity,
    private val animationOffset: Int,
) {
    @Composable
    operator fun invoke() {
        composeContent()
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    private fun composeContent() {
        BackHandler {
            topicalActivity.onBackNavigation()
        }
        // rememberAnimatedNavController keeps one controller across recompositions, and it is
        // stored on the activity before the observer or the nav host use it.
        topicalActivity.navController = rememberAnimatedNavController()
        // Each emitted route replaces the back stack up to and including itself
        DisposableEffect(topicalActivity) {
            val observer = FunctionObserver<String> { route ->
                topicalActivity.navController.navigate(route) {
                    // Example: with back stack [main, saved], emitting the main route pops both
                    // and pushes a fresh main, while a route not on the stack pops nothing.
                    popUpTo(route) { inclusive = true }
                }
            }
            // The activity is the lifecycle owner, so routes arrive only while it is started; the
            // effect is keyed on the activity, registers once, and onDispose removes that same
            // observer.
            topicalActivity.baseViewModel.messages.observe(topicalActivity, observer)
            onDispose { topicalActivity.baseViewModel.messages.removeObserver(observer) }
        }
        topicalActivity.TopicalNavHost(topicalActivity.navController, topicalActivity.composeComponents, animationOffset,
            topicalActivity.composeBinding, topicalActivity.supportFragmentManager,
            topicalActivity.baseViewModel.baseUtilityProvider, onDeeplinkClick = {
                topicalActivity.trackEvent(ScreenType.LOG_TOPICAL, EventType.TAP_FTUE)
                topicalActivity.startActivity(topicalActivity.getInformationIntent())
                topicalActivity.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
            })
    }
}
