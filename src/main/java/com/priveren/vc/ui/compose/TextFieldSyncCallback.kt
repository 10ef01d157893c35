package com.priveren.vc.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import java.util.concurrent.atomic.AtomicReference

/**
 * Property-changed callback that copies the observed text into the text field state
 * and resolves both colors again.
 *
 * @property textState The state holding the `TextFieldValue` to update.
 * @property textField The `ObservableField` holding the text value.
 * @property selectionRef Receives the color resolved from [colorSheet].
 * @property components Owner of the binding used to resolve colors.
 * @property colorSheet The color sheet resolved into [selectionRef].
 * @property colorState The state receiving the color resolved from [altColorSheet].
 * @property altColorSheet The color sheet resolved into [colorState].
 */
class TextFieldSyncCallback(
    private val textState: MutableState<TextFieldValue>,
    private val textField: ObservableField<String>,
    private val selectionRef: AtomicReference<Color?>,
    private val components: ComposeComponents,
    private val colorSheet: ColorSheet,
    private val colorState: MutableState<Color>,
    private val altColorSheet: ColorSheet
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // A null field becomes empty text; the selection is reset to its default, so the cursor
        // does not follow the new text.
        textState.value = TextFieldValue(text = textField.get() ?: "")
        // Both colors are resolved again on every change, whatever the propertyId, so the callback
        // can be shared by several observables.
        selectionRef.set(components.getComposeBinding().toComposeColor(colorSheet))
        // Assigning a MutableState value triggers recomposition, unlike the AtomicReference above.
        colorState.value = components.getComposeBinding().toComposeColor(altColorSheet)
    }
}
