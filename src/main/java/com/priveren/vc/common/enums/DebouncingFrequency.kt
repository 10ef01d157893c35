/*
 * Debounce levels carrying a Long, from zero for NONE up to MEDIUM.
 */
package com.priveren.vc.common.enums

enum class DebouncingFrequency(val value: Long) {

    NONE(0),

    DEFAULT(1000),

    MEDIUM(1500),

}
