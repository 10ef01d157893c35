/*
 * Builds the exit transition for backward navigation: the screen being left slides off to the
 * right and fades out, both over animationDuration milliseconds.
 */
package com.priveren.vc.ui.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal class AnimatedNavHostPopExitTransition(
    private val animationDuration: Int,
    private val screenWidth: Int
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {

    /**
     * Exit transition toward the right, ending at +screenWidth; this mirrors the left-edge enter
     * transition.
     */
    override fun invoke(animatedNavHost: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The target offset is +screenWidth in pixels, so with 1080 the leaving screen ends 1080
        // px to the right, fully faded when the slide ends.
        return slideOutHorizontally(animationSpec = tween(
            durationMillis = animationDuration,
            easing = FastOutSlowInEasing
        )) { screenWidth }
            .plus(fadeOut(animationSpec = tween(
            durationMillis = animationDuration
        )))
    }
}
