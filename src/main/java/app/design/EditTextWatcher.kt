/*
 * Keeps a custom text input layout's colour state in step with its content. After every edit, the
 * text goes first to an optional callback. The layout then gets a focused, completed or plain
 * input colour, depending on whether text is present and whether it has focus. Each colour is
 * looked up by an optional colour-sheet key through the styler's config manager.
 */
package app.design

import android.text.Editable
import android.text.TextWatcher
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout

class EditTextWatcher(
    private val callback: ((String) -> Boolean)?,
    private val layout: LillyCustomTextInputLayout,
    private val focusedColor: ColorSheet?,
    private val completedColor: ColorSheet?,
    private val styler: ViewStyler
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The callback runs on every change, including one that empties the field, and its Boolean
        // result is ignored.
        callback?.invoke(s.toString())
        // A null Editable turns into the string "null" here, which counts as non-empty.
        if (s.toString().isNotEmpty()) {
            if (layout.hasFocus()) {
                focusedColor?.let {
                    layout.setFocusedState(parseColorSafe(styler.configManager.getColor(it)))
                }
            } else {
                completedColor?.let {
                    layout.setCompletedState(parseColorSafe(styler.configManager.getColor(it)))
                }
            }
        } else {
            // An empty field falls back to the focused colour as its plain input colour, whatever
            // the focus; with no focused colour, nothing changes.
            focusedColor?.let {
                layout.setInputColor(parseColorSafe(styler.configManager.getColor(it)))
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // NO-OP
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // NO-OP
    }

}
