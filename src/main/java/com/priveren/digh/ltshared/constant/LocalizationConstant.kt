/*
 * Holds one placeholder string constant for localization code.
 */
package com.priveren.digh.ltshared.constant

object LocalizationConstant {
    const val PLACEHOLDER = "PLACEHOLDER!!!"
}
