/*
 * Two app pages, each tied to a lowercase string value.
 */
package com.priveren.vc.common.enums

enum class Pages(val value: String) {
    SUPPORT("support"),
    MEDICATION("medication");
}
