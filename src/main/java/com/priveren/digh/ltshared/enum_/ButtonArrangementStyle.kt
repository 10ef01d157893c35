/*
 * Pairs each button arrangement option with a lowercase string id.
 */
package com.priveren.digh.ltshared.enum_

enum class ButtonArrangementStyle(val id: String){
    HORIZONTAL(id = "horizontal"),
    VERTICAL(id = "vertical")
}
