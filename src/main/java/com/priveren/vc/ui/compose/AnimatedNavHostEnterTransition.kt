/*
 * Builds the forward enter transition for a navigation host: the host calls invoke with its
 * transition scope and gets back a slide from the right combined with a fade-in, both lasting
 * animationDuration milliseconds.
 */
package com.priveren.vc.ui.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal class AnimatedNavHostEnterTransition(
    private val animationDuration: Int,
    private val screenWidth: Int
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    /**
     * Enter transition that slides in from the right edge: the initial offset is screenWidth, so
     * with 1080 the content starts 1080 px right of its place.
     */
    override fun invoke(animatedNavHost: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // plus runs the slide and the fade together with equal durations. The fade's tween takes
        // the default easing, which is also FastOutSlowInEasing, so the two move in step: with
        // 300, the content is in place and fully opaque after 300 ms.
        return slideInHorizontally(animationSpec = tween(
            durationMillis = animationDuration,
            easing = FastOutSlowInEasing
        )) { screenWidth }
            .plus(fadeIn(animationSpec = tween(
            durationMillis = animationDuration
        )))
    }
}
