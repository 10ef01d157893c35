/*
 * Input field states with strings, where FOCUSSED maps to focus and not to focussed.
 */
package com.priveren.vc.common.enums

enum class EditTextState(val type: String) {
    DEFAULT("default"),

    FOCUSSED("focus"),

    COMPLETED("completed"),

    ERROR("error"),

    DISABLED("disabled")
}
