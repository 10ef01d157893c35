/*
 * Builds the Compose screen for entering a flare's start and end dates, with every read and action
 * routed through a shared FlareVM. LogFlareScreen pushes the requested screen into the view model
 * once. It then lays out a header, a set of date fields chosen by the flow argument, and a bottom
 * save button inside a full-screen sheet. Back, close, save and delete do not navigate here; they
 * record an analytics event and send a FlareUiState to the view model. One remembered Boolean,
 * isOngoingFlare, is shared between the still-experiencing checkbox and the end-date field, so
 * checking the box disables end-date entry.
 */
package com.priveren.vc.ui.flare

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentManager
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.enums.FlowType
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.common.widgets.tag
import com.priveren.vc.nonsamd.ui.flare.FlareScreen
import com.priveren.vc.nonsamd.ui.flare.FlareUiState
import com.priveren.vc.nonsamd.ui.flare.FlareVM
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.lillytogether.R
import logging.Logger2

/**
 * The flow argument picks which fields appear. A null flow, or any value not handled below, falls
 * to the else branch, which only logs an error and leaves just the header and the button.
 */
@Composable
fun LogFlareScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    flareVM: FlareVM,
    flow: FlareScreen?,
    fragmentManager: FragmentManager,
    baseUtilityProvider: BaseUtilityProvider,
    onDeeplinkClick: () -> Unit = {}
) {
    // Keyed on Unit, so this runs only on first composition. If the caller later passes a
    // different flow, the view model is not told, although the when below does switch layouts.
    LaunchedEffect(Unit) {
        flareVM.setFlareScreen(flow)
    }
    // Remembered without a key, so it is seeded from flow only once: it is true only when the
    // screen opens as ONGOING_SCREEN. After that only the checkbox in FlareEndStillExperiencing
    // changes it. It is passed to every FlareEndDateEntryField, which disables the field while it
    // is true.
    val isOngoingFlare = remember { mutableStateOf(flow == FlareScreen.ONGOING_SCREEN) }

    // Only the ongoing screen gets a back icon; every other screen passes null for the primary
    // button bitmap.
    val backIcon: ImageBitmap? = if (flow == FlareScreen.ONGOING_SCREEN)
        composeBinding.getIconBitmap(stringResource(id = R.string.nav_back))
    else
        null
    // Converts the view model's header drawable to an ImageBitmap on each composition; a null at
    // any step in the chain leaves the secondary button bitmap null.
    val photo: ImageBitmap? = flareVM.getHeaderImage()?.toBitmap()?.asImageBitmap()
    FullScreenBottomSheet(
        primaryButtonBitmap = backIcon,
        secondaryButtonBitmap = photo,
        onPrimaryButtonClick = {
            flareVM.trackEvent(EventType.TAP_BACK)
            flareVM.sendUiState(FlareUiState.Back)
        },
        onSecondaryButtonClick = {
            flareVM.trackEvent(EventType.TAP_CLOSE)
            flareVM.sendUiState(FlareUiState.Close)
        },
        primaryButtonContentDescription = stringResource(id = R.string.accessibility_back),
        secondaryButtonContentDescription = stringResource(id = R.string.accessibility_close),
        content = {
            Box(
                modifier = Modifier
                    .padding(
                        vertical = CoreUITheme.spacing.contentVerticalPadding()
                    )
                    .fillMaxSize()
            ) {
                // The top column holds the header and fields. The button column below is aligned
                // to the bottom of the same Box, so both share the box's vertical padding.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .padding(
                            horizontal = CoreUITheme.spacing.contentHorizontalPadding()
                        )
                        .background(Color.White)
                ) {
                    FlareHeaderDetails(composeComponents, flareVM, baseUtilityProvider, onDeeplinkClick)
                    // Branches on the flow parameter, not on the screen the view model reports.
                    // When the checkbox switches the view model between ONGOING_SCREEN and
                    // END_SCREEN, the fields shown here do not change.
                    when (flow) {
                        FlareScreen.START_SCREEN -> {
                            FlareStartDateEntryField(
                                composeComponents,
                                flareVM,
                                fragmentManager,
                                labelTestTag = tag("label%d", 1),
                                textFieldTestTag = tag("value%d", 1)
                            )
                        }

                        FlareScreen.ONGOING_SCREEN -> {
                            FlareEndDateEntryField(
                                composeComponents,
                                flareVM,
                                fragmentManager,
                                isOngoingFlare,
                                labelTestTag = tag("label%d", 1),
                                textFieldTestTag = tag("value%d", 1)
                            )
                            Spacer(
                                modifier = Modifier
                                    .padding(
                                        vertical = CoreUITheme.spacing.itemSpacing()
                                    )
                            )
                            // Shown only on the ongoing screen, where isOngoingFlare starts true,
                            // matching the checkbox's own initial checked state.
                            FlareEndStillExperiencing(composeBinding, composeComponents, flareVM, isOngoingFlare)
                        }

                        FlareScreen.END_SCREEN -> {
                            FlareEndDateEntryField(
                                composeComponents,
                                flareVM,
                                fragmentManager,
                                isOngoingFlare,
                                labelTestTag = tag("label%d", 1),
                                textFieldTestTag = tag("value%d", 1)
                            )
                        }

                        FlareScreen.EDIT_SCREEN -> {
                            FlareStartDateEntryField(
                                composeComponents,
                                flareVM,
                                fragmentManager,
                                labelTestTag = tag("label%d", 1),
                                textFieldTestTag = tag("value%d", 1)
                            )
                            // The edit screen shows both date fields, so this second one gets
                            // index 2 for its tags; every other branch passes 1.
                            FlareEndDateEntryField(
                                composeComponents,
                                flareVM,
                                fragmentManager,
                                isOngoingFlare,
                                labelTestTag = tag("label%d", 2),
                                textFieldTestTag = tag("value%d", 2)
                            )
                        }

                        else -> {
                            Logger2.logError("Invalid Value")
                        }
                    }
                }
                // Drawn after the fields column inside the Box, so it sits on top of that column
                // at the bottom edge if the fields reach that far.
                Column( // Button
                    modifier =
                    Modifier.padding(
                        horizontal = CoreUITheme.spacing.contentHorizontalPadding()
                    ).fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.BottomCenter)
                ) {
                    FlareLogAndEditButton(composeComponents, flareVM)
                }
            }
        }
    )

    // Always enabled, so the system back press is consumed here. It sends Back just like the
    // primary button, but without the TAP_BACK event.
    BackHandler(true) {
        flareVM.sendUiState(FlareUiState.Back)
    }

}

/**
 * Shows the title and subtitle text from the view model. A null subtitle is shown as an empty
 * string. Any link tapped in the subtitle ignores both callback arguments and calls
 * onDeeplinkClick.
 */
@Composable
fun FlareHeaderDetails(
    composeComponents: ComposeComponents,
    flareVM: FlareVM,
    baseUtilityProvider: BaseUtilityProvider,
    onDeeplinkClick: () -> Unit = {}
) {
    val title = flareVM.getTitle()
    val subTitle = flareVM.getSubTitle()

    composeComponents.textViewCompose(
        text = title,
        typography = Typography.TITLE2,
        fontWeight = Weight.NORMAL,
        textColor = ColorSheet.BLACK,
        textAlign = TextAlign.Center,
        testTag = "title"
    )
    Spacer(
        modifier = Modifier
            .padding(vertical = CoreUITheme.spacing.titleSpacing())
    )

    composeComponents.htmlText(
        textAlign = 4,
        modifier = Modifier.fillMaxWidth(),
        text = subTitle ?: "",
        weight = Weight.LIGHT,
        typography = Typography.BODY,
        color = ColorSheet.BLACK_64,
        baseUtilityProvider = baseUtilityProvider,
        customLinkFunction = { _, _ -> onDeeplinkClick() },
        testTag = "subTitle",
    )
}

/**
 * Draws the save button plus an optional delete button. Save records TAP_CHANGE_ENTRY in EDIT_FLOW
 * and TAP_CONTINUE in every other flow type before calling onSaveClick. Its label and enabled
 * state come straight from helpText and isSaveEnabled.
 */
@Composable
fun FlareLogAndEditButton(composeComponents: ComposeComponents, flareVM: FlareVM) {
    composeComponents.buttonView(
        modifier = Modifier
            .padding(top = CoreUITheme.spacing.itemSpacing())
            .fillMaxWidth(),
        onClick = {
            if (flareVM.getFlowType() == FlowType.EDIT_FLOW) {
                flareVM.trackEvent(EventType.TAP_CHANGE_ENTRY)
            } else {
                flareVM.trackEvent(EventType.TAP_CONTINUE)
            }
            flareVM.onSaveClick()
        },
        text = flareVM.helpText,
        enabled = flareVM.isSaveEnabled,
        buttonColor = ColorSheet.PRIMARY_DEFAULT,
        textColor = ColorSheet.WHITE,
        disabledTextColor = ColorSheet.BLACK_38,
        weight = Weight.BOLD,
        typography = Typography.CALLOUT,
        testTag = "save"
    )

    // Reads the view model's current screen, not the flow argument. Example: in ONGOING_EDIT_FLOW
    // the screen starts as ONGOING_SCREEN and shows no delete button. Unchecking the checkbox sets
    // END_SCREEN, and once this recomposes the condition holds and the delete button appears.
    if (flareVM.getCurrentScreen().value == FlareScreen.EDIT_SCREEN
        ||
        (
            flareVM.getCurrentScreen().value == FlareScreen.END_SCREEN &&
                flareVM.getFlowType() == FlowType.ONGOING_EDIT_FLOW
            )
    ) {
        composeComponents.outlinedButtonView(
            modifier = Modifier
                .padding(top = CoreUITheme.spacing.itemSpacing())
                .fillMaxWidth(),
            onClick = {
                when (flareVM.getFlowType()) {
                    // EDIT_FLOW and every unlisted flow type both record TAP_DELETE_ENTRY; only
                    // ONGOING_EDIT_FLOW records TAP_DELETE. The Delete state is sent in every
                    // case, after the event.
                    FlowType.EDIT_FLOW -> {
                        flareVM.trackEvent(EventType.TAP_DELETE_ENTRY)
                    }
                    FlowType.ONGOING_EDIT_FLOW -> {
                        flareVM.trackEvent(EventType.TAP_DELETE)
                    }
                    else -> {
                        flareVM.trackEvent(EventType.TAP_DELETE_ENTRY)
                    }
                }

                flareVM.sendUiState(FlareUiState.Delete)
            },
            text = flareVM.screenTitle,
            textColor = ColorSheet.TYPE_ERROR_DANGER,
            weight = Weight.BOLD,
            typography = Typography.CALLOUT,
            testTag = "delete"
        )
    }
}

/**
 * A checkbox row whose state drives both the end-date field's enabled flag and the view model's
 * current screen.
 */
@Composable
fun FlareEndStillExperiencing(
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    flareVM: FlareVM,
    isOngoingFlare: MutableState<Boolean>
) {
    // Starts checked because this row is shown only on the ongoing screen. It is kept separately
    // from isOngoingFlare; the two stay equal only because the callback below writes both.
    val selected = remember { mutableStateOf(true) }

    // Row to display the checkbox and label
    Row(
        modifier = Modifier
            .then(
                if (selected.value) {
                    // A checked row gets a light primary fill with rounded corners; an unchecked
                    // row is plain white with square corners.
                    Modifier
                        .fillMaxWidth(1f)
                        .background(
                            composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT),
                            RoundedCornerShape(ComposeSpacing.cornerRadius())
                        )
                } else {
                    Modifier
                        .fillMaxWidth(1f)
                        .background(composeBinding.toComposeColor(ColorSheet.WHITE))
                }
            )
            .padding(ComposeSpacing.rowPadding()),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The callback sets local and shared state first, so the end-date field is re-enabled or
        // disabled. It then switches the view model's screen to ONGOING_SCREEN or END_SCREEN
        // before onOngoingStatusChanged runs. TAP_ONGOING is tracked last, in either direction.
        Checkbox(
            checked = selected.value,
            onCheckedChange = { it ->
                selected.value = it
                isOngoingFlare.value = it
                if (it) {
                    flareVM.setFlareScreen(FlareScreen.ONGOING_SCREEN)
                } else {
                    flareVM.setFlareScreen(FlareScreen.END_SCREEN)
                }
                flareVM.onOngoingStatusChanged()
                flareVM.trackEvent(EventType.TAP_ONGOING)
            },
            colors = CheckboxDefaults.colors(
                checkedColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                uncheckedColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                checkmarkColor = composeBinding.toComposeColor(ColorSheet.WHITE),
            ),
            modifier = Modifier.testTag("checkBox_tap")
        )

        composeComponents.textViewCompose(
            text = flareVM.getOngoingText(),
            typography = Typography.BODY,
            fontWeight = Weight.BOLD,
            textAlign = TextAlign.Center,
            textColor = ColorSheet.BLACK,
            testTag = "body"
        )
    }
}

/**
 * A start-date picker field with a spacer above it. Its date limits, hint message, border state
 * and validators all come from the view model, and a picked date is handed to onStartDateSelected.
 */
@Composable
fun FlareStartDateEntryField(
    composeComponents: ComposeComponents,
    flareVM: FlareVM,
    fragmentManager: FragmentManager,
    labelTestTag: String = "",
    textFieldTestTag: String = ""
) {
    Spacer(
        modifier = Modifier
            .padding(
                vertical = CoreUITheme.spacing.itemSpacing()
            )
    )
    // notifyChange runs on every composition, before the null check below.
    val startFlareDate = flareVM.getStartDateText()
    startFlareDate.notifyChange()

    // Compares the text form, so both a null value (which interpolates as "null") and the literal
    // text "null" are caught. Either is replaced with an empty string, and no field is drawn in
    // this pass, leaving only the spacer.
    if ("${startFlareDate.get()}" == "null") {
        startFlareDate.set("")
    } else {
        composeComponents.CustomDateAndTimeTextField(
            context = LocalContext.current,
            textField = startFlareDate,
            textStyleColor = ColorSheet.BLACK,
            borderColor = ColorSheet.BLACK_38,
            fontWeight = Weight.LIGHT,
            typography = Typography.BODY,
            title = flareVM.cancelLabel,
            titleColor = ColorSheet.BLACK_64,
            titleWeight = Weight.NORMAL,
            titleTypography = Typography.CAPTION1,
            fragmentManager = fragmentManager,
            minDate = flareVM.getStartDate(),
            maxDate = flareVM.getDateValidator(),
            maxDateHintText = flareVM.getDateFormat(),
            maxDateState = flareVM.getStartDateState().value,
            maxDateHintTexts = flareVM.getStartDateMessage().value,
            maxDateHintColors = ColorSheet.TYPE_ERROR_DANGER,
            maxDateHintItalic = Weight.BOLD,
            maxDateHintTypography = Typography.CAPTION1,
            maxDateBorderSuccessColor = ColorSheet.TYPE_ERROR_DANGER,
            validatorsList = flareVM.getDateValidators().value,
            labelTestTag = labelTestTag,
            textFieldTestTag = textFieldTestTag,
            refreshCallback = {
                if (flareVM.getFlowType() == FlowType.EDIT_FLOW || flareVM.getFlowType() == FlowType.ONGOING_EDIT_FLOW) {
                    // Both EDIT_FLOW and ONGOING_EDIT_FLOW record TAP_START_DATE; all other flow
                    // types record TAP_DATE.
                    flareVM.trackEvent(EventType.TAP_START_DATE)
                } else {
                    flareVM.trackEvent(EventType.TAP_DATE)
                }
            },
            dateCallback = { selectStartDate ->
                flareVM.onStartDateSelected(selectStartDate)
            }
        )
    }

}

/**
 * An end-date picker field laid out like the start field. It takes its limits and messages from
 * the end-date getters and is disabled while isOngoingFlare is true.
 */
@Composable
fun FlareEndDateEntryField(
    composeComponents: ComposeComponents,
    flareVM: FlareVM,
    fragmentManager: FragmentManager,
    isOngoingFlare: MutableState<Boolean>,
    labelTestTag: String = "",
    textFieldTestTag: String = ""
) {
    // Unlike the start field, a null value is cleared to empty text and the field is still drawn
    // in the same pass.
    val flareEndDateVal = flareVM.getEndDateText()
    if (flareEndDateVal.get() == null) {
        flareEndDateVal.set("")
    }
    // Called after the null reset, on every composition, so it always runs on the possibly cleared
    // value.
    flareEndDateVal.notifyChange()
    Spacer(
        modifier = Modifier
            .padding(
                vertical = CoreUITheme.spacing.itemSpacing()
            )
    )
    composeComponents.CustomDateAndTimeTextField(
        context = LocalContext.current,
        textField = flareEndDateVal,
        textStyleColor = ColorSheet.BLACK,
        borderColor = ColorSheet.BLACK_38,
        fontWeight = Weight.LIGHT,
        typography = Typography.BODY,
        title = flareVM.startLabel,
        titleColor = ColorSheet.BLACK_64,
        titleWeight = Weight.NORMAL,
        titleTypography = Typography.CAPTION1,
        isEnabled = !isOngoingFlare.value,
        fragmentManager = fragmentManager,
        minDate = flareVM.getEndDate(),
        maxDate = flareVM.getDateValidator(),
        maxDateHintText = flareVM.getDateFormat(),
        maxDateState = flareVM.getEndDateState().value,
        maxDateHintTexts = flareVM.getEndDateMessage().value,
        maxDateHintColors = ColorSheet.TYPE_ERROR_DANGER,
        maxDateHintItalic = Weight.BOLD,
        maxDateHintTypography = Typography.CAPTION1,
        maxDateBorderSuccessColor = ColorSheet.TYPE_ERROR_DANGER,
        validatorsList = flareVM.getDateValidators().value,
        labelTestTag = labelTestTag,
        textFieldTestTag = textFieldTestTag,
        refreshCallback = {
            if (flareVM.getFlowType() == FlowType.EDIT_FLOW) {
                // Only EDIT_FLOW records TAP_END_DATE; ONGOING_EDIT_FLOW falls to TAP_DATE here,
                // whereas the start field records TAP_START_DATE for it.
                flareVM.trackEvent(EventType.TAP_END_DATE)
            } else {
                flareVM.trackEvent(EventType.TAP_DATE)
            }
        },
        dateCallback = { selectEndDate ->
            flareVM.onEndDateSelected(selectEndDate)
        }

    )
}
