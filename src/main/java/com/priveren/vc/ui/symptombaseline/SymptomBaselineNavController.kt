/*
 * Builds a three-destination Compose navigation graph for the symptom baseline flow, opening on
 * "SymptomBaseline". The same view models, configurator, pager state and coroutine scope are
 * handed to every screen that takes them, so state set on one destination is visible on the next.
 * Each destination also reports a status bar colour resource through the caller's callback.
 */
package com.priveren.vc.ui.symptombaseline

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineEvent
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM
import com.priveren.vc.ui.compose.ComposeComponents

import kotlinx.coroutines.CoroutineScope

/**
 * updateStatusBarColor defaults to a no-op, so callers that omit it get no colour changes; it
 * receives a colour resource id, not a colour value.
 */
@Composable
fun SymptomBaselineNavController(
    navController: NavHostController,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    symptomBaselineVM: SymptomBaselineVM,
    updateCarouselSymptomsVM: UpdateCarouselSymptomsVM,
    symptomConfigurator: MySymptomConfigurator,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    updateStatusBarColor: (Int) -> Unit = {},
) {
    // Route strings here must match the ones the screens pass to navController.navigate, or
    // navigation fails at runtime.
    NavHost(
        navController = navController,
        startDestination = "SymptomBaseline",
    )
    {
        composable(route = "SymptomBaseline") {
            EditSymptomBaselineScreen(
                composeComponents = composeComponents,
                symptomBaselineVM = symptomBaselineVM,
                composeBinding = composeBinding,
                updateCarouselSymptomsVM = updateCarouselSymptomsVM,
                symptomConfigurator = symptomConfigurator,
                navController = navController
            )
            // This runs on every recomposition of this destination, not once on entry.
            updateStatusBarColor(android.R.color.white)
        }
        composable(route = "SymptomEdit") {
            updateStatusBarColor(R.color.card_border)
            // currentBaseline is read when this destination composes, so it reflects whatever the
            // view model holds at that moment.
            val symptom = symptomBaselineVM.currentBaseline
            EditSymptomBaseline(
                composeComponents = composeComponents,
                composeBinding = composeBinding,
                updateCarouselSymptomsVM = updateCarouselSymptomsVM,
                navController = navController,
                pagerState = pagerState,
                coroutineScope = coroutineScope,
                buttonText = symptom,
                onBackPress = { symptomBaselineVM.onClickEvents(SymptomBaselineEvent.EditBackClick) },
                onContinueClick = { symptomBaselineVM.onClickEvents(SymptomBaselineEvent.ContinueClick) }
            )
        }
        // This screen gets no navController, so it can only leave this destination through
        // symptomBaselineVM.
        composable(route = "SymptomBaselineSavedScreen") {
            SymptomBaselineSavedScreen(
                composeComponents = composeComponents,
                composeBinding = composeBinding,
                symptomBaselineVM = symptomBaselineVM
            )
            updateStatusBarColor(R.color.card_border)
        }
    }
}
