/*
 * Declares a colour theme, told apart by the string suffix() returns.
 */
package com.priveren.digh.ltshared.ui.theme

interface ColorTheme {
    fun suffix(): String
}
