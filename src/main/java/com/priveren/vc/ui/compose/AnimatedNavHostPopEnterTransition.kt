/*
 * Builds the enter transition for backward navigation: the screen being returned to slides in from
 * the left and fades in, both over animationDuration milliseconds.
 */
package com.priveren.vc.ui.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal class AnimatedNavHostPopEnterTransition(
    private val animationDuration: Int,
    private val screenWidth: Int
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    /**
     * Enter transition from the left edge, starting at -screenWidth; this pairs with an exit
     * toward the right for backward navigation.
     */
    override fun invoke(animatedNavHost: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The start offset is -screenWidth in pixels: with 1080 the returning screen begins 1080
        // px left of its place and reaches it after animationDuration ms, fully opaque at the same
        // moment.
        return slideInHorizontally(animationSpec = tween(
            durationMillis = animationDuration,
            easing = FastOutSlowInEasing
        )) { -screenWidth }
            .plus(fadeIn(animationSpec = tween(
            durationMillis = animationDuration
        )))
    }
}
