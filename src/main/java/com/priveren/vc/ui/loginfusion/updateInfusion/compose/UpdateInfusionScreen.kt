/*
 * Renders the screen for updating an infusion date as a Compose layout driven entirely by an
 * UpdateInfusionVM. A grey backdrop holds a white sheet with rounded top corners, and inside it a
 * ConstraintLayout stacks a close button, a title, a date input, an optional warning card and a
 * bottom row of action buttons. Each section is anchored to the one before it through the
 * UpdateInfusion constraint helpers. LiveData from the view model is read with observeAsState, so
 * date errors, warning visibility and button visibility recompose the screen when they change.
 * User actions such as close, date selection and the two buttons are forwarded back to the view
 * model, while a warning card tap goes to the caller's onWarningCardClick.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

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
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.component.bottomActionButtons
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The opt-in is needed because the clickable Material Card overload used for the warning card is
 * marked ExperimentalMaterialApi. The fragmentManager is only handed on to the date input; it
 * defaults to null so the screen can be composed without one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UpdateInfusionScreen(
    updateInfusionVM: UpdateInfusionVM,
    fragmentManager: FragmentManager? = null,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    onWarningCardClick : () -> Unit
) {
    // The card_border colour fills the whole screen and stays visible above the white sheet,
    // because the sheet is pushed down by sheetTopPadding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(id = R.color.card_border)
            )
    ) {
        // White sheet with rounded top corners
        Column(
            modifier = Modifier
                .padding(top = ComposeSpacing.sheetTopPadding())
                .background(
                    color = composeBinding.toComposeColor(ColorSheet.WHITE),
                    shape = RoundedCornerShape(
                        topStart = ComposeSpacing.sheetCornerRadius(),
                        topEnd = ComposeSpacing.sheetCornerRadius()
                    )
                )
                .padding(horizontal = ComposeSpacing.screenHorizontalPadding())
                .fillMaxHeight()
                .fillMaxWidth()
        )
        {
            // Sections are placed by constraint references rather than by a plain Column, so the
            // warning card can be left out without changing how the other sections are declared.
            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                // The five references map in order to the close button row, title, date input,
                // warning card and bottom buttons.
                val (headerRow, titleRow, bodyRow, warningCard,button) = createRefs()

                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .constrainAs(headerRow, UpdateInfusionCloseButtonConstraints),
                    horizontalArrangement = Arrangement.End
                ) {
                    // getIconBitmap can return null, and the safe call then skips the IconButton,
                    // leaving the header row empty while it still takes its constrained slot.
                    composeBinding.getIconBitmap(stringResource(id = R.string.nav_close), stringResource(id = R.string.module_global))?.apply {
                        IconButton(
                            onClick = {
                                updateInfusionVM.onCloseClick()
                            },
                            modifier = Modifier.padding(top = ComposeSpacing.iconTopPadding()),
                            content = { UpdateInfusionCloseIcon(this, composeBinding).invoke() }
                        )
                    }
                }

                // remember keyed on headerRow keeps the same constraints instance across
                // recompositions and builds a new one only if the reference changes; the date
                // input and warning card use the same pattern with titleRow and bodyRow.
                Row(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .constrainAs(titleRow, remember(headerRow) { UpdateInfusionTitleConstraints(headerRow) })
                ) {
                    // The horizontal padding is added to the screen padding the sheet already
                    // applies, which narrows the title further.
                    val textDimen = ComposeSpacing.textHorizontalPadding()
                    composeComponents.textViewCompose(
                        updateInfusionVM.titleText,
                        Modifier.padding(horizontal = textDimen),
                        textAlign = TextAlign.Center,
                        fontWeight = Weight.LIGHT,
                        fontStyle = Typography.TITLE1,
                        textColor = ColorSheet.BLACK
                    )
                }

                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .constrainAs(bodyRow, remember(titleRow) { UpdateInfusionDatePickerConstraints(titleRow) })
                ) {
                    // Before doseLoggedValid emits, dateError is null, and the comparison with
                    // true below then treats the field as having no error.
                    val dateError by updateInfusionVM.doseLoggedValid.observeAsState()
                    // The field is capped at 10 characters, and the date passed to minDate comes
                    // from the view model's selectedDate converted by DateUtils.toLocalDate. A
                    // date picked in the dialog is returned through setOnDateSetListener to
                    // onDateSelected, which lets the view model update selectedDateText and its
                    // validity state.
                    composeComponents.customInputTxtField(
                        datePickerValue = updateInfusionVM.selectedDateText,
                        textColor = ColorSheet.BLACK,
                        textFontWeight = Weight.LIGHT,
                        textFontStyle = Typography.BODY,
                        datePickerText = updateInfusionVM.dateLabel,
                        labelColor = ColorSheet.BLACK_64,
                        labelFontWeight = Weight.NORMAL,
                        labelFontStyle = Typography.CAPTION1,
                        maxLength = 10,
                        errorText = "",
                        errorTextColor = ColorSheet.BLACK_64,
                        errorFontWeight = Weight.LIGHT,
                        errorFontStyle = Typography.BODY,
                        focusedBorderColor = ColorSheet.BLACK_64,
                        unfocusedBorderColor = ColorSheet.BLACK_64,
                        disabledBorderColor = ColorSheet.BLACK_38,
                        showDatePickerIcon = true,
                        supportFragmentManager = fragmentManager,
                        minDate = DateUtils.toLocalDate(updateInfusionVM.selectedDate),
                        datePickerConstraints = updateInfusionVM.datePickerConstraints,
                        setOnDateSetListener = { date ->
                            updateInfusionVM.onDateSelected(date)
                        },
                        datePickerColor = ColorSheet.BLACK_38,
                        hasErrors = dateError == true,
                        imeAction = ImeAction.Default
                    )
                }

                // The initial value false keeps the card hidden until warningVisible emits true;
                // while it is hidden, the warningCard reference has no composable constrained to
                // it.
                if (updateInfusionVM.warningVisible.observeAsState(false).value) {
                    Row(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight()
                            .constrainAs(warningCard, remember(bodyRow) { UpdateInfusionWarningCardConstraints(bodyRow) })
                    ) {
                        // The four equal corner radii give the card the same rounding on every
                        // corner.
                        Card(
                            onClick = UpdateInfusionWarningCardClick(onWarningCardClick),
                            shape = RoundedCornerShape(
                                ComposeSpacing.cardCornerRadius(),
                                ComposeSpacing.cardCornerRadius(),
                                ComposeSpacing.cardCornerRadius(),
                                ComposeSpacing.cardCornerRadius()
                            ),
                            backgroundColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT),
                            content = { UpdateInfusionWarningCardContent(composeBinding, updateInfusionVM, composeComponents, 0).invoke() }
                        )
                    }
                }

                // No initial value is given here, so contentVisible.value is null until the
                // LiveData emits, and that null is passed unchanged to bottomActionButtons.
                val contentVisible = updateInfusionVM.contentVisible.observeAsState()
                Column(
                    modifier = Modifier.wrapContentHeight().fillMaxWidth()
                        .constrainAs(button, UpdateInfusionButtonRowConstraints)
                ) {
                    // The bottom buttons are anchored by UpdateInfusionButtonRowConstraints, which
                    // does not depend on any other reference, so their position does not change
                    // when the warning card is shown or hidden. The primary and secondary button
                    // texts and their click handlers all come from the view model.
                    bottomActionButtons(
                        updateInfusionVM.primaryButtonText,
                        { updateInfusionVM.onPrimaryButtonClick() },
                        updateInfusionVM.secondaryButtonText,
                        { updateInfusionVM.onSecondaryButtonClick() },
                        contentVisible.value,
                        composeComponents
                    )
                }
            }

        }
    }
}
