/*
 * Scanner service lifecycle states, each mapped to a camelCase string value.
 */
package com.priveren.vc.common.enums

enum class ScannerServiceState(val value: String) {
    NOT_STARTED("notStarted"),
    START("start"),
    STOP("stop"),
}
