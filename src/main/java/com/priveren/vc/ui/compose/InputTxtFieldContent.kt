/*
 * Builds a single-line text field from state the caller owns. BasicTextField displays inputValue,
 * and each edit goes to an InputTxtFieldValueChange, which filters it and writes accepted text to
 * the ObservableField text. Focus changes go through a remembered InputTxtFieldFocusChange that
 * updates isFocused, clears isError and notifies isFocusChange, while the keyboard's done and next
 * actions clear focus or move it on. The decoration box is drawn by components, which receives the
 * password toggle, a clear action and the hint. Because edits write to text and not to inputValue,
 * the shown text changes only when inputValue itself is updated.
 */
package com.priveren.vc.ui.compose

import android.content.Context
import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import androidx.databinding.ObservableField
import com.priveren.lillytogether.R
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import androidx.compose.ui.platform.testTag

/**
 * Composable content for a single-line input field; all state lives in the MutableState holders
 * passed in, so this class keeps no state of its own between recompositions.
 */
@Suppress("LongParameterList")
internal class InputTxtFieldContent(
    private val textFieldTestTag: String,
    private val context: Context,
    private val isFocused: MutableState<Boolean>,
    private val isError: MutableState<Boolean>,
    private val isFocusChange: ((Boolean) -> Unit)?,
    private val isTextField: Boolean,
    private val isNumber: Boolean,
    private val components: ComposeComponents,
    private val fontWeight: Weight,
    private val fontTypography: Typography,
    private val isPassword: Boolean,
    private val imeAction: ImeAction,
    private val inputValue: MutableState<TextFieldValue>,
    private val isPassVisible: MutableState<Boolean>,
    private val textColorValue: MutableState<Color>,
    private val localFocusManager: FocusManager,
    private val validationFunc: ((String) -> Boolean)?,
    private val maxLength: Int,
    private val onValueChange: ((String) -> String)?,
    private val text: ObservableField<String>?,
    private val regex: String?,
    private val isDisableSpace: Boolean,
    private val allowOnlyOneSpace: Boolean,
    private val isSpaceAllow: Boolean,
    private val disableCopyPaste: Boolean,
    private val placeHolderText: String?,
    private val placeHolderColor: ColorSheet,
) : @Composable () -> Unit {

    /**
     * Reads inputValue, isFocused, isError, isPassVisible and textColorValue, so a change to any
     * of them recomposes the field.
     */
    @Composable
    override fun invoke() {
        // The height is applied before the top padding, so that padding sits inside the fixed
        // field height instead of adding to it; e.g. a 48 dp height with 8 dp top padding leaves
        // 40 dp for the text. The background uses the errorBgColor resource while isError is true
        // and is transparent otherwise, and the cursor is always white. Text is masked only for a
        // password field whose isPassVisible is false. The hint falls back to an empty string when
        // placeHolderText is null, and the clear action passed as validator empties text and
        // reruns validation.
        val _fieldHeight = ComposeSpacing.fieldHeight()

        // A new value-change handler is built on every recomposition and gets the validation,
        // length, regex, spacing and copy-paste rules; the field shows only what inputValue holds.
        BasicTextField(
            value = inputValue.value,
            onValueChange = InputTxtFieldValueChange(
                isError,
                validationFunc,
                maxLength,
                onValueChange,
                text,
                regex,
                isDisableSpace,
                allowOnlyOneSpace,
                isSpaceAllow,
                disableCopyPaste,
            ),
            modifier = Modifier
                .testTag("textField_$textFieldTestTag")
                .fillMaxWidth()
                .height(_fieldHeight)
                .padding(top = ComposeSpacing.topPadding())
                .background(
                    color = if (isError.value) Color(context.getColor(R.color.errorBgColor)) else Color.Transparent,
                    shape = RectangleShape,

                )
                .onFocusChanged(
                    remember(isFocused, isError, isFocusChange) {
                        // Remembered on the three inputs so the focus callback object stays the
                        // same across recompositions unless one of them changes.
                        InputTxtFieldFocusChange(isFocused, isError, isFocusChange)
                    }
                ),
            cursorBrush = SolidColor(Color.White),
            enabled = isTextField || isNumber,
            singleLine = true,
            textStyle = TextStyle(
                color = textColorValue.value,
                fontSize = components.composeBinding.getFontSize(fontWeight, fontTypography).sp,
                fontWeight = components.composeBinding.getTypeface(
                    fontWeight,
                    fontTypography,
                    context
                )?.weight?.let { FontWeight(it) },
                fontStyle = components.composeBinding.getTypeface(
                    fontWeight,
                    fontTypography,
                    context
                )?.style?.let {
                    // Weight and style come from two separate typeface lookups; when the lookup
                    // returns null, both fall back to the TextStyle defaults.
                    if (it and Typeface.ITALIC != 0) FontStyle.Italic else FontStyle.Normal
                },
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = imeAction,
                keyboardType = when {
                    // Password is checked first, so a field flagged as both password and number
                    // gets the password keyboard.
                    isPassword -> KeyboardType.Password
                    // The field is enabled only when isTextField or isNumber is set; a password
                    // field with neither flag is shown but cannot be edited.
                    isNumber -> KeyboardType.Number
                    else -> KeyboardType.Text
                },
            ),
            visualTransformation = if (isPassword && !isPassVisible.value) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardActions = KeyboardActions(
                onDone = InputTxtFieldDoneAction(
                    localFocusManager),
                onNext = InputTxtFieldNextAction(localFocusManager),
            ),
            decorationBox = { innerTextField ->
                components.decorateTextField(
                    text = inputValue.value.text,
                    isFocused = isFocused.value,
                    isPassword = isPassword,
                    isPassVisible = isPassVisible.value,
                    passwordVisibilityChange = remember(isPassVisible) {
                        // Remembered on isPassVisible so the decoration box receives a stable
                        // toggle callback instead of a new one each recomposition.
                        InputTxtFieldPasswordVisibleChange(isPassVisible)
                    },
                    validator = InputTxtFieldClearClick(text, validationFunc),
                    innerTextField = innerTextField,
                    hint = placeHolderText ?: "",hintColor = placeHolderColor, fontTypography = fontTypography, fontWeight = fontWeight
                )
            },
        )
    }
}
