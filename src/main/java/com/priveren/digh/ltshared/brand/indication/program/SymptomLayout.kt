/*
 * Offers two symptom arrangements for a program: carousel or vertical stack.
 */
package com.priveren.digh.ltshared.brand.indication.program

enum class SymptomLayout {
    CAROUSEL,
    VERTICAL_STACK
}
