/*
 * Reformats a phone field after every edit: it strips the text to digits, rebuilds it from the
 * pattern and writes it back only when the result differs.
 */
package formatting

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.priveren.vc.nonsamd.utils.AddressFormatter

/**
 * Keeps a phone-number field in the configured format while the user types: the digits of the text
 * are laid into [phoneNumberFormat], each [phoneNumberFormatSingle] taking the next digit
 * (AddressFormatter.formatPhoneNumber), and the cursor goes to the end.
 */
class FormattingTextWatcher(
    private val editText: EditText,
    private val utility: AddressFormatter,
    private val phoneNumberFormat: String,
    private val phoneNumberFormatSingle: String
) : TextWatcher {

    /** True while this watcher writes the formatted text back, so that change is not formatted again. */
    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // setText below fires this callback again; the flag makes that nested call return at once,
        // and the equality check stops any further loop.
        if (selfChange || s == null) return
        val formatted = utility.formatPhoneNumber(utility.digitsOnly(s.toString()), phoneNumberFormat, phoneNumberFormatSingle)
        if (formatted != s.toString()) {
            selfChange = true
            editText.setText(formatted)
            // The cursor always goes to the end, even after an edit in the middle of the number.
            editText.setSelection(formatted.length)
            selfChange = false
        }
    }
}
