/*
 * Two toolbar choices, each holding the string flag that names it.
 */
package com.priveren.vc.common.enums

enum class SharpsToolbar (val toolbar: String){
    TOOLBAR_SHARPS("showSharpsToolbar"),
    TOOLBAR_ADDRESS("showAddressToolbar")
}
