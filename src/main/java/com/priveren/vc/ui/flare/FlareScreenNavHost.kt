/*
 * Stores the given navigation and information handlers on the activity, then composes the flare
 * content.
 */
package com.priveren.vc.ui.flare

import androidx.compose.runtime.Composable

/**
 * The flare flow's navigation host: keeps the activity's route and information actions for
 * [FlareActivityOnCreateContent], which remembers the nav controller, navigates to every route the
 * view model emits and shows the flare screens.
 */
@Composable
internal fun FlareScreenNavHost(
    flareActivity: FlareActivity,
    animationOffset: Int,
    onNavigate: (String) -> Unit,
    onInformationClick: () -> Unit,
) {
    // Assigned before the content is built, so callbacks that read these properties find the
    // current handlers.
    flareActivity.onNavigate = onNavigate
    flareActivity.onInformationClick = onInformationClick
    FlareActivityOnCreateContent(flareActivity, animationOffset)()
}
