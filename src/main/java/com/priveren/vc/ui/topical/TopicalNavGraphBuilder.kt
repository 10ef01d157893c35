/*
 * Registers the topical navigation graph's two destinations, the main topical screen and the saved
 * screen, each drawn by a renderer that receives the shared dependencies passed in here.
 */
package com.priveren.vc.ui.topical

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavGraphBuilder
import com.google.accompanist.navigation.animation.composable
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.ui.compose.ComposeComponents
import routes.InfusionEnums

/**
 * dirty is forwarded unchanged to both renderers.
 */
internal class TopicalNavGraphBuilder(
    private val composeComponents: ComposeComponents,
    private val composeBinding: ComposeBinding,
    private val topicalActivity: TopicalActivity,
    private val fragmentManager: FragmentManager,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val onDeeplinkClick: () -> Unit,
    private val dirty: Int,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The main destination gets every dependency, including the fragment manager, the utility
        // provider and the deeplink callback.
        navGraphBuilder.composable(
            route = InfusionEnums.TopicalMain.route(),
            content = composableLambdaInstance(
                -1198492479,
                true,
                TopicalNavHostContentRenderer(
                    composeComponents,
                    composeBinding,
                    topicalActivity,
                    fragmentManager,
                    baseUtilityProvider,
                    onDeeplinkClick,
                    dirty,
                ),
            ),
        )
        // The saved destination needs only the components, binding, activity and dirty; each
        // renderer is wrapped in a tracked composable lambda instance with its own distinct key.
        navGraphBuilder.composable(
            route = InfusionEnums.TopicalSaved.route(),
            content = composableLambdaInstance(
                526154616,
                true,
                TopicalSavedScreenRenderer(composeComponents, composeBinding, topicalActivity, dirty),
            ),
        )
    }
}
