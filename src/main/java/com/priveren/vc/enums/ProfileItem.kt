/*
 * Three profile sections, each carrying a lowercase string key in type.
 */
package com.priveren.vc.enums

enum class ProfileItem(val type: String) {
    KEY_PERSONAL("personal"),
    KEY_CONTACT("contact"),
    KEY_SECURITY("security"),
}
