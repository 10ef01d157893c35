/*
 * Contract for a primary card's button styles, button arrangement, priority and optional
 * validation rules; only priority is non-null.
 */
package com.priveren.digh.ltshared.brand.indication.drug

import com.priveren.digh.ltshared.enum_.ButtonArrangementStyle
import com.priveren.digh.ltshared.enum_.PacButtonStyle

interface IPrimaryCard {
    val primaryButtonStyle: PacButtonStyle?
    val secondaryButtonStyle: PacButtonStyle?
    val buttonArrangementStyle: ButtonArrangementStyle?
    val priority: Int
    val validation: PrimaryCardValidation?
}
