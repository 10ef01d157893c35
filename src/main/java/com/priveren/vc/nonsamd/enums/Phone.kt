/*
 * Phone line kinds, each carrying the lowercase string in value.
 */
package com.priveren.vc.nonsamd.enums

enum class Phone(val value: String) {
    MOBILE("mobile"),
    LANDLINE("landline")
}
