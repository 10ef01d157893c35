/*
 * Builds the Compose screen for changing a dosing schedule: a close icon, the program name, a
 * subtitle, a start-date field and its warning, a next-dose-date field and its warning, and an
 * update button, stacked in one ConstraintLayout. Data comes from UpdateDosingScheduleVM, whose
 * LiveData values are observed as Compose state, so a change posted there redraws the parts that
 * read it. Date text changes go to handler objects built around the same view model. The host
 * supplies a FragmentManager for the date pickers and two callbacks for update and close, and
 * updateDosingScheduleFlow forwards its arguments in the same order to UpdateDosingScheduleScreen.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.getFormattedStringResource
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.lillytogether.R

/**
 * Stateless apart from one remembered flag: everything shown is read from the view model or its
 * LiveData, and user actions leave through the two callbacks or the date-change handlers.
 * fragmentManager reaches only the two date fields, where it is handed on for their pickers, and
 * baseUtilityProvider is used only by the start-date change handler.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UpdateDosingScheduleScreen(
    viewModel: UpdateDosingScheduleVM,
    fragmentManager: FragmentManager,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    baseUtilityProvider: BaseUtilityProvider,
    updateButtonCallback: () -> Unit,
    closeButtonClick: () -> Unit
) {

    // The context is needed only to resolve the card_border color resource for the outer
    // background.
    val context = LocalContext.current
    // remember with no key runs viewModel.isMultiPhaseFlow() once, on first composition, so the
    // start field stays hidden or shown for as long as this screen stays composed, even if the
    // view model's answer changes later.
    val isStartDateHidden = remember { mutableStateOf(viewModel.isMultiPhaseFlow()) }
    // Null until startDateChanged holds a value; the later check compares it with true, so null
    // hides the next-dose warning row just as false does.
    val isNextDoseDateTextVisible by viewModel.startDateChanged.observeAsState()

    // Chooses between two subtitle strings from the module_account group: the injection wording
    // when showDatePicker is true, the dosing wording when it is false or null.
    val subTitle = if(viewModel.showDatePicker.value == true) {
        composeBinding.getText(stringResource(R.string.module_account), stringResource(R.string.updateInjectionScheduleSubTitle))
    } else {
        composeBinding.getText(stringResource(R.string.module_account), stringResource(R.string.updateDosingScheduleSubTitle))
    }

    // These four styling values and datePickerModeEnabled are passed unchanged to both date
    // fields, so the two fields are styled and behave alike.
    val dateFieldBoldFontSize = ColorSheet.TYPE_ERROR_DANGER
    val dateFieldNormalFontSize = ColorSheet.BLACK_20
    val calendarColor = ColorSheet.PRIMARY_DEFAULT
    val calendarDisableColor = ColorSheet.BLACK_38
    val datePickerModeEnabled = true

    //Color coded bottom border
    val dateFieldTextEdit = viewModel.nextDoseDateText
    // A null value counts as disabled everywhere below, because every check compares it with true.
    val isStartDateEnabled by viewModel.isStartDateEnabledLive.observeAsState()
    // The same color is used for the start warning text, so the warning dims together with its
    // field when the field is disabled.
    val startDateFieldBoxBorder = if(isStartDateEnabled == true) ColorSheet.BLACK else ColorSheet.BLACK_38
    // Same rule for the next-dose field: black when enabled, BLACK_38 when the flag is false or
    // null, and reused as the color of the next-dose warning text.
    val boxBorder = if(viewModel.isNextDoseEnabledLive.observeAsState().value == true) ColorSheet.BLACK else ColorSheet.BLACK_38

    // The outer column fills the screen with the card_border color. Only the strip left above the
    // white card by the inner column's top padding shows it.
    Column(
        modifier = Modifier
            .semantics(properties = UpdateDosingScheduleTestTagSemantics)
            .background(color = Color(context.getColor(R.color.card_border)))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Modifier order matters here: the top padding comes before background, so the white
        // rounded card starts below that gap, and the horizontal padding comes after background,
        // so the white spans the full width while the content is inset.
        Column(
            modifier = Modifier
                .padding(top = ComposeSpacing.cardTopPadding)
                .background(
                    composeBinding.toComposeColor(ColorSheet.WHITE),
                    RoundedCornerShape(topStart = ComposeSpacing.cardCornerRadius, topEnd = ComposeSpacing.cardCornerRadius)
                )
                .padding(horizontal = ComposeSpacing.contentPadding)
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
                // Each element is constrained to the one above it through a reference. That lets a
                // hidden or empty element keep its slot, so the elements below still have an
                // anchor.
                ConstraintLayout(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Eight references, one per constrained element, in top-to-bottom order.
                    // nextInfoRef belongs to the update button row, not to an info text.
                    val (closeImgRef, titleRef, subTitleRef, startRef, warningRef, nextRef, nextDateErrorRef, nextInfoRef) = createRefs()

                    //close icon
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .constrainAs(closeImgRef, UpdateDosingScheduleCloseRowConstraints),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // The close painter is looked up by the nav_close string. When no painter
                        // comes back, the row stays in place but empty, and the screen has no
                        // close button.
                        val col = composeBinding.getIconPainter(stringResource(id = R.string.nav_close))
                        // The title is still constrained to closeImgRef when the icon is missing,
                        // because the empty row is still laid out.
                        if(col!=null) {
                            IconButton(
                                onClick = closeButtonClick,
                                content = {
                                    // The close icon, as the compiled form in ...Closure2x1x1x2x1x1 draws it.
                                    Icon(
                                        col,
                                        stringResource(R.string.accessibility_close),
                                        Modifier.testTag("icon_close").wrapContentWidth(Alignment.End)
                                            .padding(top = ComposeSpacing.iconTopPadding(), bottom = ComposeSpacing.iconBottomPadding()),
                                        composeBinding.toComposeColor(ColorSheet.BLACK)
                                    )
                                }
                            )
                        }
                    }

                    //Heading title
                    Row(
                        modifier = Modifier
                            .constrainAs(titleRef, remember(closeImgRef) { UpdateDosingScheduleTitleConstraints(closeImgRef) })
                    ) {
                        // The heading shows the program name from the view model, not a fixed
                        // string resource.
                        composeComponents.textViewCompose(
                            text = viewModel.programName,
                            modifier = Modifier.padding(
                                bottom = ComposeSpacing.contentPadding
                            ),
                            textAlign = TextAlign.Center,
                            textSheetStyleFontWeight = Weight.LIGHT,
                            textSheetStyleTypography = Typography.TITLE1,
                            textSheetStyleColors = ColorSheet.BLACK,
                            testMode = "title"
                        )
                    }

                    //sub title
                    Row(
                        modifier = Modifier
                            .constrainAs(subTitleRef, remember(titleRef) { UpdateDosingScheduleSubtitleConstraints(titleRef) })
                    ) {
                        // Shows the subtitle chosen above, with a fixed 24 dp gap before the
                        // start-date field.
                        composeComponents.textViewCompose(
                            text = subTitle,
                            modifier = Modifier.padding(
                                bottom = 24.dp
                            ),
                            textAlign = TextAlign.Center,
                            textSheetStyleTypography = Typography.BODY,
                            textSheetStyleColors = ColorSheet.BLACK_64,
                            testMode = "subTitle"
                        )
                    }

                    //Start Date Field
                    Column(
                        modifier = Modifier
                            .constrainAs(startRef, remember(subTitleRef) { UpdateDosingScheduleStartFieldConstraints(subTitleRef) })
                    ) {
                        // Observed before the hidden check, so the start date is watched even when
                        // the field is not drawn. A null value gives the picker no preset date,
                        // and any other value is converted with DateUtils.toLocalDate.
                        val startDateMillis by viewModel.startDateLive.observeAsState()
                        // When the start field is hidden, the Column stays in the layout with no
                        // content, so the warning row below still has startRef to anchor to.
                        if (!isStartDateHidden.value) {
                            // Entry is capped at 10 characters on a numeric keyboard. The auto
                            // text is fixed at "1" here, while the next-dose field takes its auto
                            // text from LiveData. Both fields get the same minimum date from
                            // viewModel.getDatePickerConstraints().
                            composeComponents.customInputTxtField(
                                boxBorder = startDateFieldBoxBorder,
                                textFieldFontWeight = Weight.LIGHT,
                                textFieldTypography = Typography.BODY,
                                labelText = viewModel.startDateLabel,
                                labelColor = ColorSheet.BLACK_64,
                                labelFontWeight = Weight.NORMAL,
                                labelTypography = Typography.CAPTION1,
                                maxLength = 10,
                                keyboardType = KeyboardType.Number,
                                dateFieldEnabled = isStartDateEnabled == true,
                                dateFieldStateAutoText = "1",
                                errorTextColor = ColorSheet.TYPE_ERROR_DANGER,
                                errorFontWeight = Weight.BOLD,
                                errorTypography = Typography.CAPTION1,
                                dateFieldBoldFontSize = dateFieldBoldFontSize,
                                calendarColor = calendarColor,
                                dateFieldNormalFontSize = dateFieldNormalFontSize,
                                editTextState = viewModel.startDateEditTextState,
                                datePickerModeEnabled = datePickerModeEnabled,
                                fragmentManager = fragmentManager,
                                datePickerDate = startDateMillis?.let { DateUtils.toLocalDate(it) },
                                minDate = viewModel.getDatePickerConstraints(),
                                dateFieldTextEdit = viewModel.startDateText,
                                dateTextChanged = UpdateDosingScheduleStartFieldDateChanged(baseUtilityProvider, viewModel),
                                calendarDisableColor = calendarDisableColor,
                                customTestTagLabel = getFormattedStringResource("label%d", 1),
                                customTestTagValue = getFormattedStringResource("value%d", 1)
                            )
                        }
                    }

                    //Warning cmt
                    Row(
                        modifier = Modifier
                            .constrainAs(warningRef, remember(startRef) { UpdateDosingScheduleStartErrorConstraints(startRef) })
                    ) {
                        // Follows the same hidden flag as the start field, so the field and its
                        // warning appear and disappear together.
                        if (!isStartDateHidden.value) {
                            // With no error the text passed on is null. Otherwise the error key is
                            // resolved through composeBinding against the module_account group.
                            val startDateError = viewModel.startDateErrorLive.value
                            composeComponents.textViewCompose(
                                text = startDateError?.let { composeBinding.getText(stringResource(R.string.module_account), it) },
                                modifier = Modifier.padding(
                                    top = 8.dp,
                                    bottom = 16.dp
                                ),
                                textAlign = TextAlign.Start,
                                textSheetStyleFontWeight = Weight.LIGHT,
                                textSheetStyleTypography = Typography.CAPTION1,
                                textSheetStyleColors = startDateFieldBoxBorder,
                                testMode = getFormattedStringResource("warning%d", 1)
                            )
                        }
                    }

                    //Next dose date field
                    Column(
                        modifier = Modifier
                            .constrainAs(nextRef, remember(warningRef) { UpdateDosingScheduleNextDoseFieldConstraints(warningRef) })
                    ) {
                        // The auto text comes from the view model here, so it can change while the
                        // screen is shown, unlike the start field's fixed value.
                        val nextDoseDateAutoText by viewModel.nextDoseDateAutoTextLive.observeAsState()
                        // Despite its name, this holds a LocalDate, or null when the LiveData is
                        // empty, converted the same way as the start date.
                        val nextDoseDateMillis = viewModel.nextDoseDateLive.observeAsState().value?.let { DateUtils.toLocalDate(it) }
                        // Unlike the start field, this field is always drawn whatever
                        // isStartDateHidden holds.
                        composeComponents.customInputTxtField(
                            boxBorder = boxBorder,
                            textFieldFontWeight = Weight.LIGHT,
                            textFieldTypography = Typography.BODY,
                            labelText = viewModel.nextDoseDateLabel,
                            labelColor = ColorSheet.BLACK_64,
                            labelFontWeight = Weight.NORMAL,
                            labelTypography = Typography.CAPTION1,
                            maxLength = 10,
                            keyboardType = KeyboardType.Number,
                            dateFieldStateAutoText = nextDoseDateAutoText,
                            errorTextColor = ColorSheet.TYPE_ERROR_DANGER,
                            errorFontWeight = Weight.BOLD,
                            errorTypography = Typography.CAPTION1,
                            dateFieldBoldFontSize = dateFieldBoldFontSize,
                            calendarColor = calendarColor,
                            dateFieldNormalFontSize = dateFieldNormalFontSize,
                            editTextState = viewModel.nextDoseDateEditTextState,
                            datePickerModeEnabled = datePickerModeEnabled,
                            fragmentManager = fragmentManager,
                            datePickerDate = nextDoseDateMillis,
                            minDate = viewModel.getDatePickerConstraints(),
                            dateFieldTextEdit = dateFieldTextEdit,
                            dateTextChanged = UpdateDosingScheduleNextDoseFieldDateChanged(viewModel),
                            customTestTagLabel = getFormattedStringResource("label%d", 2),
                            customTestTagValue = getFormattedStringResource("value%d", 2)
                        )
                    }

                    //Warning cmt
                    Row(
                        modifier = Modifier
                            .constrainAs(nextDateErrorRef, remember(nextRef) { UpdateDosingScheduleNextDoseErrorConstraints(nextRef) })
                    ) {
                        // Visibility depends on startDateChanged, not on whether the next-dose
                        // field is enabled, so this warning stays hidden until the start date has
                        // been changed.
                        if (isNextDoseDateTextVisible == true) {
                            // Resolved like the start warning: a null error gives null text, and
                            // any other error is looked up through composeBinding in the
                            // module_account group.
                            val nextDoseErrorLive = viewModel.nextDoseDateErrorLive.value
                            composeComponents.textViewCompose(
                                text = nextDoseErrorLive?.let { composeBinding.getText(stringResource(R.string.module_account), it) },
                                modifier = Modifier.padding(
                                    top = 8.dp,
                                    bottom = 16.dp
                                ),
                                textAlign = TextAlign.Start,
                                textSheetStyleFontWeight = Weight.LIGHT,
                                textSheetStyleTypography = Typography.CAPTION1,
                                textSheetStyleColors = boxBorder,
                                testMode = getFormattedStringResource("warning%d", 2)
                            )
                        }
                    }

                    //Update button
                    Row(
                        modifier = Modifier
                            .constrainAs(nextInfoRef, UpdateDosingScheduleButtonRowConstraints)
                    ) {
                        // The button is enabled only when isUpdateEnabledLive holds true. A null
                        // value, such as before the first post, leaves it disabled.
                        val isUpdateEnabled by viewModel.isUpdateEnabledLive.observeAsState()
                        // The click wrapper is remembered with updateButtonCallback as its key, so
                        // it is rebuilt only when the host passes a different callback. The row's
                        // constraints take no sibling reference, so its placement does not depend
                        // on the rows above it.
                        composeComponents.inverseOutlinedButton(
                            clickCallback = remember(updateButtonCallback) { UpdateDosingScheduleUpdateButtonClick(updateButtonCallback) },
                            text = composeBinding.getText(stringResource(R.string.module_account), stringResource(R.string.updateButtonText)),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = ComposeSpacing.bottomPadding),
                            enabled = isUpdateEnabled == true,
                            textSheetStyleFontWeight = Weight.BOLD,
                            textSheetStyleTypography = Typography.CALLOUT,
                            secondaryTestTagLabel = "update"
                        )
                    }
                }
            }
        }
    }

/**
 * The update-schedule screen under the names its navigation destination
 * (UpdateDosingScheduleFlowDestination) gives: the left button updates, the right
 * one closes.
 */
@Composable
fun updateDosingScheduleFlow(
    viewModel: UpdateDosingScheduleVM,
    fm: FragmentManager,
    binding: ComposeBinding,
    dependencies: ComposeComponents,
    utitilyProvider: BaseUtilityProvider,
    onLeftCtaClick: () -> Unit,
    onRightCtaClick: () -> Unit
) = UpdateDosingScheduleScreen(viewModel, fm, binding, dependencies, utitilyProvider, onLeftCtaClick, onRightCtaClick)
