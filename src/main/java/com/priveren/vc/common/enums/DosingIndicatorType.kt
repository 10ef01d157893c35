/*
 * Indicator shapes ROUND and SQUARE, or NO_INDICATOR, with no attached value.
 */
package com.priveren.vc.common.enums

enum class DosingIndicatorType {
    ROUND,

    SQUARE,

    NO_INDICATOR
}
