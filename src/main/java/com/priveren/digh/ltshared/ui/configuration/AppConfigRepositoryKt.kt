/*
 * Converts hyphens to underscores, e.g. "photo-tips" becomes "photo_tips".
 */
package com.priveren.digh.ltshared.ui.configuration

fun String.toResourceName(): String {
    return this.replace('-', '_')
}
