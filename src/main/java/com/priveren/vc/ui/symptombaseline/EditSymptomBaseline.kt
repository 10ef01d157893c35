package com.priveren.vc.ui.symptombaseline

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.mysymptom.layout.carousel.EditCarouselSymptoms
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mirinor.CarouselSymptomsScreenItems

/**
 * Shows the carousel for editing an existing baseline, never in onboarding mode, and routes every
 * user action to the view model.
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
    val pageIndex = updateCarouselSymptomsVM.getPageIndex()
    val selectedQuantityLive: MutableLiveData<Int> = updateCarouselSymptomsVM.getSelectedQuantityLive()
    val representedQuantityLive: MutableLiveData<Boolean> = updateCarouselSymptomsVM.getChangedLive()
    val selectedScreenItems: List<CarouselSymptomsScreenItems> =
        updateCarouselSymptomsVM.getSelectedScreenItems()
    val selectedRecords: List<SymptomRecord> = updateCarouselSymptomsVM.getSelectedRecords()
    // Reads the message once per composition; a later change reaches this screen only if something
    // else triggers recomposition.
    val messageText = updateCarouselSymptomsVM.getMessageText().value

    EditCarouselSymptoms(
        composeComponents = composeComponents,
        composeBinding = composeBinding,
        pagerState = pagerState,
        onBackClick = {
            onBackPress()
        },
        messageText = messageText,
        getCurrentSubtitle = { list: CarouselSymptomsScreenItems ->
            updateCarouselSymptomsVM.getCurrentSubtitle(list)
        },
        getCurrentTitle = { list: CarouselSymptomsScreenItems ->
            updateCarouselSymptomsVM.getCurrentTitle(list)
        },
        buttonText = buttonText,
        onToggleClick = { it, pos ->
            onContinueClick()
            // Apply the chosen page, keep the selected quantity and leave the screen
            coroutineScope.launch {
                // it[pos] throws IndexOutOfBoundsException when pos is outside the list handed
                // back by the carousel, so pos must index that same list.
                updateCarouselSymptomsVM.applyScreenItems(it[pos])
                // Copies the current selection into the last-quantity holder before leaving, so
                // the value survives as the last one chosen; a null selection is copied as null.
                updateCarouselSymptomsVM.getLastQuantityLive().value = updateCarouselSymptomsVM.getSelectedQuantityLive().value
                // Navigation runs only after the page is applied and the quantity copied, because
                // all three steps run in order inside one coroutine.
                navController.navigateUp()
            }
        },
        getScaleItems = { s: String ->
            updateCarouselSymptomsVM.getScaleItems(s)
        },
        pageIndex = pageIndex,
        selectedQuantityLive = selectedQuantityLive,
        representedQuantityLive = representedQuantityLive,
        saveEnabledLive = { tag: Boolean ->
            updateCarouselSymptomsVM.getSaveEnabledLive().value = tag
        },
        setSelectedQuantity = { i: Int ->
            updateCarouselSymptomsVM.setSelectedQuantity(i)
        },
        symptomsList = selectedScreenItems,
        symptomsRecordMap = selectedRecords,
        isOnboarding = false,
        onUpdateChanged = { index: Int, page: CarouselSymptomsScreenItems ->
            updateCarouselSymptomsVM.updateChangedState(index, page)
        },
    )
}
