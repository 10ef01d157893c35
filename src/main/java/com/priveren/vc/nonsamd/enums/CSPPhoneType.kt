/*
 * Phone kinds, each carrying its lowercase string in value.
 */
package com.priveren.vc.nonsamd.enums

enum class CSPPhoneType(val value: String) {
    CELL("cell"),
    HOME("home")
}
