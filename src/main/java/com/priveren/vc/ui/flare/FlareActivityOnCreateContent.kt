/*
 * Builds FlareActivity's Compose content. It stores a remembered animated nav controller on the
 * activity and registers a title callback on the view model's title LiveData, with the activity as
 * lifecycle owner. It then hosts the flare navigation graph with the activity's components and a
 * deeplink action.
 */
package com.priveren.vc.ui.flare

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

internal class FlareActivityOnCreateContent(
    private val activity: FlareActivity,
    private val animationOffset: Int,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke() {
        // Assigned before FlareNavController reads activity.navController, so the host drives the
        // same controller the activity holds.
        activity.navController = rememberAnimatedNavController()
        activity.viewModel.titleLiveData.observe(
            activity,
            FlareActivity.FunctionObserver(
                FlareActivityOnCreateCallback(
                    activity,
                )),
        )
        FlareNavController(
            activity.navController,
            activity.viewModel,
            animationOffset,
            activity.composeComponents,
            activity.composeBinding,
            activity.supportFragmentManager,
            FlareActivityOnCreateAction(
                activity,
            ),
        )
    }
}
