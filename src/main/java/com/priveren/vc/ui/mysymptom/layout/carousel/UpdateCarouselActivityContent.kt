/*
 * Composes the update-carousel activity. It installs back handling and stores a pager state,
 * coroutine scope, nav controller and symptom list on the activity for its screens to use. It
 * keeps that list in step with liveRecords, and then draws the activity's NavHost.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController

/**
 * A class that handles the composition of the content UI for the [UpdateCarouselSymptomsActivity] activity.
 */
internal class UpdateCarouselActivityContent(private val activity: UpdateCarouselSymptomsActivity) : @Composable () -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override operator fun invoke() {
        // While this content is composed, back presses go to
        // UpdateCarouselOnBack instead of the default back action.
        BackHandler(onBack = UpdateCarouselOnBack(activity))

        // The page count is a lambda, so it follows the view model's current selected items
        // instead of their size at first composition.
        activity.pagerState = rememberPagerState { activity.viewModel.getSelectedScreenItems().size }
        // Coroutines launched in this scope are cancelled once this content leaves composition.
        activity.coroutineScope = rememberCoroutineScope()
        activity.navController = rememberNavController()

        // remember seeds the state once from the current LiveData value, which may still be null.
        // Later recompositions keep this state and do not re-read the value.
        activity.symptomList = remember { mutableStateOf(activity.viewModel.liveRecords.value) }

        // SymptomListObserver receives later list changes. Using the activity as the lifecycle
        // owner stops delivery once the activity is destroyed.
        DisposableEffect(activity) {
            val observer = SymptomListObserver(activity)
            activity.viewModel.liveRecords.observe(activity, observer)
            // Removing the observer on dispose keeps a re-run or re-entered effect from adding a
            // second observer.
            onDispose { activity.viewModel.liveRecords.removeObserver(observer) }
        }
        // NavHost runs last so it sees the pager state, scope and nav controller assigned above.
        activity.NavHost()
    }
}
