/*
 * Copies observed text into a Compose TextFieldValue with the cursor at its end, then resolves
 * colorSheet through the components' binding and hands the result to
 * ComposeComponents.setColorValue for colorState.
 */
package com.priveren.vc.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.priveren.digh.ltshared.ui.design.color.ColorSheet

class TextFieldChangeCallback(
    private val textField: ObservableField<String>,
    private val textState: MutableState<TextFieldValue>,
    private val components: ComposeComponents,
    private val colorSheet: ColorSheet,
    private val colorState: MutableState<Color>
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Place the cursor at the end of the new text
        val cursorPosition = textField.get()?.length ?: 0
        // For "abc" the selection is TextRange(3), a collapsed cursor after the last character;
        // null text gives empty text at position 0.
        textState.value = TextFieldValue(
            text = textField.get() ?: "",
            selection = TextRange(cursorPosition)
        )

        ComposeComponents.setColorValue(colorState,components.getComposeBinding().toComposeColor(colorSheet))
    }
}
