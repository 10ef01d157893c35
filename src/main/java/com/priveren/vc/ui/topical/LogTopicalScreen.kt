package com.priveren.vc.ui.topical

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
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
import com.priveren.vc.samd.ui.topical.TopicalFlowState
import com.priveren.vc.samd.ui.topical.TopicalVM
import com.priveren.vc.ui.compose.ComposeComponents

@Suppress("LongMethod")
/**
 * LogTopical[Composable] function for Topical Screen.
 * This [Composable] is used to show :
 * 1. Screen to log a new topical entry
 * 2. Screen to edit an existing entry
 *
 * @property composeComponents contains all widgets used in [Composable]
 * @property composeBinding provides the close icon of the bottom sheet
 * @property topicalVM topical viewmodel class
 * @property fragmentManager to be passed to the date picker
 * @property baseUtilityProvider used to resolve deeplinks in the header text
 * @property onDeeplinkClick invoked when a deeplink in the header text is clicked
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun LogTopicalScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    topicalVM: TopicalVM,
    fragmentManager: FragmentManager,
    baseUtilityProvider: BaseUtilityProvider,
    onDeeplinkClick: () -> Unit = {}
) {
    val closeIcon = composeBinding.getIconBitmap(
        stringResource(com.priveren.lillytogether.R.string.nav_close),
        stringResource(com.priveren.lillytogether.R.string.module_global)
    )
    // Closing the sheet logs the tap before it changes the flow state, so the event is recorded
    // even if the Loading state tears this screen down.
    FullScreenBottomSheet(
        secondaryButtonBitmap = closeIcon,
        onSecondaryButtonClick = {
            topicalVM.trackEvent(EventType.TAP_CLOSE)
            topicalVM.onClickEvent(TopicalFlowState.Loading)
        },
        secondaryButtonContentDescription = stringResource(com.priveren.lillytogether.R.string.accessibility_close)
    ) {
        // testTagsAsResourceId exposes the fontTestTag and testTag values below (such as "title",
        // "body", "label1" and "value1") as resource ids, so test tooling outside Compose can find
        // them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = ComposeSpacing.screenVerticalPadding())
                .semantics { testTagsAsResourceId = true }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = ComposeSpacing.contentHorizontalPadding())
                    .background(Color.White)
            ) {
                // The header text switches between log and edit by flow type, so the same screen
                // serves both flows without any separate setup.
                TopicalHeaderDetails(
                    composeComponents = composeComponents,
                    topicalVM = topicalVM,
                    baseUtilityProvider = baseUtilityProvider,
                    onDeeplinkClick = onDeeplinkClick
                )
                Spacer(modifier = Modifier.padding(vertical = ComposeSpacing.defaultSpacing()))
                TopicalDateEntryField(
                    composeComponents = composeComponents,
                    topicalVM = topicalVM,
                    fragmentManager = fragmentManager
                )
            }
            // This column is aligned to the bottom of the Box and drawn after the content column,
            // so the buttons sit on top of the content where the two overlap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter)
            ) {
                TopicalLogAndEditButton(
                    composeComponents = composeComponents,
                    topicalVM = topicalVM
                )
            }
        }
    }
    // Back always goes to Idle, while the close icon goes to Loading and logs TAP_CLOSE. Pressing
    // back therefore logs no close event and leads to a different flow state than tapping close.
    BackHandler(enabled = true) {
        topicalVM.onClickEvent(TopicalFlowState.Idle)
    }
}

/**
 * This [Composable] shows the Header Details in both the following flows:
 * 1. Topical Log Flow
 * 2. Topical Edit Flow
 *
 * @property composeComponents contains all widgets used in [Composable]
 * @property topicalVM topical viewmodel class
 * @property baseUtilityProvider used to resolve deeplinks in the header text
 * @property onDeeplinkClick invoked when a deeplink in the header text is clicked
 */
@Composable
fun TopicalHeaderDetails(
    composeComponents: ComposeComponents,
    topicalVM: TopicalVM,
    baseUtilityProvider: BaseUtilityProvider,
    onDeeplinkClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .padding(horizontal = ComposeSpacing.contentHorizontalPadding()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        composeComponents.textViewCompose(
            text = topicalVM.headerTitle,
            textAlign = TextAlign.Center,
            typography = Typography.TITLE2,
            color = ColorSheet.BLACK,
            testTag = "title"
        )
        Spacer(modifier = Modifier.padding(vertical = ComposeSpacing.titleSpacing()))
        // Only LOG_FLOW shows the deeplink label. Every other flow, including EDIT_FLOW, shows the
        // delete subtitle as plain centered text.
        when (topicalVM.flowType) {
            FlowType.LOG_FLOW -> {
                composeComponents.htmlText(
                    modifier = Modifier.fillMaxWidth(),
                    text = topicalVM.topicalLabel,
                    weight = Weight.LIGHT,
                    typography = Typography.BODY,
                    color = ColorSheet.BLACK_64,
                    baseUtilityProvider = baseUtilityProvider,
                    customLinkFunction = { _, _ -> onDeeplinkClick() },
                    testTag = "body"
                )
            }
            else -> {
                composeComponents.textViewCompose(
                    text = topicalVM.deleteSubtitle,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    weight = Weight.LIGHT,
                    typography = Typography.BODY,
                    color = ColorSheet.BLACK_64,
                    testTag = "body"
                )
            }
        }
    }
}

/**
 * This [Composable] shows the Date Entry field in Log and Edit Flow
 *
 * @property composeComponents contains all widgets used in [Composable]
 * @property topicalVM topical viewmodel class
 * @property fragmentManager to be passed to the date picker
 */
@Suppress("LongParameterList")
@Composable
fun TopicalDateEntryField(
    composeComponents: ComposeComponents,
    topicalVM: TopicalVM,
    fragmentManager: FragmentManager
) {
    val observableDate = topicalVM.loggedDateText
    // This call on the observable date runs before the null check, so it happens on every
    // composition, including the pass that returns early.
    observableDate.notifyChange()
    // A missing date is replaced by an empty text and nothing is drawn in this pass
    if (observableDate.get().toString() == "null") {
        observableDate.set("")
        return
    }
    // The tint depends on the flow: LOG_FLOW uses the muted BLACK_38, every other flow uses
    // PRIMARY_DEFAULT. Because conditionToShowTint is always true, this color is always applied.
    val labelColor = when (topicalVM.flowType) {
        FlowType.LOG_FLOW -> ColorSheet.BLACK_38
        else -> ColorSheet.PRIMARY_DEFAULT
    }
    val context = LocalContext.current
    composeComponents.CustomDateAndTimeTextField(
        context = context,
        textField = observableDate,
        textStyleColor = ColorSheet.BLACK,
        title = topicalVM.saveButtonText,
        placeHolder = topicalVM.datePlaceholder,
        placeHolderTextColor = ColorSheet.BLACK_38,
        fontWeight = Weight.LIGHT,
        typography = Typography.BODY,
        titleColor = ColorSheet.BLACK_64,
        titleWeight = Weight.NORMAL,
        titleTypography = Typography.CAPTION1,
        borderColor = ColorSheet.BLACK_38,
        fragmentManager = fragmentManager,
        minDate = topicalVM.getSelectedDate(),
        maxDate = topicalVM.pickerConstraints,
        maxDateState = topicalVM.editTextState.value,
        maxDateHintTexts = topicalVM.errorText,
        maxDateHintColors = ColorSheet.TYPE_ERROR_DANGER,
        maxDateHintItalic = Weight.BOLD,
        maxDateHintTypography = Typography.CAPTION1,
        maxDateBorderSuccessColor = ColorSheet.TYPE_ERROR_DANGER,
        validatorsList = topicalVM.dateRanges.value,
        labelTestTag = String.format("label%d", 1),
        textFieldTestTag = String.format("value%d", 1),
        refreshCallback = { topicalVM.trackEvent(EventType.TAP_DATE) },
        dateCallback = {
            topicalVM.onDateSelected(it)
        }
    )
}

/**
 * This [Composable] shows the Continue button in both Log and Edit flows,
 * and the Delete button in the Edit flow
 *
 * @property composeComponents contains all widgets used in [Composable]
 * @property topicalVM topical viewmodel class
 */
@Suppress("LongMethod")
@Composable
fun TopicalLogAndEditButton(
    composeComponents: ComposeComponents,
    topicalVM: TopicalVM
) {
    Box {
        Column(
            modifier = Modifier
                .padding(horizontal = ComposeSpacing.defaultSpacing())
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
        ) {
            composeComponents.buttonView(
                onClick = {
                    when (topicalVM.flowType) {
                        FlowType.LOG_FLOW -> topicalVM.trackEvent(
                            EventType.TAP_CONTINUE
                        )
                        else -> topicalVM.trackEvent(EventType.TAP_CHANGE_ENTRY)
                    }
                    topicalVM.saveTopical()
                },
                text = topicalVM.getPrimaryButtonText(),
                enabled = topicalVM.isSaveEnabled(),
                buttonColor = ColorSheet.PRIMARY_DEFAULT,
                textColor = ColorSheet.WHITE,
                disabledTextColor = ColorSheet.BLACK_38,
                modifier = Modifier
                    .padding(top = ComposeSpacing.defaultSpacing())
                    .fillMaxWidth(),
                weight = Weight.BOLD,
                typography = Typography.CALLOUT,
                testTag = "continue"
            )
            // The delete button appears only in EDIT_FLOW. Any other non-log flow still gets the
            // edit header text but no delete button.
            if (topicalVM.flowType == FlowType.EDIT_FLOW) {
                // After logging TAP_DELETE_ENTRY, the button moves the flow to Success instead of
                // calling a delete method on the view model directly.
                composeComponents.outlinedButtonView(
                    onClick = {
                        topicalVM.trackEvent(EventType.TAP_DELETE_ENTRY)
                        topicalVM.onClickEvent(TopicalFlowState.Success)
                    },
                    text = topicalVM.deleteButtonText,
                    modifier = Modifier
                        .padding(top = CoreUITheme.spacing.buttonSpacing)
                        .fillMaxWidth(),
                    textColor = ColorSheet.TYPE_ERROR_DANGER,
                    weight = Weight.BOLD,
                    typography = Typography.CALLOUT,
                    testTag = "delete"
                )
            }
        }
    }
}
