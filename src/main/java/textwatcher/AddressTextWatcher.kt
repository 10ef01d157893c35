/*
 * The watcher writes its result back to the editText it is given, so it must be added to that same
 * field. Only afterTextChanged does work; TextWatcher requires the other two callbacks, which are
 * left empty.
 */
package textwatcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.priveren.vc.nonsamd.utils.AddressFormatter

/**
 * Keeps a zip-code field in the app's zip format while the user types (AddressFormatter.formatZipCode:
 * digits only, a dash after the fifth digit), with the cursor at the end.
 */
class AddressTextWatcher(
    private val editText: EditText,
    private val utility: AddressFormatter
) : TextWatcher {

    /** True while this watcher writes the formatted text back, so that change is not formatted again. */
    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (selfChange || s == null) return
        val formatted = utility.formatZipCode(s.toString())
        // Text that is already formatted is left alone, so the cursor only moves when the text
        // actually changes.
        if (formatted != s.toString()) {
            // setText calls afterTextChanged again before it returns, and this flag makes that
            // nested call return at once.
            selfChange = true
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            selfChange = false
        }
    }
}
