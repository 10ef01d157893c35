/*
 * Pairs the two button styles with lowercase string ids.
 */
package com.priveren.digh.ltshared.enum_

enum class PacButtonStyle(val id: String){
    PRIMARY(id = "primary"),
    SECONDARY(id = "secondary")
}
