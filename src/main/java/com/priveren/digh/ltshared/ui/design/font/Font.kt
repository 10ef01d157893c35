/*
 * A resolved font: a face name with an integer size and line height.
 */
package com.priveren.digh.ltshared.ui.design.font

interface Font {
    val name: String
    val size: Int
    val lineHeight: Int
}
