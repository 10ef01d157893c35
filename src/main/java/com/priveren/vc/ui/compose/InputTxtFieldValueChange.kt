/*
 * Filters each edit of an input field. It clears a shown error, runs validation and drops text
 * over maxLength. It then either stores the caller's transform of the text, or applies an optional
 * case-insensitive regex and the space rules before writing to the observable field.
 */
package com.priveren.vc.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.databinding.ObservableField
import java.util.regex.Pattern

internal class InputTxtFieldValueChange(
    private val isError: MutableState<Boolean>,
    private val validationFunc: ((String) -> Boolean)?,
    private val maxLength: Int,
    private val onValueChange: ((String) -> String)?,
    private val observableText: ObservableField<String>?,
    private val regex: String?,
    private val isDisableSpace: Boolean,
    private val allowOnlyOneSpace: Boolean,
    private val isSpaceAllow: Boolean,
    private val disableCopyPaste: Boolean,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(newString: TextFieldValue) {
        onTextChanged(newString)
    }

    /**
     * Filters each edit before it reaches observableText; input that is rejected is never written,
     * so the field keeps its old value.
     */
    fun onTextChanged(newString: TextFieldValue) {
        val newVal = newString.text
        if (isError.value) {
            isError.value=false
        }
        // Validation runs on every edit, even one that is too long or rejected below.
        validationFunc?.invoke(newVal)
        // Text longer than maxLength is dropped rather than cut down.
        if (newVal.length <= maxLength) {
            if (onValueChange != null) {
                // A custom transform replaces all regex and space rules.
                observableText?.set(onValueChange.invoke(newVal))
            } else {
                // find accepts the text when any part of it matches, not only the whole string;
                // e.g. regex [0-9] accepts "a1". The pattern is compiled again on every edit.
                val pattern: Pattern? = regex?.let { Pattern.compile(it, Pattern.CASE_INSENSITIVE) }
                // With no regex, every text passes the pattern check.
                val isContainsUnderScore: Boolean = pattern?.matcher(newVal)?.find() ?: true
                // isSpaceAtStart is true for a double space anywhere in the text, and isSpaceAtMid
                // for any space at all, each only when its flag is set. E.g. with
                // allowOnlyOneSpace set, "a b" is never written, in either branch below.
                val isSpaceAtStart = isDisableSpace && newVal.contains("  ")
                val isSpaceAtMid = allowOnlyOneSpace && newVal.contains(" ")
                if (isSpaceAllow) {
                    // Leading spaces or a double space at the end are trimmed, e.g. " ab  "
                    // becomes "ab".
                    if (newVal.startsWith(" ") || newVal.endsWith("  ")) {
                        observableText?.set(newVal.trim())
                    } else if (newVal.endsWith(". ")) {
                        // Every period-space pair is removed, not only the last; e.g. "a. b. "
                        // becomes "ab".
                        observableText?.set(newVal.replace(". ", ""))
                    } else if (newVal.isEmpty() || (newVal.endsWith(" ")) || (isContainsUnderScore && !isSpaceAtStart && !isSpaceAtMid)) {
                        // Empty text and text ending in a single space are written even when the
                        // pattern or space checks fail.
                        observableText?.set(newVal)
                    }
                } else {
                    if (newVal.isEmpty() || (isContainsUnderScore && !isSpaceAtStart && !isSpaceAtMid)) {
                        observableText?.set(newVal)
                    }
                }
            }
        }
        // With copy and paste disabled, any non-empty result ends with an empty string being
        // written.
        if (disableCopyPaste && newVal.isNotEmpty()) {
            observableText?.set(newVal.substring(0, 0))
        }
    }
}
