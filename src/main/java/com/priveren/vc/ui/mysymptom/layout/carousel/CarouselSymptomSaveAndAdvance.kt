/*
 * The item to store is chosen by the captured currentPage, while the branch follows the view
 * model's currentIndex; the scope argument is not read.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import mirinor.CarouselSymptomsScreenItems

// Saves the symptom on the current page, then opens the success screen after the last page
// or scrolls the pager to the next page otherwise.
internal class CarouselSymptomSaveAndAdvance(
    private val activity: CarouselSymptomActivity,
    private val items: List<CarouselSymptomsScreenItems>,
    private val currentPage: Int,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.carouselSymptomViewModel
        // The branch is chosen by the view model's index, not currentPage; at or past the last
        // index the flow ends instead of scrolling past the final page.
        if (vm.currentIndex >= items.lastIndex) {
            // A currentPage outside the list throws IndexOutOfBoundsException before anything is
            // stored.
            vm.addOrUpdateSymptom(items[currentPage])
            // Reset runs before navigating so the slider state does not carry over once the
            // success screen is shown.
            vm.saveSymptoms()
            // "successScreen" is the same name CarouselSymptomSuccessRoute writes into navRoute.
            navController.navigate("successScreen")
        } else {
            vm.addOrUpdateSymptom(items[currentPage])
            // Scrolls relative to the view model's index, so that index must track the pager for
            // the next page to be correct.
            activity.pagerState.animateScrollToPage(vm.currentIndex + 1)
        }
    }
}
