/*
 * Display units, where WEEK, with the string week, is the only one.
 */
package com.priveren.vc.common.enums

enum class DisplayUnit(val type: String) {

    WEEK("week")
}
