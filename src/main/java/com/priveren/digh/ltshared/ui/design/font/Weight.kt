/*
 * Three weight levels that fontName turns into a face name per style and brand.
 */
package com.priveren.digh.ltshared.ui.design.font

enum class Weight {
    LIGHT, NORMAL, BOLD
}
