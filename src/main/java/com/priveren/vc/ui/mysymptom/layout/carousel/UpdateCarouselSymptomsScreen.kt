/*
 * Builds the edit screen for an existing symptom entry as a pager with one page per screen item.
 * The slider reads selectedQuantityLive, falling back to a default taken from the saved quantity
 * or the first record. Each slider move is written through setSelectedQuantity and
 * updateChangedState. The back and update buttons hand control back to the caller through
 * tapAction and getSaveLabel.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Button
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import app.events2.SymptomLevelData
import com.priveren.lillytogether.R
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.toInt
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.ui.compose.ComposeComponents
import mirinor.CarouselSymptomsScreenItems
import kotlin.math.roundToInt

/**
 * Edit step of an existing entry: the selected symptom's page with its title, subtitle, severity
 * slider (starting at the saved quantity), note, photo actions and the update button. The update
 * button is enabled only while [changedLive] is true; read-only pages show no slider.
 */
@Composable
fun UpdateCarouselSymptomsScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    pagerState: PagerState,
    optionalLabel: String?,
    index: Int,
    selectedQuantityLive: MutableLiveData<Int>,
    changedLive: MutableLiveData<Boolean>,
    screenItems: List<CarouselSymptomsScreenItems>,
    selectedRecords: List<SymptomRecord>,
    isReadOnly: Boolean,
    noteText: String?,
    imagePath: String? = null,
    savedQuantity: Int? = null,
    getReviewMessageSubtitle: (CarouselSymptomsScreenItems) -> String?,
    getReviewMessageTitle: (CarouselSymptomsScreenItems) -> String?,
    getSaveLabel: (List<CarouselSymptomsScreenItems>, Int) -> Unit,
    getScaleItems: (String) -> List<SymptomLevelData>,
    getEventType: (Boolean) -> Unit,
    setSelectedQuantity: (Int) -> Unit,
    tapAction: (String) -> Unit,
    updateChangedState: (Int, CarouselSymptomsScreenItems) -> Unit,
    addPhotoAction: (() -> Unit)? = null,
    openPhoto: (() -> Unit)? = null,
) {
    // The slider starts from the quantity stored for the selected record.
    val defaultQuantity = savedQuantity
        ?: selectedRecords.firstOrNull()?.symptomValueQuantity?.roundToInt() ?: 0
    // Until selectedQuantityLive has a value, or while it holds null, defaultQuantity is shown.
    // With savedQuantity null and a first record of 2.5, that is 3, since roundToInt rounds ties
    // up; with no records it is 0.
    val value = selectedQuantityLive.observeAsState(defaultQuantity).value ?: defaultQuantity
    val isChanged = changedLive.observeAsState(false).value == true
    Column(modifier = Modifier.fillMaxWidth()) {
        // The current page is read at click time; getOrNull makes a press on a page outside
        // screenItems do nothing.
        TextButton(onClick = {
            screenItems.getOrNull(pagerState.currentPage)?.let { tapAction(it.symptomConfigId) }
        }) { Text(text = stringResource(R.string.accessibility_back)) }
        HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
            val item = screenItems[page]
            // A null scaleId is passed on as an empty string.
            val levels = getScaleItems(item.progressSymptom.scaleId ?: "")
            val minLevel = levels.minOfOrNull { it.value.toInt() } ?: 0
            // Max stays above min: no levels give the range 0..1 with no intermediate steps, and
            // levels 1 to 5 give 1..5 with 3 steps, so five positions.
            val maxLevel = (levels.maxOfOrNull { it.value.toInt() } ?: 0).coerceAtLeast(minLevel + 1)
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(text = getReviewMessageTitle(item).orEmpty())
                Text(text = getReviewMessageSubtitle(item).orEmpty())
                // Read-only pages skip the slider, so the value cannot change there, and the
                // update button, which also checks isReadOnly, stays off.
                if (!isReadOnly) {
                    // Each move sends the rounded value (2.6 as 3) to setSelectedQuantity and then
                    // to updateChangedState. The item passed is the one for the page this slider
                    // was composed for, not one read at call time.
                    Slider(
                        value = value.toFloat(),
                        onValueChange = {
                            setSelectedQuantity(it.roundToInt())
                            updateChangedState(it.roundToInt(), item)
                        },
                        valueRange = minLevel.toFloat()..maxLevel.toFloat(),
                        steps = (maxLevel - minLevel - 1).coerceAtLeast(0),
                        // A slide ends here; a tap on the track is reported the same way.
                        onValueChangeFinished = { getEventType(false) },
                    )
                }
                // The label shows only when the value equals a level exactly.
                levels.find { it.value.toInt() == value }?.let { Text(text = it.logDisplay) }
                // A null or empty note shows nothing.
                noteText?.takeIf { it.isNotEmpty() }?.let { Text(text = it) }
                // optionalLabel is the same on every page.
                optionalLabel?.let { Text(text = it) }
                // A caller without photo actions (the baseline edit) shows no photo buttons.
                if (addPhotoAction != null && openPhoto != null) {
                    // The photo preview uses imagePath, which is the same for every page.
                    AddPhotoScreen(
                        composeBinding = composeBinding,
                        composeComponents = composeComponents,
                        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                        showChooserDialog = addPhotoAction,
                        imageUri = imagePath,
                        navigateToViewPhoto = openPhoto,
                    )
                }
                // The click passes the index parameter, not the pager page, together with all
                // screenItems.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isChanged && !isReadOnly,
                    onClick = { getSaveLabel(screenItems, index) },
                ) {
                    Text(text = stringResource(R.string.carousel_update))
                }
            }
        }
    }
}
