/*
 * Maps whether the user is new to a string option id.
 */
package com.priveren.vc.samd.enums

enum class FirstTimeConfirmationOptions(val id: String) {
    FIRST_TIME_USER("firstTimeUser"),
    NOT_FIRST_TIME_USER("notFirstTimeUser")
}
