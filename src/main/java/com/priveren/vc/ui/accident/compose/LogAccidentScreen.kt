/*
 * Shows a full-screen bottom sheet for entering or editing an accident entry, built from shared
 * compose components and driven by AccidentVM. Every label, icon, date field value, chip list and
 * enabled flag is read from the view model, and every tap is sent back to it. The close icon
 * records a TAP_CLOSE event and then moves the view model to LoadingState. The sheet holds a top
 * column for the title, subtitle, date field and time chips. A bottom-aligned column holds the
 * save button and, only when the view model is not in log-flow mode, a delete button.
 */
package com.priveren.vc.ui.accident.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentManager
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.nonsamd.ui.accident.AccidentState
import com.priveren.vc.nonsamd.ui.accident.AccidentVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Stateless apart from the view model: the composable reads accidentVM's properties during
 * composition and passes its handlers to child components, so whatever the view model exposes
 * decides what is shown.
 */
@Composable
fun LogAccidentScreen(
    composeComponents: com.priveren.vc.ui.compose.ComposeComponents,
    accidentVM: AccidentVM,
    fragmentManager: FragmentManager,
    baseUtilityProvider: BaseUtilityProvider,
    onDeeplinkClick: () -> Unit = { }
) {
    // Colors and spacing are read once per composition from ColorSheet and the CoreUITheme spacing
    // values, so all children use the same theme values.
    val contentColor = ColorSheet.BLACK
    val secondaryContentColor = ColorSheet.BLACK_64
    val initialPaddingfromTop = CoreUITheme.spacing.topPadding
    val paddingBetweenComponent = CoreUITheme.spacing.componentPadding
    val dividerPadding = CoreUITheme.spacing.dividerPadding
    val buttonPadding = CoreUITheme.spacing.edgePadding
    val context = LocalContext.current
    // toBitmap from androidx core turns the view model's drawable into a Bitmap, and asImageBitmap
    // below wraps it in the form FullScreenBottomSheet expects for its close button.
    val drawable = accidentVM.icon.toBitmap()
    val closeAccessibilityLabel = stringResource(id = R.string.accessibility_close)

    // The close button's lambda first posts the TAP_CLOSE analytics event and then sends
    // LoadingState through onClickEvent, so one tap does both.
    FullScreenBottomSheet(
        secondaryButtonBitmap = drawable.asImageBitmap(),
        onSecondaryButtonClick = {
            accidentVM.postAction(EventType.TAP_CLOSE)
            // Making the state to  Loading
            accidentVM.onClickEvent(AccidentState.LoadingState)
        },
        secondaryButtonContentDescription = closeAccessibilityLabel
    ) {
        // Center Content
        Box(
            contentAlignment = Alignment.TopStart, modifier = Modifier
                .padding(vertical = initialPaddingfromTop)
                .fillMaxSize()
        ) {
            // The Box stacks its two Columns. This one fills the height from the top, and the
            // button column further down is aligned to the bottom of the same Box, drawing over
            // its lower part.
            Column(
                modifier = Modifier
                    .padding(horizontal = buttonPadding)
                    .fillMaxHeight()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                composeComponents.textViewCompose(
                    text = accidentVM.logScreenTitle.invoke(),
                    textAlign = TextAlign.Center,
                    weight = Weight.LIGHT,
                    typography = Typography.TITLE2,
                    color = contentColor
                )

                // A Spacer with vertical padding p and no size takes 2p of height, because padding
                // is added on both top and bottom.
                Spacer(modifier = Modifier.padding(vertical = paddingBetweenComponent))

                // Links inside the HTML subtitle all call onDeeplinkClick, and both lambda
                // arguments are ignored. With the default parameter, a link tap does nothing.
                composeComponents.htmlText(
                    modifier = Modifier.fillMaxWidth(CoreUITheme.dimensions.widthFraction),
                    text = accidentVM.logScreenSubTitle.invoke(),
                    typography = Typography.BODY,
                    weight = Weight.LIGHT,
                    color = secondaryContentColor,
                    baseUtilityProvider = baseUtilityProvider,
                    customLinkFunction = { _, _ -> onDeeplinkClick.invoke() },
                )

                Spacer(modifier = Modifier.padding(vertical = dividerPadding))

                // The field's upper bound comes from createDateConstraints. Opening or refreshing
                // the picker posts TAP_DATE, and a picked date is passed to setAccidentDate.
                composeComponents.CustomDateAndTimeTextField(
                    context = context,
                    title = accidentVM.dateOfAccidentTitle,
                    borderColor = ColorSheet.BLACK,
                    placeHolder = accidentVM.dateOfAccidentPlaceholder,
                    placeHolderTextColor = ColorSheet.BLACK_38,
                    fontWeight = Weight.LIGHT,
                    typography = Typography.BODY,
                    bottomLabelColor = ColorSheet.BLACK_64,
                    bottomLabelWeight = Weight.NORMAL,
                    bottomLabelFontStyle = Typography.CAPTION1,
                    disableBorderColor = ColorSheet.BLACK_38,
                    disableTextColor = ColorSheet.BLACK_20,
                    fragmentManager = fragmentManager,
                    textField = accidentVM.dateOfAccidentText,
                    maxDate = accidentVM.createDateConstraints(),
                    refreshCallback = {
                        accidentVM.postAction(EventType.TAP_DATE)
                    },
                    dateCallback = { selectedDate ->
                        accidentVM.setAccidentDate(selectedDate)
                    })

                Spacer(modifier = Modifier.padding(vertical = buttonPadding))

                // Each chip's label is its value, and orEmpty turns a null value into an empty
                // label. The list comes from otherTimes, the highlighted chip from selectedTime,
                // and selections go to a handler built from accidentVM.
                composeComponents.chipView(
                    text = { accidentTime ->
                        accidentTime.value.orEmpty()
                    },
                    list = accidentVM.otherTimes,
                    selectedChip = accidentVM.selectedTime,
                    inactiveColor = ColorSheet.GRAY_REGULAR,
                    activeColor = ColorSheet.PRIMARY_LIGHT,
                    selectedColor = ColorSheet.PRIMARY_DEFAULT,
                    textColorInActive = ColorSheet.BLACK_38,
                    textColorActive = ColorSheet.BLACK,
                    textColorSelected = ColorSheet.WHITE,
                    fontWeight = Weight.NORMAL,
                    typography = Typography.BODY,
                    onChipSelected = LogAccidentTimeChipSelect(accidentVM)
                )

            }

            // wrapContentHeight keeps this column only as tall as its buttons, and
            // align(BottomCenter) places it at the Box's bottom edge.
            Column(
                modifier = Modifier
                    .padding(horizontal = buttonPadding)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The save button's enabled state comes from saveEnabled, and its label from
                // saveButtonText.
                composeComponents.buttonView(
                    onClick = LogAccidentConfirmClick(accidentVM),
                    text = accidentVM.saveButtonText(),
                    modifier = Modifier
                        .padding(top = dividerPadding)
                        .fillMaxWidth(),
                    enabled = accidentVM.saveEnabled,
                    buttonColor = ColorSheet.PRIMARY_DEFAULT,
                    textColor = ColorSheet.WHITE,
                    disabledTextColor = ColorSheet.BLACK_38,
                    weight = Weight.BOLD,
                    typography = Typography.CALLOUT
                )

                // Comparing with == false means a null logFlowMode value hides the delete button,
                // just as true does. It shows only when the value is exactly false.
                if ((accidentVM.logFlowMode.value) == false) {
                    val buttonText = accidentVM.deleteEntryButton
                    // The delete action uses the borderless button in the error color, and its
                    // handler is built from accidentVM like the save handler.
                    composeComponents.borderlessStatesButtonFilledView(
                        onClick = LogAccidentDeleteClick(accidentVM),
                        text = buttonText,
                        modifier = Modifier
                            .padding(top = dividerPadding)
                            .fillMaxWidth(),
                        textColor = ColorSheet.TYPE_ERROR_DANGER,
                        weight = Weight.BOLD,
                        typography = Typography.CALLOUT
                    )
                }
            }
        }
    }
}
