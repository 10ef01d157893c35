/*
 * Builds the onboarding navigation graph inside a NavHost whose start route comes from the caller.
 * The graph registers just the product-selection route, which renders ProductSelectionScreen with
 * the onboarding view model, components, binding and utility provider passed straight through.
 */
package com.priveren.vc.ui.onboarding.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.onboarding.screens.OnboardingScreen
import com.priveren.vc.ui.onboarding.screens.ProductSelectionScreen

/**
 * Opt-in is needed because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OnBoardingNavController(
    navController: NavHostController,
    onBoardingViewModel: OnboardingActivityVM,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    baseUtilityProvider: BaseUtilityProvider,
    productSelectionScreen: String
) {
    // The productSelectionScreen string must equal a registered route, here
    // OnboardingScreen.ProductSelection.route, or NavHost cannot resolve its start destination.
    NavHost(
        navController = navController,
        startDestination = productSelectionScreen,
        modifier = Modifier
            .semantics {
                // Exposes the test tags in this subtree as resource ids so UI automation tools can
                // find them.
                this.testTagsAsResourceId = true
            }
            .padding(end = ComposeSpacing.Companion.endPadding())
    ) {
        composable(route = OnboardingScreen.ProductSelection.route) {
            ProductSelectionScreen(
                onBoardingViewModel,
                composeComponents,
                composeBinding,
                baseUtilityProvider
            )
        }
    }
}

