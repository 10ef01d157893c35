/*
 * Shows an editable carousel of symptom baseline pages by connecting UpdateCarouselSymptomsVM to
 * UpdateCarouselSymptomsScreen. Values read from the view model (page index, quantity and changed
 * live data, selected items and records, message text) are passed down as parameters. The screen's
 * callbacks send user actions back to view-model methods. On save, onContinueClick runs first. A
 * coroutine then applies the chosen page, stores the quantity and navigates up.
 */
package com.priveren.vc.ui.symptombaseline

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mirinor.CarouselSymptomsScreenItems

/**
 * The caller supplies the pager state and the coroutine scope. The two callbacks default to
 * no-ops, so leaving them out keeps only the view-model updates and the navigation.
 */
@Composable
fun EditSymptomBaseline(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    updateCarouselSymptomsVM: UpdateCarouselSymptomsVM,
    navController: NavController,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    buttonText: String,
    onBackPress: () -> Unit = {},
    onContinueClick: () -> Unit = {}
) {
    val pageIndex = updateCarouselSymptomsVM.pageIndex
    val selectedQuantityLive: MutableLiveData<Int> = updateCarouselSymptomsVM.selectedQuantity
    // The view model's isChanged flag reaches the screen under the name changedLive.
    val representedQuantityLive: MutableLiveData<Boolean> = updateCarouselSymptomsVM.isChanged
    val selectedScreenItems: List<CarouselSymptomsScreenItems> =
        updateCarouselSymptomsVM.getSelectedScreenItems()
    val selectedRecords: List<SymptomRecord> = updateCarouselSymptomsVM.getSelectedRecords()
    // This is read during composition and handed over as a plain string for noteText.
    val messageText = updateCarouselSymptomsVM.messageText.value

    // getEventType writes its Boolean into the view model's save-enabled live data rather than
    // returning a value.
    UpdateCarouselSymptomsScreen(
        composeComponents = composeComponents,
        composeBinding = composeBinding,
        pagerState = pagerState,
        tapAction = {
            onBackPress()
        },
        noteText = messageText,
        getReviewMessageSubtitle = { list: CarouselSymptomsScreenItems ->
            updateCarouselSymptomsVM.getSymptomSubtitle(list)
        },
        getReviewMessageTitle = { list: CarouselSymptomsScreenItems ->
            updateCarouselSymptomsVM.getSymptomTitle(list)
        },
        optionalLabel = buttonText,
        getSaveLabel = { it, pos ->
            onContinueClick()
            // Apply the chosen page, keep the selected quantity and leave the screen
            coroutineScope.launch {
                // Runs inside the launched coroutine, so it starts only after onContinueClick has
                // returned.
                updateCarouselSymptomsVM.applyScreenItems(it[pos])
                // Copies the current selection into lastQuantity before leaving, so that value is
                // the one confirmed by this save.
                updateCarouselSymptomsVM.lastQuantity.value = updateCarouselSymptomsVM.selectedQuantity.value
                // Comes after both updates in the same coroutine, so the view model is updated
                // before the back navigation.
                navController.navigateUp()
            }
        },
        getScaleItems = { s: String ->
            updateCarouselSymptomsVM.getScaleItems(s)
        },
        index = pageIndex,
        selectedQuantityLive = selectedQuantityLive,
        changedLive = representedQuantityLive,
        getEventType = { tag: Boolean ->
            updateCarouselSymptomsVM.getSaveEnabledLive().value = tag
        },
        setSelectedQuantity = { i: Int ->
            updateCarouselSymptomsVM.setSelectedQuantity(i)
        },
        screenItems = selectedScreenItems,
        selectedRecords = selectedRecords,
        isReadOnly = false,
        updateChangedState = { index: Int, page: CarouselSymptomsScreenItems ->
            updateCarouselSymptomsVM.updateChangedState(index, page)
        },
    )
}
