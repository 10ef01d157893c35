/*
 * Renders the study-code screen: a scaffold whose top bar handles going back, and a body chosen by
 * the view model's detailPairs value, which shows the code entry form while it is null and the
 * submitted view otherwise. The form reads two LiveData values from the view model, observed here
 * as Compose state. As a result, the submit button's enabled flag and the text the click handler
 * submits follow the view model as it changes, without this function holding any state of its own.
 */
package com.priveren.vc.ui.studyinfo.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap

import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.AppTopBar
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoEvent
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.studyinfo.StudyCodeSubmittedScreen

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Suppress("LongMethod")
@Composable
fun EditStudyCodeScreen(
    composeComponents: ComposeComponents,
    studyInfoVM: StudyInfoVM,
    composeBinding: ComposeBinding
) {
    // Observed as state so the button's enabled flag recomposes with studyCodeValid; it starts
    // from the LiveData's current value, which may be null.
    val isSubmitBtnEnabled = studyInfoVM.studyCodeValid.observeAsState()
    // Kept as a State object and handed down whole, so the submit handler reads the text current
    // when the button is clicked rather than the text at composition time.
    val studyCodeText = studyInfoVM.studyCodeInput.observeAsState()

    // The back icon is the view model's drawable converted to an ImageBitmap, or nothing when
    // primaryIcon is null; a tap first tracks TAP_BACK, then posts BackClick.
    Scaffold(
        topBar = {
            AppTopBar(
                title = studyInfoVM.titleText,
                navigationIconContentDescription = stringResource(R.string.accessibility_back),
                navigationIcon = studyInfoVM.primaryIcon?.toBitmap()?.asImageBitmap(),
                components = composeComponents,
                onClickNavIcon = {
                    studyInfoVM.trackScreenView(EventType.TAP_BACK)
                    studyInfoVM.setClickEvents(StudyInfoEvent.BackClick)
                }
            )
        }
    ) {
        // A null detailPairs value selects the entry form; any non-null value switches to the
        // submitted view instead.
        if (studyInfoVM.detailPairs.value == null) {
            // EditStudyCodeContent is an extension on ConstraintLayoutScope, so it can only be
            // called inside this layout, which fills the screen so the button can be pinned to its
            // bottom edge.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                EditStudyCodeContent(
                    composeComponents,
                    studyInfoVM,
                    isSubmitBtnEnabled,
                    studyCodeText
                )
            }
        } else {
            // Scrolls vertically so the submitted view can be taller than the screen, and starts
            // with the same top spacing the entry form uses.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(
                    modifier = Modifier.size(
                        CoreUITheme.spacing.topSpacing
                    )
                )
                // composeBinding is only passed on here and is not used by the entry form.
                StudyCodeSubmittedScreen(composeComponents, studyInfoVM, composeBinding)
            }
        }
    }
}

/**
 * The study-code entry form (drawn from EditStudyCodeScreenEditStudyCodeScreenInvokeInlinedConstraintLayoutClosure2x2,
 * which stays out of the build): the description, the code field (at most six characters, each edit checked by
 * the view model's length rule), the field description, the progress bar and, at the bottom, the submit button,
 * enabled once the code has the configured length.
 */
@Composable
private fun ConstraintLayoutScope.EditStudyCodeContent(
    composeComponents: ComposeComponents,
    studyInfoVM: StudyInfoVM,
    isSubmitBtnEnabledState: State<Boolean?>,
    studyCodeTextState: State<String?>,
) {
    // titleRef anchors the whole upper column to the parent's top-start corner and btnRef pins the
    // button to the parent's bottom; the progress bar gets no reference.
    val (titleRef, btnRef) = createRefs()
    Column(
        modifier = Modifier.constrainAs(titleRef) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    ) {
        Spacer(modifier = Modifier.size(CoreUITheme.spacing.topSpacing))
        // The study paragraph, centred and padded on all sides by the content padding.
        composeComponents.textViewCompose(
            studyInfoVM.paragraph,
            modifier = Modifier.padding(
                horizontal = CoreUITheme.spacing.contentPadding,
                vertical = CoreUITheme.spacing.contentPadding,
            ),
            textColor = ColorSheet.BLACK_64,
            typography = Typography.BODY,
            textWeight = Weight.LIGHT,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.size(CoreUITheme.spacing.contentPadding))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(
                    start = CoreUITheme.spacing.contentPadding,
                    end = CoreUITheme.spacing.contentPadding,
                ),
        ) {
            // Input is capped at 6 characters on an ASCII keyboard and each edit is checked by
            // validateStudyCodeLength. The text is bound through inputValue, while the submit
            // handler reads studyCodeInput, so whatever links the two lives in the view model.
            composeComponents.customInputTxtField(
                bindingText = studyInfoVM.inputValue,
                hint = studyInfoVM.label,
                subHintColor = ColorSheet.BLACK_64,
                subHintWeight = Weight.LIGHT,
                subHintTypography = Typography.BODY,
                helperTxt = studyInfoVM.hint,
                hintTextColor = ColorSheet.BLACK_64,
                txtFieldColor = ColorSheet.BLACK,
                txtWeight = Weight.LIGHT,
                txtTypography = Typography.BODY,
                maxLength = 6,
                keyboardType = KeyboardType.Ascii,
                txtValidationRule = studyInfoVM.validateStudyCodeLength,
                errorTextColor = ColorSheet.STATE_DANGER,
                txtFieldBGColor = ColorSheet.PRIMARY_DEFAULT,
                borderColor = ColorSheet.BLACK_20
            )
        }
        Spacer(modifier = Modifier.size(CoreUITheme.spacing.sectionSpacing))
        // Caption under the field, aligned to the start edge and padded only on the start side.
        composeComponents.textViewCompose(
            studyInfoVM.endLabel,
            modifier = Modifier.padding(start = CoreUITheme.spacing.contentPadding),
            textAlign = TextAlign.Start,
            textColor = ColorSheet.BLACK_64,
            typography = Typography.CAPTION1,
            textWeight = Weight.NORMAL
        )
    }
    // Placed with no constraint reference, unlike the column and the button.
    composeComponents.progressBar(loading = studyInfoVM.loading.get())
    // The handler captures the view model and the text state. Enabled falls back to false while
    // studyCodeValid has no value.
    composeComponents.buttonView(
        onClick = EditStudyCodeScreenEditStudyCodeScreenClosure2x1x4(studyInfoVM, studyCodeTextState),
        text = studyInfoVM.endHint,
        modifier = Modifier
            .constrainAs(btnRef) { bottom.linkTo(parent.bottom) }
            .fillMaxWidth()
            .wrapContentSize(),
        enabled = isSubmitBtnEnabledState.value ?: false,
        buttonColor = ColorSheet.PRIMARY_DEFAULT,
        textColor = ColorSheet.WHITE,
        disabledTextColor = ColorSheet.BLACK_38,
        weight = Weight.BOLD,
        typography = Typography.CALLOUT,
    )
}
