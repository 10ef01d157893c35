/*
 * Provides a value-change listener that discards every edit; invoke forwards to an empty private
 * method, and the companion keeps one shared instance.
 */
package com.priveren.vc.ui.compose

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Input change listener that ignores the new value.
 */
internal class DateAndTimeTextFieldNoOpChange : (TextFieldValue) -> Unit {

    /**
     * Forwards to a no-op, so typing into a field using this listener never changes its value.
     */
    override operator fun invoke(it: TextFieldValue) {
        onInputChanged(it)
    }

    private fun onInputChanged(it: TextFieldValue) {}

    companion object {

        /**
         * Holds no state, so one shared instance serves every field.
         */
        @JvmField
        val instance: DateAndTimeTextFieldNoOpChange =
            DateAndTimeTextFieldNoOpChange()
    }
}
