/*
 * Renders one page of a symptom editing carousel as a Compose layout, with all data and behaviour
 * supplied through constructor callbacks and LiveData. composeSymptomPage reads the symptom at the
 * given index from originalList, and the titles, slider range, labels, photo flag and back actions
 * all come from that same element. The slider position and the button's enabled state are read
 * from the two MutableLiveData fields through rememberSliderValue, so the caller changes the page
 * by setting those values. User input goes back out through callbacks: slider changes to
 * onValueChanged and onValueChangedWithSymptom, touches to isSliderTapped, back navigation to
 * onBackPressed with the symptom id, and the button to btnClick with the list and index.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import symptom.Symptom

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.rememberSliderValue
import com.priveren.vc.ui.compose.ComposeComponents

import severity.SeverityLevel
import androidx.lifecycle.MutableLiveData

/**
 * Content of one symptom page within the edit carousel: toolbar, title, subtitle,
 * severity slider, optional photo section and the action button.
 */

@Suppress("CyclomaticComplexMethod", "MagicNumber")
internal class SymptomPageContent(
    private val backpressEvent: () -> Unit,
    private val composeBinding: ComposeBinding,
    private val calenderText: String?,
    private val composeComponents: ComposeComponents,
    private val closeIconClick: () -> Unit,
    private val isCrossIconVisible: Boolean,
    private val onBackPressed: (String?) -> Unit,
    private val originalList: List<Symptom>,
    private val title: (Symptom) -> String,
    private val subTitle: (Symptom) -> String,
    private val showChooserDialog: () -> Unit,
    private val imageUri: String?,
    private val navigateToViewPhoto: () -> Unit,
    private val getRange: (String) -> List<SeverityLevel>,
    private val selectedSliderValue: MutableLiveData<Int>,
    private val rangeListDefValue: Int,
    private val isSymptomLogFlow: Boolean,
    private val isSliderTapped: (Boolean) -> Unit,
    private val onValueChanged: (Int) -> Unit,
    private val onValueChangedWithSymptom: (Int, Symptom) -> Unit,
    private val isSliderValueSelected: MutableLiveData<Boolean>,
    private val btnText: String,
    private val btnClick: (List<Symptom>, Int) -> Unit,

    ) {

    /**
     * Draws the page for originalList[index]. The element is read by direct indexing many times,
     * so index must be within the list's bounds or composition throws. The calendar text, button
     * text and image uri are fixed per instance, but title and subTitle are evaluated against the
     * current symptom on each composition.
     */
    @Suppress("LongMethod")
    @Composable
    fun composeSymptomPage(index: Int) {
        // Called from the composable body itself, so it runs on the first composition and again on
        // every recomposition, before any layout is emitted.
        backpressEvent()
        // A null calendar text gives an empty toolbar title.
        val toolBarTitle = calenderText ?: ""
        val symptomList = originalList
        // The outer column is white, rounded only at the top corners, padded, fills the height and
        // scrolls vertically. SpaceBetween separates the header group from the controls group,
        // putting the header at the top and the controls at the bottom when the content is shorter
        // than the space.
        Column(
            modifier = Modifier.background(
                color = composeBinding.toComposeColor(ColorSheet.WHITE),
                shape = RoundedCornerShape(
                    topStart = ComposeSpacing.spacingMedium(),
                    topEnd = ComposeSpacing.spacingMedium(),
                ),
            )
                .padding(
                    start = ComposeSpacing.horizontalPadding(),
                    top = ComposeSpacing.topPadding(),
                    end = ComposeSpacing.horizontalPadding(),
                    bottom = ComposeSpacing.bottomPadding(),
                )
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header group: toolbar, then title, a section spacer and the subtitle.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The system back gesture and the toolbar's back icon both call onBackPressed
                    // with the id of the symptom on this page, so either path reports the same id.
                    BackHandler {
                        onBackPressed(symptomList[index].id)
                    }
                    // Closing through the cross icon goes to closeIconClick and carries no symptom
                    // id, unlike the back path.
                    composeComponents.customAppToolBar(
                        text = toolBarTitle,
                        onIconClick = {
                            onBackPressed(symptomList[index].id)
                        },

                        onCloseIconClick = {
                            closeIconClick()
                        },
                        isCrossIconVisible = isCrossIconVisible,
                        typography = Typography.HEADLINE,
                        fontWeight = Weight.LIGHT,
                        colorSheet = ColorSheet.BLACK,
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The title text comes from the title callback applied to the current symptom.
                    // The bottomPadding spacing value is reused here as the horizontal inset.
                    composeComponents.textViewCompose(
                        text = title(symptomList[index]),
                        modifier = Modifier.padding(
                            start = ComposeSpacing.bottomPadding(),
                            end = ComposeSpacing.bottomPadding(),
                        ),
                        textAlign = TextAlign.Center,
                        fontWeight = Weight.LIGHT,
                        typography = Typography.TITLE2,
                        colorSheet = ColorSheet.BLACK,
                    )
                }
                Spacer(modifier = Modifier.height(ComposeSpacing.sectionSpacing()))
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The subtitle uses the same inset as the title, with body typography and a
                    // lighter colour.
                    composeComponents.textViewCompose(
                        text = subTitle(symptomList[index]),
                        modifier = Modifier.padding(
                            start = ComposeSpacing.bottomPadding(),
                            end = ComposeSpacing.bottomPadding(),
                        ),
                        textAlign = TextAlign.Center,
                        fontWeight = Weight.LIGHT,
                        typography = Typography.BODY,
                        colorSheet = ColorSheet.BLACK_64,
                    )
                }
            }
            // Controls group: the slider, the optional photo section and the action button.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // When the symptom has no rangeType, an empty string is passed to getRange.
                    val rangeList =
                        getRange(symptomList[index].settings.rangeType ?: "")
                    // The slider position is read from selectedSliderValue through
                    // rememberSliderValue, with rangeListDefValue passed as the default. The Int
                    // is converted to Float for the slider.
                    val sliderState: State<Int> =
                        rememberSliderValue(
                            selectedSliderValue,
                            rangeListDefValue,
                        )
                    val mostMildLabel = symptomList[index].mildLabel
                    val mostSevereLabel = symptomList[index].severeLabel
                    // The end labels come from the first and last levels. For a range of three
                    // levels, leastValue is element 0's label and highestValue is element 2's
                    // label.
                    val leastValue = rangeList.getOrNull(0)?.label
                    val highestValue = rangeList[rangeList.lastIndex].label
                    // displayMargin is passed to symptomSlider positionally, after the named label
                    // arguments.
                    val displayMargin = symptomList[index].displayMargin
                    // In edit mode, both a tap and a drag report true to isSliderTapped. Each
                    // value change is sent first to onValueChanged and then to
                    // onValueChangedWithSymptom with the current symptom.
                    composeComponents.symptomSlider(
                        rangeList = rangeList,
                        selectedValue = sliderState.value.toFloat(),
                        leastValue = leastValue,
                        highestValue = highestValue,
                        mostMildLabel = mostMildLabel,
                        mostSevereLabel = mostSevereLabel,
                        displayMargin,
                        isEditMode = isSymptomLogFlow,
                        isTapped = {
                            isSliderTapped(true)
                        },
                        onSliderMovement = {
                            isSliderTapped(true)
                        },
                        onValueChange = {
                            onValueChanged(it)
                            onValueChangedWithSymptom(it, symptomList[index])
                        },
                    )
                }
                // The photo section is shown only when the symptom's settings allow photos. It
                // gets the chooser and view-photo callbacks and the current imageUri.
                if (symptomList[index].settings.allowsPhoto) {
                    // AddPhotoScreen is called inside with(composeComponents), so the instance is
                    // also its receiver.
                    with(composeComponents) {
                        AddPhotoScreen(
                            composeBinding = composeBinding,
                            composeComponents = composeComponents,
                            modifier = Modifier.padding(
                                top = ComposeSpacing.spacingMedium(),
                                bottom = ComposeSpacing.bottomSpacing(),
                            ),
                            showChooserDialog = showChooserDialog,
                            imageUri,
                            navigateToViewPhoto,

                        )
                    }
                }
                // The button row's spacing depends on the photo flag. Without the photo section, a
                // large top padding fills the gap. With it, a small padding on all sides is used,
                // because the photo section already has its own top and bottom padding.
                Row(
                    modifier = Modifier.wrapContentHeight().fillMaxWidth()
                        .then(
                            if (!symptomList[index].settings.allowsPhoto) {
                                Modifier.padding(top = ComposeSpacing.bottomSpacingLarge())
                            } else {
                                Modifier.padding(ComposeSpacing.paddingSmall())
                            },
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Enablement is read from isSliderValueSelected with false as the default, so
                    // the button starts disabled until the caller sets that LiveData to true.
                    val btnState: State<Boolean> =
                        rememberSliderValue(isSliderValueSelected, false)
                    // On click, the handler receives the whole symptom list and this page's index
                    // rather than the single symptom.
                    composeComponents.inverseOutlinedButton(
                        onClick = {
                            btnClick(symptomList, index)
                        },
                        btnText,
                        modifier = Modifier
                            .wrapContentWidth(Alignment.CenterHorizontally)
                            .fillMaxWidth(),
                        isEnabled = btnState.value,
                        fontWeight = Weight.BOLD,
                        typography = Typography.CALLOUT,
                    )
                }
            }
        }
    }
}
