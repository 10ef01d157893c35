/*
 * Saves the page being edited. Invoked as a suspend block, it applies that page's item to the
 * activity's view model, copies the selected quantity into lastQuantity, and then pops the given
 * NavController.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import mirinor.CarouselSymptomsScreenItems

internal class UpdateCarouselSaveEditedPage(
    private val activity: UpdateCarouselSymptomsActivity,
    private val items: List<CarouselSymptomsScreenItems>,
    private val page: Int,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit {
    /**
     * Nothing here suspends, so all three steps run in a single pass of the block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Applies the items for the current page; page must be a valid index into items, or this
        // throws.
        activity.viewModel.applyScreenItems(items[page])
        // Copies the selected quantity into lastQuantityLive so the applied value is kept before
        // leaving this screen.
        activity.viewModel.lastQuantity.postValue(activity.viewModel.selectedQuantity.value)
        // Runs last, after the view model has been updated, so the screen below sees the new
        // state.
        navController.popBackStack()
    }
}
