/*
 * Joins a locale's language and country codes with an underscore or a hyphen.
 */
package com.priveren.vc.common.extensions

import java.util.Locale

fun Locale.toUnderscoreTag(): String {
    return this.language + "_" + this.country
}

fun Locale.toHyphenTag(): String {
    return this.language + "-" + this.country
}
