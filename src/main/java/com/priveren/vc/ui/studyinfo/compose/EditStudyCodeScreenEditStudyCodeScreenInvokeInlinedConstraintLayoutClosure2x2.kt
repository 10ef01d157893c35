/*
 * Lays out the study-code editing content inside a ConstraintLayout: a top-anchored column with
 * description text, a six-character code field and footer text, plus a progress bar and a
 * bottom-anchored submit button. The texts, the field value, the validator pattern and the loading
 * flag come from StudyInfoVM. The button's enabled state is read from the shared
 * isSubmitBtnEnabledState. Each invocation resets the scope and rebuilds both references. It also
 * compares the scope's helpers hash before and after layout, so the owner hears through
 * onHelpersChanged when the helpers differ.
 */
package com.priveren.vc.ui.studyinfo.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * A composable function object that holds the scope and states it draws from. It must run inside
 * the ConstraintLayout that owns scope, because constrainAs and parent resolve against that scope.
 */
@Suppress("UNUSED_PARAMETER")
class EditStudyCodeScreenEditStudyCodeScreenInvokeInlinedConstraintLayoutClosure2x2(
    private val scope: ConstraintLayoutScope,
    changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val composeComponents: ComposeComponents,
    private val studyInfoVM: StudyInfoVM,
    dirty: Int,
    private val isSubmitBtnEnabledState: MutableState<Boolean?>,
    private val studyCodeTextState: MutableState<String>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The hash is captured before reset so that it can be compared with the value left after
        // this pass declares its children.
        val previousHelpersHashCode = scope.helpersHashCode
        // Reset lets createRefs start again from the first reference on each pass, so titleRef and
        // btnRef stay the same across recompositions.
        scope.reset()
        with(scope) {
            // There are only two references: the content column is pinned top-start and the button
            // is pinned to the bottom. The progress bar gets no constraints.
            val (titleRef, btnRef) = createRefs()

            Column(
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            ) {
                // The top spacer pushes the description down by the theme's screen-top spacing
                // before any text is drawn.
                Spacer(modifier = Modifier.size(CoreUITheme.spacing().screenTopSpacing))

                composeComponents.textViewCompose(
                    studyInfoVM.descriptionText,
                    modifier = Modifier.padding(
                        horizontal = CoreUITheme.spacing().contentPadding,
                        vertical = CoreUITheme.spacing().contentPadding,
                    ),
                    textColor = ColorSheet.BLACK_64,
                    textFont = Typography.BODY,
                    textWeight = Weight.LIGHT,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.size(CoreUITheme.spacing().contentPadding))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize()
                        .padding(
                            start = CoreUITheme.spacing().contentPadding,
                            end = CoreUITheme.spacing().contentPadding,
                        ),
                ) {

                    // maxLength caps entry at 6 characters, and studyCodeValidator is passed as
                    // the pattern for checking input. The field is bound to
                    // studyInfoVM.studyCodeField, not to studyCodeTextState; that state is only
                    // handed to the button's click handler.
                    composeComponents.customInputTxtField(
                        inputText = studyInfoVM.studyCodeField,
                        bottomLabelText = studyInfoVM.studyCodeHint,
                        bottomLabelTextColor = ColorSheet.BLACK_38,
                        textColor = ColorSheet.BLACK,
                        textWeight = Weight.LIGHT,
                        textFont = Typography.BODY,
                        placeholderTxt = studyInfoVM.studyCodePlaceholder,
                        placeholderTxtColor = ColorSheet.BLACK_64,
                        bottomLabelTextWeight = Weight.NORMAL,
                        bottomLabelTextFont = Typography.CAPTION1,
                        maxLength = 6,
                        keyboardType = KeyboardType.Ascii,
                        singleLine = true,
                        leadingIcon = null,
                        labelTextColor = ColorSheet.BLACK_64,
                        labelTextWeight = Weight.LIGHT,
                        labelTextFont = Typography.BODY,
                        errorTxtColor = ColorSheet.STATE_DANGER,
                        btnColor = ColorSheet.PRIMARY_DEFAULT,
                        unfocusedBorderColor = ColorSheet.BLACK_20,
                        pattern = studyInfoVM.studyCodeValidator,
                        isEditable = true,
                        trailingIcon = null,
                        borderColor = ColorSheet.BLACK_20
                    )
                }

                Spacer(modifier = Modifier.size(CoreUITheme.spacing().sectionSpacing))

                // The footer is padded on the start side only and is start-aligned, unlike the
                // centred description above it.
                composeComponents.textViewCompose(
                    studyInfoVM.footerText,
                    modifier = Modifier.padding(
                        start = CoreUITheme.spacing().contentPadding,
                    ),
                    textAlign = TextAlign.Start,
                    textColor = ColorSheet.BLACK_64,
                    textFont = Typography.CAPTION1,
                    textWeight = Weight.NORMAL
                )
            }

            // The progress bar is declared on every pass, with studyInfoVM.isLoading passed in. It
            // sits outside the column, so it takes no part in the content's vertical flow.
            composeComponents.progressBar(isLoading = studyInfoVM.isLoading)

            // Each pass builds a new click handler from the view model and studyCodeTextState. If
            // getSubmitBtnEnabled returns null, the Elvis operator turns it into false, so the
            // button stays disabled until the state yields true.
            composeComponents.buttonView(
                onClick = EditStudyCodeScreenEditStudyCodeScreenClosure2x1x4(
                    studyInfoVM,
                    studyCodeTextState
                ),
                btnText = studyInfoVM.submitButtonText,
                modifier = Modifier
                    .constrainAs(btnRef) { bottom.linkTo(parent.bottom) }
                    .fillMaxWidth()
                    .wrapContentSize(),
                isEnabled = getSubmitBtnEnabled(isSubmitBtnEnabledState) ?: false,
                bgColor = ColorSheet.PRIMARY_DEFAULT,
                disabledBgColor = ColorSheet.GRAY_REGULAR,
                textColor = ColorSheet.WHITE,
                disableTextColor = ColorSheet.BLACK_38,
                textWeight = Weight.BOLD,
                textFont = Typography.CALLOUT,
            )
        }
        // Changed helpers in the scope require the constraint set to be rebuilt.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // This runs at most once per invocation, after every child has been declared, so the
            // comparison covers the complete set of helpers for this pass.
            onHelpersChanged()
        }
    }
}
