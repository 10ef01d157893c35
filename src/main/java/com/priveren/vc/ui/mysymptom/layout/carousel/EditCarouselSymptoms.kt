/*
 * Builds the new-entry carousel screen: a header row, then one pager page per symptom whose slider
 * range comes from that symptom's level scale. Two effects start with the screen: a one-time
 * logged-event call and page tracking through EditCarouselPageTracking. The slider reads
 * sliderValue and writes through setSliderValue. The continue button stays disabled until
 * hasLoggedEvent holds true.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Button
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import app.events2.SymptomLevelData
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.toInt
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.ui.compose.ComposeComponents
import mirinor.CarouselSymptomsScreenItems
import kotlin.math.roundToInt

/**
 * The carousel of symptom pages: one page a symptom with its title, subtitle, severity slider,
 * photo actions and continue button. Page changes are reported through [setProgressSymptom]
 * and [onSymptomSelected]; the pager itself only moves through the caller.
 */
@Composable
fun EditCarouselSymptoms(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    pagerState: PagerState,
    onSymptomSelected: (CarouselSymptomsScreenItems) -> Unit,
    onSymptomLoggedEvent: () -> Unit,
    onCrossIconClicked: () -> Unit,
    onBackClicked: () -> Unit,
    pageHeader: String?,
    title: (CarouselSymptomsScreenItems) -> String,
    subTitle: (CarouselSymptomsScreenItems) -> String,
    chooserTitle: String,
    onNavContinueClick: (List<CarouselSymptomsScreenItems>, Int) -> Unit,
    getSymptomLevels: (String) -> List<SymptomLevelData>,
    defaultSliderValue: Int,
    sliderValue: MutableLiveData<Int>,
    hasLoggedEvent: MutableLiveData<Boolean>,
    logSliderEvent: (Boolean) -> Unit,
    setSliderValue: (Int) -> Unit,
    setProgressSymptom: (Int) -> Unit,
    symptomItems: List<CarouselSymptomsScreenItems>,
    isAddPhotoEnabled: Boolean,
    onAddPhotosClicked: () -> Unit,
    onViewPhotoClicked: () -> Unit,
    pageTitle: String?,
) {
    // Keyed on Unit, so it runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) { onSymptomLoggedEvent() }
    // Keyed on pagerState: leaving composition cancels the collection, and a different PagerState
    // cancels it and starts a new one for that state.
    LaunchedEffect(pagerState) {
        EditCarouselPageTracking(
            pagerState,
            setProgressSymptom,
            symptomItems,
            onSymptomSelected,
        ).invoke(this)
    }
    // One value is shared by every page. Until sliderValue has a value, and whenever it holds
    // null, the slider shows defaultSliderValue.
    val value = sliderValue.observeAsState(defaultSliderValue).value ?: defaultSliderValue
    val isSelected = hasLoggedEvent.observeAsState(false).value == true
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            TextButton(onClick = { onBackClicked() }) { Text(text = stringResource(R.string.accessibility_back)) }
            Text(modifier = Modifier.weight(1f).padding(8.dp), text = pageHeader.orEmpty())
            TextButton(onClick = EditCarouselCloseClick(onCrossIconClicked)) {
                Text(text = stringResource(R.string.carousel_close))
            }
        }
        HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
            val item = symptomItems[page]
            // A null scaleId is passed on as an empty string rather than skipped.
            val levels = getSymptomLevels(item.progressSymptom.scaleId ?: "")
            val minLevel = levels.minOfOrNull { it.value.toInt() } ?: 0
            // Keeps max above min so the range is never a single point: no levels give 0..1, and a
            // single level with value 3 gives 3..4.
            val maxLevel = (levels.maxOfOrNull { it.value.toInt() } ?: 0).coerceAtLeast(minLevel + 1)
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(text = title(item))
                Text(text = subTitle(item))
                // steps counts the stops between the two ends, so levels 0 to 4 give 3 steps and
                // five selectable positions. onValueChange rounds the float, so 2.6 is sent as 3.
                // It then builds a fresh EditCarouselSliderValueChange that forwards to
                // setSliderValue, with EditCarouselValueChangeNoOp as its second callback.
                Slider(
                    value = value.toFloat(),
                    onValueChange = {
                        EditCarouselSliderValueChange(
                            setSliderValue,
                            EditCarouselValueChangeNoOp,
                            symptomItems,
                            page,
                        ).invoke(it.roundToInt())
                    },
                    valueRange = minLevel.toFloat()..maxLevel.toFloat(),
                    steps = (maxLevel - minLevel - 1).coerceAtLeast(0),
                    onValueChangeFinished = EditCarouselSliderReleased(logSliderEvent),
                )
                // The level label appears only when the shared value equals a level's value
                // exactly; a value outside this page's scale shows none.
                levels.find { it.value.toInt() == value }?.let { Text(text = it.logDisplay) }
                // pageTitle is passed as the image uri for the photo preview.
                if (isAddPhotoEnabled) {
                    AddPhotoScreen(
                        composeBinding = composeBinding,
                        composeComponents = composeComponents,
                        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                        showChooserDialog = onAddPhotosClicked,
                        imageUri = pageTitle,
                        navigateToViewPhoto = onViewPhotoClicked,
                    )
                }
                // The click handler captures this page's index, so continue hands
                // onNavContinueClick the full item list and the page it was pressed on.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isSelected,
                    onClick = EditCarouselContinueClick(onNavContinueClick, symptomItems, page),
                ) {
                    Text(text = chooserTitle)
                }
            }
        }
    }
}
